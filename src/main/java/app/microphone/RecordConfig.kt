package app.microphone

/**
 * Base configuration for a [MicrophoneRecorder]
 */
open class RecordConfig {
    /**
     * Empty companion lets extensions be declared on the type.
     */
    companion object
}
