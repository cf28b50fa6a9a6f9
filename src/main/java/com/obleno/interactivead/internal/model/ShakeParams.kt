package com.obleno.interactivead.internal.model

/**
 * Params of the shake detector: whether to vibrate on detection, and its timing.
 */
data class ShakeParams(
    val vibrate: Boolean? = null,
    override val extendableTimeInMillis: Long? = null,
    override val initialInactivityTimeInMillis: Long? = null
) : DetectorParams
