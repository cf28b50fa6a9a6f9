/*
 * Protobuf lite read accessors wrapping two nested messages, a HeaderFields and a Gps, each
 * optional and returned as its default instance when absent.
 */
package app.telemetry.proto;

import com.obleno.datacollector.internal.proto.messages.Common.HeaderFields;
import com.obleno.datacollector.internal.proto.messages.Tracking.Gps;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface GpsEnvelopeOrBuilder extends MessageLiteOrBuilder {
  @Override
  MessageLite getDefaultInstanceForType();
  boolean hasHeaderFields();
  HeaderFields getHeaderFields();
  boolean hasGps();
  Gps getGps();
  @Override
  boolean isInitialized();
}
