package com.obleno.interactivead.internal.model

/**
 * Timing params every detector's params carry, in milliseconds: how long the detector may run on
 * after the ad ends, and how long it waits before it starts.
 */
interface DetectorParams {
    val extendableTimeInMillis: Long?
    val initialInactivityTimeInMillis: Long?
}
