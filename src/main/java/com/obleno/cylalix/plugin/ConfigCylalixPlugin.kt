package com.obleno.cylalix.plugin

import com.squareup.moshi.JsonClass
import z0.ModuleConfiguration

/**
 * The zc-config's "cylalix" module configuration; OMID measurement is on unless the config turns it off.
 */
@JsonClass(generateAdapter = true)
data class ConfigCylalixPlugin(
    override val enabled: Boolean = true
) : ModuleConfiguration
