package com.obleno.datacollector.config

/**
 * Profile upload settings: whether it runs and the body format.
 */
data class ConfigProfile(val enabled: Boolean, val dataFormat: DataFormatEnum)
