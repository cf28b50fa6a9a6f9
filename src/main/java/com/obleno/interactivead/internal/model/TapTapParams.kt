package com.obleno.interactivead.internal.model

/**
 * Params of the tap-tap detector: whether to vibrate on detection, and its timing.
 */
data class TapTapParams(
    val vibrate: Boolean? = null,
    override val extendableTimeInMillis: Long? = null,
    override val initialInactivityTimeInMillis: Long? = null
) : DetectorParams
