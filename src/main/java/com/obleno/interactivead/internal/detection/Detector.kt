package com.obleno.interactivead.internal.detection

/**
 * Kinds of detection an interactive ad's method can name; [value] is the id written in the ad's parameters.
 */
interface Detector {
    enum class DetectionId(val value: String) {
        SHAKE("shake"),
        TAP_TAP("tapTap"),
        SPEECH("speech"),
        IN_APP_NOTIFICATION("inAppNotification")
    }
}
