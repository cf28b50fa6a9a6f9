package com.obleno.cylalix.plugin

import z0.ModuleConfiguration

/**
 * The zc-config's "cylalix" module configuration; OMID measurement is on unless the config turns it off.
 */
data class ConfigCylalixPlugin(
    override val enabled: Boolean = true
) : ModuleConfiguration
