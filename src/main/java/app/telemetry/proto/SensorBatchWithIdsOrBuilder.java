/*
 * Protobuf lite read accessors for the same acc and gyro SensorData lists and first-entry epoch as
 * SensorBatchOrBuilder. Listener, player and installation IDs, versions, a timestamp and an
 * ad-tracking flag sit inline in place of a HeaderFields message.
 */
package app.telemetry.proto;

import com.obleno.datacollector.internal.proto.messages.Dynamic.SensorData;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface SensorBatchWithIdsOrBuilder extends MessageLiteOrBuilder {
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
  List<SensorData> getAccList();
  /**
   * Indexes the acc list; valid indexes run from zero to getAccCount minus one, so an empty list
   * accepts none.
   */
  SensorData getAcc(int index);
  int getAccCount();
  List<SensorData> getGyroList();
  SensorData getGyro(int index);
  int getGyroCount();
  boolean hasFirstEntryEpoch();
  long getFirstEntryEpoch();
  @Override
  boolean isInitialized();
}
