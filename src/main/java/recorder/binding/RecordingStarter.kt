/*
 * Contract for a component that can be asked to start recording.
 */
package recorder.binding

interface RecordingStarter {
    fun startRecording()
}
