/*
 * Holds the settings for one microphone recording: output file name, MediaRecorder output format
 * and audio encoder, channel count, sample and bit rates, content, permission rationale text,
 * duration and progress interval. The companion constants supply most defaults.
 */
package app.microphone

import android.media.MediaRecorder
import app.permission.PermissionRationalText

/**
 * Details of a microphone recording request
 */
class RecordingRequest(
    var outPutFileName: String = "microphone_recording",
    var outputFormat: Int = MediaRecorder.OutputFormat.THREE_GPP,
    var audioEncoder: Int = MediaRecorder.AudioEncoder.AMR_NB,
    var numberOfChannels: Int = DEFAULT_NUM_CHANNELS,
    var sampleRate: Int = DEFAULT_SAMPLE_RATE,
    var encodingBitRate: Int = DEFAULT_ENCODING_BIT_RATE,
    var content: RecordingContent,
    val permissionRationalText: PermissionRationalText,
    val durationMs: Long = DEFAULT_RECORD_DURATION_MS,
    val progressUpdateInterval: Long = DEFAULT_RECORDING_PROGRESS_UPDATE_INTERVAL,
    val startRecordingFollowingPermission: Boolean = false // whether recording starts once permission is granted
) {
    companion object {
        /**
         * 44100 samples per second is the default sample rate.
         */
        const val DEFAULT_SAMPLE_RATE = 44100
        /**
         * Evaluates to 384000.
         */
        const val DEFAULT_ENCODING_BIT_RATE = 96000 * 4
        const val DEFAULT_NUM_CHANNELS = 1
        /**
         * 20000 ms makes the default recording length 20 seconds.
         */
        const val DEFAULT_RECORD_DURATION_MS = 20000L
        const val DEFAULT_RECORDING_PROGRESS_UPDATE_INTERVAL = 100L
    }

    override fun toString(): String {
        return "AIMLocationRequest()"
    }
}
