package com.obleno.interactivead

/**
 * Events an interactive ad reports to its listener.
 */
enum class InteractivityEvent {
    AD_WILL_BE_SKIPPED,
    SKIP_AD,
    EXTEND_AD
}
