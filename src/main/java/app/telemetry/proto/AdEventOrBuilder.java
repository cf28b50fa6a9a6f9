/*
 * Protobuf lite read accessors for an epoch, an ad duration and an ad ID, each optional field
 * paired with a has-method telling whether it was set.
 */
package app.telemetry.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface AdEventOrBuilder extends MessageLiteOrBuilder {
  @Override
  MessageLite getDefaultInstanceForType();
  boolean hasEpoch();
  long getEpoch();
  boolean hasAdDuration();
  long getAdDuration();
  boolean hasAdID();
  String getAdID();
  ByteString getAdIDBytes();
  @Override
  boolean isInitialized();
}
