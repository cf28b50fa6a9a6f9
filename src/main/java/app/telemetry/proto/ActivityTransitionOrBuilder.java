/*
 * Protobuf lite read accessors, shared by message and builder, for an epoch, a confidence and two
 * strings, activities and transition type.
 */
package app.telemetry.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ActivityTransitionOrBuilder extends MessageLiteOrBuilder {
  @Override
  MessageLite getDefaultInstanceForType();
  boolean hasEpoch();
  long getEpoch();
  boolean hasConfidence();
  int getConfidence();
  boolean hasActivities();
  String getActivities();
  /**
   * Gives the UTF-8 bytes of the activities string.
   */
  ByteString getActivitiesBytes();
  boolean hasTransitionType();
  String getTransitionType();
  ByteString getTransitionTypeBytes();
  @Override
  boolean isInitialized();
}
