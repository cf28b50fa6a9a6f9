/*
 * Implements RecordingStarter by forwarding startRecording to a shared RecordingStartCallback with
 * the position given at construction, so one callback can handle start requests from many
 * positions.
 */
package app.ui.listeners;

import recorder.binding.RecordingStarter;

public final class RecordingStartListener implements RecordingStarter {

    // internal callback interface
    public interface RecordingStartCallback {
        void _internalCallbackStartRecording(int position);
    }

    final RecordingStartCallback callback;
    final int position;

    public RecordingStartListener(RecordingStartCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void startRecording() {
        callback._internalCallbackStartRecording(position);
    }
}
