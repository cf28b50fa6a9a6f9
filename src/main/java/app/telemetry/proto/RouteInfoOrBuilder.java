/*
 * Protobuf lite read accessors for a current route and an available route; getAvailableRoute
 * returns one message, not a list, and neither getter returns null.
 */
package app.telemetry.proto;

import com.obleno.datacollector.internal.proto.messages.Polling.CurrentRoute;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Both fields use the CurrentRoute type; each may be absent.
 */
public interface RouteInfoOrBuilder extends MessageLiteOrBuilder {
  @Override
  MessageLite getDefaultInstanceForType();
  boolean hasCurrentRoute();
  CurrentRoute getCurrentRoute();
  boolean hasAvailableRoute();
  CurrentRoute getAvailableRoute();
  @Override
  boolean isInitialized();
}
