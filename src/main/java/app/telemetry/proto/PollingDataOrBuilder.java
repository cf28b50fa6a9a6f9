/*
 * Protobuf lite read accessors for one polling record. It groups a HeaderFields message, several
 * optional nested messages, a repeated ActivityData list, a permissions string and three scalar
 * readings.
 */
package app.telemetry.proto;

import com.obleno.datacollector.internal.proto.messages.Common.Battery;
import com.obleno.datacollector.internal.proto.messages.Common.Bluetooth;
import com.obleno.datacollector.internal.proto.messages.Common.HeaderFields;
import com.obleno.datacollector.internal.proto.messages.Common.Output;
import com.obleno.datacollector.internal.proto.messages.Common.Wifi;
import com.obleno.datacollector.internal.proto.messages.Polling.ActivityData;
import com.obleno.datacollector.internal.proto.messages.Polling.AdInfo;
import com.obleno.datacollector.internal.proto.messages.Polling.AudioSession;
import com.obleno.datacollector.internal.proto.messages.Polling.WatchData;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface PollingDataOrBuilder extends MessageLiteOrBuilder {
  @Override
  MessageLite getDefaultInstanceForType();
  boolean hasHeaderFields();
  HeaderFields getHeaderFields();
  /**
   * getAdInfos returns a single AdInfo message despite the plural name, with no list or count
   * accessor.
   */
  boolean hasAdInfos();
  AdInfo getAdInfos();
  /**
   * ActivityData is the only repeated field here; it has no has-method and reads as an empty list
   * when absent.
   */
  List<ActivityData>
      getActivityDataList();
  ActivityData getActivityData(int index);
  int getActivityDataCount();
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
  boolean hasWatchData();
  WatchData getWatchData();
  boolean hasBrightness();
  double getBrightness();
  boolean hasMicStatus();
  /**
   * Mic status and UI mode are int values that read as zero when unset; their has-methods tell an
   * absent value from a zero.
   */
  int getMicStatus();
  boolean hasUiMode();
  int getUiMode();
  @Override
  boolean isInitialized();
}
