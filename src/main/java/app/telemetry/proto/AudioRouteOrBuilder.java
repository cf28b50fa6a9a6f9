/*
 * Protobuf lite read accessors for a route's name and type strings plus a voice-call flag, each
 * optional with its own has-method.
 */
package app.telemetry.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface AudioRouteOrBuilder extends MessageLiteOrBuilder {
  @Override
  MessageLite getDefaultInstanceForType();
  boolean hasName();
  String getName();
  ByteString getNameBytes();
  boolean hasType();
  String getType();
  ByteString getTypeBytes();
  boolean hasVoiceCallIO();
  boolean getVoiceCallIO();
  @Override
  boolean isInitialized();
}
