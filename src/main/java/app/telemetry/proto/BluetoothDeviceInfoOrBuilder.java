/*
 * Protobuf lite read accessors describing one device by its profile, address, name and class
 * strings and a connected flag.
 */
package app.telemetry.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface BluetoothDeviceInfoOrBuilder extends MessageLiteOrBuilder {
  @Override
  MessageLite getDefaultInstanceForType();
  boolean hasProfile();
  String getProfile();
  ByteString getProfileBytes();
  boolean hasAddress();
  String getAddress();
  ByteString getAddressBytes();
  boolean hasName();
  String getName();
  ByteString getNameBytes();
  /**
   * getConnected returns false both when the flag was set false and when it is unset; only
   * hasConnected tells those apart.
   */
  boolean hasConnected();
  boolean getConnected();
  boolean hasBluetoothClass();
  String getBluetoothClass();
  ByteString getBluetoothClassBytes();
  @Override
  boolean isInitialized();
}
