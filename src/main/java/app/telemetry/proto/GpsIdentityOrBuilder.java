/*
 * Protobuf lite read accessors for the same identity and version fields as
 * DeviceIdentityOrBuilder, ending in a nested Gps message instead of a self-declared string.
 */
package app.telemetry.proto;

import com.obleno.datacollector.internal.proto.messages.Tracking.Gps;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface GpsIdentityOrBuilder extends MessageLiteOrBuilder {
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
  int getSchemaVersion();
  boolean hasTimestamp();
  long getTimestamp();
  boolean hasLimitAdTracking();
  boolean getLimitAdTracking();
  /**
   * The Gps message is optional; when hasGps is false, getGps yields the default Gps instance, not
   * null.
   */
  boolean hasGps();
  Gps getGps();
  @Override
  boolean isInitialized();
}
