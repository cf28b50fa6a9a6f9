/*
 * Protobuf lite read accessors for identifiers, client and schema versions, a timestamp, an
 * ad-tracking limit flag and a self-declared string, each optional.
 */
package app.telemetry.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface DeviceIdentityOrBuilder extends MessageLiteOrBuilder {
  @Override
  MessageLite getDefaultInstanceForType();
  boolean hasListenerID();
  String getListenerID();
  ByteString getListenerIDBytes();
  boolean hasPlayerID();
  String getPlayerID();
  ByteString getPlayerIDBytes();
  boolean hasInstallationID();
  String getInstallationID();
  ByteString getInstallationIDBytes();
  boolean hasClientVersion();
  String getClientVersion();
  ByteString getClientVersionBytes();
  boolean hasSchemaVersion();
  /**
   * getSchemaVersion returns zero when unset, so hasSchemaVersion is the only way to tell an
   * absent version from a zero one.
   */
  int getSchemaVersion();
  boolean hasTimestamp();
  long getTimestamp();
  boolean hasLimitAdTracking();
  boolean getLimitAdTracking();
  boolean hasSelfDeclared();
  String getSelfDeclared();
  ByteString getSelfDeclaredBytes();
  @Override
  boolean isInitialized();
}
