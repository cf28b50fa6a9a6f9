package com.obleno.interactivead.consent.model

/**
 * State of a detection algorithm's check: not decided yet, or decided true.
 */
enum class InteractiveAdState {
    INITIALIZED,
    DONE_TRUE
}
