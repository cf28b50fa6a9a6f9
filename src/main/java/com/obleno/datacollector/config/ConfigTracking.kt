package com.obleno.datacollector.config

/**
 * The tracking (location) upload's zc-config entry: whether it runs and the body's format.
 */
data class ConfigTracking(val enabled: Boolean, val dataFormat: DataFormatEnum)
