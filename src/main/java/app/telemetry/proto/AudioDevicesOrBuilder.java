package app.telemetry.proto;

import com.obleno.datacollector.internal.proto.messages.Polling$AudioDevice;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Input and output device lists with separate counts.
 */
public interface AudioDevicesOrBuilder extends MessageLiteOrBuilder {
  @Override
  MessageLite getDefaultInstanceForType();
  List<Polling$AudioDevice>
      getInputsList();
  /**
   * The index must be below getInputsCount(); the output getters use getOutputsCount().
   */
  Polling$AudioDevice getInputs(int index);
  int getInputsCount();
  List<Polling$AudioDevice>
      getOutputsList();
  Polling$AudioDevice getOutputs(int index);
  int getOutputsCount();
  @Override
  boolean isInitialized();
}
