/*
 * Protobuf lite read accessors for an operator code, a name and a country, all optional strings
 * with matching has- and bytes-methods.
 */
package app.telemetry.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface CarrierInfoOrBuilder extends MessageLiteOrBuilder {
  @Override
  MessageLite getDefaultInstanceForType();
  boolean hasOperatorCode();
  String getOperatorCode();
  ByteString getOperatorCodeBytes();
  boolean hasName();
  String getName();
  ByteString getNameBytes();
  boolean hasCountry();
  String getCountry();
  ByteString getCountryBytes();
  @Override
  boolean isInitialized();
}
