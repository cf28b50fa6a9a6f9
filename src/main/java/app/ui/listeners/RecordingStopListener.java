/*
 * Implements RecordingStopper by passing each stopRecording call to a shared
 * RecordingStopCallback, tagged with the position fixed when this listener was created.
 */
package app.ui.listeners;

import recorder.binding.RecordingStopper;

public final class RecordingStopListener implements RecordingStopper {

    // internal callback interface
    public interface RecordingStopCallback {
        void _internalCallbackStopRecording(int position);
    }

    final RecordingStopCallback callback;
    final int position;

    public RecordingStopListener(RecordingStopCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void stopRecording() {
        callback._internalCallbackStopRecording(position);
    }
}
