/*
 * Protobuf lite read accessors for a double level, a charging flag and a status string; an unset
 * field reads as its default, so check the has-method first.
 */
package app.telemetry.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface BatteryStatusOrBuilder extends MessageLiteOrBuilder {
  @Override
  MessageLite getDefaultInstanceForType();
  boolean hasLevel();
  double getLevel();
  boolean hasCharging();
  boolean getCharging();
  boolean hasStatus();
  String getStatus();
  ByteString getStatusBytes();
  @Override
  boolean isInitialized();
}
