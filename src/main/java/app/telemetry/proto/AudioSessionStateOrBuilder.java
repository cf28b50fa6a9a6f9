/*
 * Protobuf lite read accessors pairing a nested AudioSession message with a state string and a
 * background-running flag.
 */
package app.telemetry.proto;

import com.obleno.datacollector.internal.proto.messages.Polling.AudioSession;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface AudioSessionStateOrBuilder extends MessageLiteOrBuilder {
  @Override
  MessageLite getDefaultInstanceForType();
  boolean hasAudioSession();
  /**
   * When hasAudioSession is false, this returns the default AudioSession instance rather than
   * null.
   */
  AudioSession getAudioSession();
  boolean hasState();
  String getState();
  ByteString getStateBytes();
  boolean hasRunningInBackground();
  boolean getRunningInBackground();
  @Override
  boolean isInitialized();
}
