/*
 * Pairs a microphone event kind with the RecordingRequest it concerns, which may be null, and an
 * optional Bundle of extra data.
 */
package com.renvolia.framework.base.record.microphone

import android.os.Bundle
import app.microphone.RecordingRequest

class AIMMicrophoneRecordEvent(
    val event: MicrophoneEventType,
    val request: RecordingRequest?,
    val data: Bundle? = null
) {
    companion object MicrophoneRecordEventCompanion {
        const val KEY_PROGRESS = "progress"
    }

    /**
     * state is private, so only code inside the enum can read these integer codes.
     */
    enum class MicrophoneEventType(private val state: Int) {
        PERMISSION_GRANTED(0),
        PERMISSION_DENIED(1),
        RECORDING_STARTED(2),
        RECORDING_PROGRESS(3),
        RECORDING_STOPPED(4),
        RECORDING_FAILED(5)
    }
}
