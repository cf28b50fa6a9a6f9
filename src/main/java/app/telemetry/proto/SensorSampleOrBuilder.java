/*
 * Protobuf lite read accessors for six optional scalar fields: three doubles, a long, an int and a
 * boolean, each with a has-method to detect absence.
 */
package app.telemetry.proto;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface SensorSampleOrBuilder extends MessageLiteOrBuilder {
  @Override
  MessageLite getDefaultInstanceForType();
  boolean hasX();
  double getX();
  boolean hasY();
  double getY();
  boolean hasZ();
  double getZ();
  boolean hasT();
  long getT();
  boolean hasA();
  int getA();
  boolean hasB();
  boolean getB();
  @Override
  boolean isInitialized();
}
