/*
 * Protobuf lite read accessors for a state string, a connected flag and an SSID string; each
 * string has a matching UTF-8 bytes accessor.
 */
package app.telemetry.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface WifiStateOrBuilder extends MessageLiteOrBuilder {
  @Override
  MessageLite getDefaultInstanceForType();
  boolean hasState();
  String getState();
  ByteString getStateBytes();
  boolean hasConnected();
  boolean getConnected();
  boolean hasSsid();
  String getSsid();
  ByteString getSsidBytes();
  @Override
  boolean isInitialized();
}
