/*
 * Protobuf lite read accessors pairing a HeaderFields message with a self-declared string, which
 * getSelfDeclaredBytes also exposes as UTF-8 bytes.
 */
package app.telemetry.proto;

import com.obleno.datacollector.internal.proto.messages.Common.HeaderFields;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface SelfDeclaredInfoOrBuilder extends MessageLiteOrBuilder {
  @Override
  MessageLite getDefaultInstanceForType();
  boolean hasHeaderFields();
  HeaderFields getHeaderFields();
  boolean hasSelfDeclared();
  String getSelfDeclared();
  ByteString getSelfDeclaredBytes();
  @Override
  boolean isInitialized();
}
