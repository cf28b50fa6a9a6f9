/*
 * Protobuf lite read accessors for four consent values: GDPR, CCPA and GPP as strings, and GPC as
 * a boolean.
 */
package app.telemetry.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ConsentValuesOrBuilder extends MessageLiteOrBuilder {
  @Override
  MessageLite getDefaultInstanceForType();
  boolean hasGDPRConsentValue();
  String getGDPRConsentValue();
  ByteString getGDPRConsentValueBytes();
  boolean hasCCPAConsentValue();
  String getCCPAConsentValue();
  ByteString getCCPAConsentValueBytes();
  boolean hasGPPConsentValue();
  String getGPPConsentValue();
  ByteString getGPPConsentValueBytes();
  /**
   * Unlike the three string values, GPC has no bytes accessor because it is a boolean.
   */
  boolean hasGPCConsentValue();
  boolean getGPCConsentValue();
  @Override
  boolean isInitialized();
}
