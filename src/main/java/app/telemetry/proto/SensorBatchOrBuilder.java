/*
 * Protobuf lite read accessors for a batch of SensorData samples under a HeaderFields message. The
 * samples are held in two repeated lists, acc and gyro, alongside the epoch of the first entry.
 */
package app.telemetry.proto;

import com.obleno.datacollector.internal.proto.messages.Common.HeaderFields;
import com.obleno.datacollector.internal.proto.messages.Dynamic.SensorData;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface SensorBatchOrBuilder extends MessageLiteOrBuilder {
  @Override
  MessageLite getDefaultInstanceForType();
  boolean hasHeaderFields();
  HeaderFields getHeaderFields();
  List<SensorData> getAccList();
  SensorData getAcc(int index);
  int getAccCount();
  List<SensorData> getGyroList();
  SensorData getGyro(int index);
  int getGyroCount();
  /**
   * This scalar has a has-method, while the two lists do not.
   */
  boolean hasFirstEntryEpoch();
  long getFirstEntryEpoch();
  @Override
  boolean isInitialized();
}
