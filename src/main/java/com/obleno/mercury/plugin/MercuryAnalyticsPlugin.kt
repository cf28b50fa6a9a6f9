package com.obleno.mercury.plugin

import com.obleno.mercury.plugin.config.ConfigMercuryAnalyticsPlugin
import z0.AdModule
import kotlin.reflect.KClass

/**
 * The Mercury analytics module, registered at SDK start; it keeps the configuration it was
 * initialized with (endpoint and batch size of the event upload) until uninitialized.
 */
object MercuryAnalyticsPlugin : AdModule<ConfigMercuryAnalyticsPlugin> {

    override val moduleId: String = "mercury"
    override val configClass: KClass<ConfigMercuryAnalyticsPlugin> = ConfigMercuryAnalyticsPlugin::class

    internal var config: ConfigMercuryAnalyticsPlugin? = null

    override fun defaultConfiguration() = ConfigMercuryAnalyticsPlugin("", 0)

    override fun validatedConfiguration(config: Any?): ConfigMercuryAnalyticsPlugin =
        config as? ConfigMercuryAnalyticsPlugin ?: defaultConfiguration()

    override fun initialize(config: ConfigMercuryAnalyticsPlugin, callback: (() -> Unit)?) {
        this.config = config
        callback?.invoke()
    }

    override fun uninitialize() {
        config = null
    }
}
