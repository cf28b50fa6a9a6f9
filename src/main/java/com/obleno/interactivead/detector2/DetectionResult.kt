package com.obleno.interactivead.detector2

/**
 * Outcome of a speech detection, on the phone or on the watch: still listening, a positive or
 * negative keyword heard, no speech, or an error.
 */
enum class DetectionResult {
    NOT_FINISHED,
    POSITIVE_OUTCOME,
    NEGATIVE_OUTCOME,
    NO_SPEECH,
    ERROR
}
