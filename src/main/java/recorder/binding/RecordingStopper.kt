/*
 * Contract for a component that can be asked to stop recording.
 */
package recorder.binding

interface RecordingStopper {
    fun stopRecording()
}
