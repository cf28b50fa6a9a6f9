package com.obleno.mercury.plugin.config

import z0.ModuleConfiguration

/**
 * Settings of the Mercury analytics plugin: where the stored events are uploaded and how many are
 * queued before an upload is scheduled.
 */
class ConfigMercuryAnalyticsPlugin(val mercuryEndpoint: String, val eventBatchSize: Int, override val enabled: Boolean = false) : ModuleConfiguration
