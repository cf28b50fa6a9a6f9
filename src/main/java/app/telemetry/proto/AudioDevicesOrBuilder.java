/*
 * Protobuf lite read accessors for two repeated lists of AudioDevice messages, inputs and outputs,
 * kept separately.
 */
package app.telemetry.proto;

import com.obleno.datacollector.internal.proto.messages.Polling.AudioDevice;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface AudioDevicesOrBuilder extends MessageLiteOrBuilder {
  @Override
  MessageLite getDefaultInstanceForType();
  List<AudioDevice>
      getInputsList();
  /**
   * The index must be below getInputsCount, or the generated code throws an index exception.
   */
  AudioDevice getInputs(int index);
  int getInputsCount();
  List<AudioDevice>
      getOutputsList();
  AudioDevice getOutputs(int index);
  int getOutputsCount();
  @Override
  boolean isInitialized();
}
