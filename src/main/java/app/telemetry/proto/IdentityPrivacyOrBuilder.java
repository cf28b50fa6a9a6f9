/*
 * Protobuf lite read accessors for listener, player and installation IDs, client and schema
 * versions, a timestamp and an ad-tracking flag, followed by a nested PrivacyRegulations message.
 */
package app.telemetry.proto;

import com.obleno.datacollector.internal.proto.messages.Common.PrivacyRegulations;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface IdentityPrivacyOrBuilder extends MessageLiteOrBuilder {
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
   * hasPrivacyRegulations tells an absent message from one present with default content, which
   * getPrivacyRegulations alone cannot do.
   */
  boolean hasPrivacyRegulations();
  PrivacyRegulations getPrivacyRegulations();
  @Override
  boolean isInitialized();
}
