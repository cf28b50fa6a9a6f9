package com.obleno.core.zc.model

/**
 * Location collection settings: off unless the config enables it.
 */
data class ZCConfigLocation(
    val enabled: Boolean = false,
    val maxPrecisionDecimals: Int = 20
)
