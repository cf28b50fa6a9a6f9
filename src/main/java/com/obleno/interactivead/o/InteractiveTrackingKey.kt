package com.obleno.interactivead.o

/**
 * Tracking keys of detectors and actions; [value] is the key of the trackingEvents and notifications maps.
 */
enum class InteractiveTrackingKey(val value: String) {
    DETECTED("detected"),
    NOT_DETECTED("notDetected"),
    NO_SPEECH("noSpeech"),
    ERROR("error"),
    STARTED("started"),
    FALLBACK("fallback"),
    EXTENDED("extended"),
    GRANTED("granted"),
    DENIED("denied"),
    SEND_TO_SETTINGS("sendToSettings"),
    STOPPED("stopped"),
    DIALED("dialed"),
    DOWNLOADED("downloaded"),
    FAILED("failed"),
    PRESENTED("presented")
}
