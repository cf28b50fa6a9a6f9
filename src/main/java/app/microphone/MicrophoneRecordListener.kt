package app.microphone

import com.renvolia.framework.base.record.microphone.AIMMicrophoneRecordEvent

/**
 * Interface for an object listening to an [MicrophoneRecorder]
 */
interface MicrophoneRecordListener {
    /**
     * [MicrophoneRecordListener] received event
     * @param evt [AIMMicrophoneRecordEvent]
     */
    fun microphoneRecordingEventReceived(evt: AIMMicrophoneRecordEvent)
}
