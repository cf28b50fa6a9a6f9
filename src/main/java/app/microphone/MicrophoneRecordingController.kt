package app.microphone

/**
 * Controller for [MicrophoneRecorder] to manage recording state
 */
interface MicrophoneRecordingController {

    /**
     * Start recording
     */
    fun startRecording(request: RecordingRequest)

    /**
     * Stop recording
     */
    fun stopRecording()

    /**
     * Delete a recording
     */
    fun deleteRecording(request: RecordingRequest): Boolean

    /**
     * Clear down the recorder
     */
    fun clearDown()

    /**
     * Listeners receive recording events from the recorder; null is allowed by the signature.
     */
    fun addRecordListener(listener: MicrophoneRecordListener)
    fun removeRecordListener(listener: MicrophoneRecordListener)
}
