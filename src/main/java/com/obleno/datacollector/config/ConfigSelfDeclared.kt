package com.obleno.datacollector.config

/**
 * Self-declared upload settings: whether it runs and the body format.
 */
data class ConfigSelfDeclared(val enabled: Boolean, val dataFormat: DataFormatEnum)
