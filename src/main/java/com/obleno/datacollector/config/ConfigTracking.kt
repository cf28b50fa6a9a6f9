package com.obleno.datacollector.config

/**
 * The tracking (location) upload's zc-config entry: whether it runs, the body's format and the seconds between location updates.
 */
data class ConfigTracking(val enabled: Boolean, val dataFormat: DataFormatEnum, val updateInterval: Double = 60.0)
