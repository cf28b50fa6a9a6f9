/*
 * Protobuf lite read accessors for a polling record that carries identity and version fields
 * inline rather than in a HeaderFields message. Unlike PollingDataOrBuilder, it has no
 * ActivityData list and no WatchData message.
 */
package app.telemetry.proto;

import com.obleno.datacollector.internal.proto.messages.Common.Battery;
import com.obleno.datacollector.internal.proto.messages.Common.Bluetooth;
import com.obleno.datacollector.internal.proto.messages.Common.Output;
import com.obleno.datacollector.internal.proto.messages.Common.Wifi;
import com.obleno.datacollector.internal.proto.messages.Polling.AdInfo;
import com.obleno.datacollector.internal.proto.messages.Polling.AudioSession;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface PollingSnapshotOrBuilder extends MessageLiteOrBuilder {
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
  /**
   * getLimitAdTracking reads false when unset, so hasLimitAdTracking is needed to tell an absent
   * flag from a false one.
   */
  boolean hasLimitAdTracking();
  boolean getLimitAdTracking();
  /**
   * Each nested message getter below returns that type's default instance when its has-method is
   * false.
   */
  boolean hasAdInfos();
  AdInfo getAdInfos();
  boolean hasPermissions();
  String getPermissions();
  ByteString getPermissionsBytes();
  boolean hasBluetooth();
  Bluetooth getBluetooth();
  boolean hasWifi();
  Wifi getWifi();
  boolean hasOutput();
  Output getOutput();
  boolean hasAudioSession();
  AudioSession getAudioSession();
  boolean hasBattery();
  Battery getBattery();
  /**
   * Brightness is a double, while mic status and UI mode are ints, and each reads as zero when
   * unset.
   */
  boolean hasBrightness();
  double getBrightness();
  boolean hasMicStatus();
  int getMicStatus();
  boolean hasUiMode();
  int getUiMode();
  @Override
  boolean isInitialized();
}
