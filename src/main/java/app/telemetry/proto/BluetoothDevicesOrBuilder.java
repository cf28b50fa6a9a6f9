/*
 * Protobuf lite read accessors combining a repeated list of BluetoothDevice messages with scalar
 * state, device name and connected fields.
 */
package app.telemetry.proto;

import com.obleno.datacollector.internal.proto.messages.Common.BluetoothDevice;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface BluetoothDevicesOrBuilder extends MessageLiteOrBuilder {
  @Override
  MessageLite getDefaultInstanceForType();
  /**
   * This repeated field has no has-method: an absent list reads as empty, and getDevicesCount
   * returns zero.
   */
  List<BluetoothDevice>
      getDevicesList();
  BluetoothDevice getDevices(int index);
  int getDevicesCount();
  boolean hasState();
  String getState();
  ByteString getStateBytes();
  boolean hasDeviceName();
  String getDeviceName();
  ByteString getDeviceNameBytes();
  boolean hasConnected();
  boolean getConnected();
  @Override
  boolean isInitialized();
}
