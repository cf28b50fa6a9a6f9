package app.recording

import androidx.lifecycle.MutableLiveData

/**
 * A singleton holding whether a recording is available.
 */
object RecordingAvailability {
    private val recordingAvailable = MutableLiveData<Boolean>()
    /**
     * Returns the mutable LiveData itself, so any caller can set the value.
     */
    val isRecordingAvailable get() = recordingAvailable
}
