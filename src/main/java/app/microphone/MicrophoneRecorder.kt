/*
 * Declares an abstract recorder that is an Android Binder and a MicrophoneRecordingController:
 * subclasses supply starting, stopping, deleting and clearing down recordings and managing
 * listeners, with the configuration typed to a RecordConfig subtype.
 */
package app.microphone

import android.os.Binder

/**
 * Class for recording via the microphone
 */
abstract class MicrophoneRecorder<MRConfig : RecordConfig>() : Binder(), MicrophoneRecordingController {
    /**
     * Recorder configuration
     */
    abstract var config: MRConfig

    abstract override fun addRecordListener(listener: MicrophoneRecordListener)

    abstract override fun clearDown()

    abstract override fun deleteRecording(request: RecordingRequest): Boolean

    abstract override fun removeRecordListener(listener: MicrophoneRecordListener)

    abstract override fun startRecording(request: RecordingRequest)

    abstract override fun stopRecording()
}
