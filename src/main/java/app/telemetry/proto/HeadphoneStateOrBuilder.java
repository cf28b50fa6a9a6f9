/*
 * Protobuf lite read accessors for a jack-plugged flag and a double level, each with its own
 * has-method.
 */
package app.telemetry.proto;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface HeadphoneStateOrBuilder extends MessageLiteOrBuilder {
  @Override
  MessageLite getDefaultInstanceForType();
  boolean hasJackPlugged();
  boolean getJackPlugged();
  boolean hasLevel();
  double getLevel();
  @Override
  boolean isInitialized();
}
