package com.obleno.mercury.plugin

import ad.analytics.manager.AnalyticsManager
import com.obleno.mercury.plugin.config.ConfigMercuryAnalyticsPlugin
import lorveno.AdSdk
import mercury.MercuryAnalyticsConnector
import z0.AdModule
import kotlin.reflect.KClass

/**
 * The Mercury analytics module, registered at SDK start; it keeps the configuration it was
 * initialized with (endpoint and batch size of the event upload) until uninitialized, and while
 * initialized its connector stores the SDK's analytics events for upload.
 */
object MercuryAnalyticsPlugin : AdModule<ConfigMercuryAnalyticsPlugin> {

    override val moduleId: String = "mercury"
    override val configClass: KClass<ConfigMercuryAnalyticsPlugin> = ConfigMercuryAnalyticsPlugin::class

    internal var config: ConfigMercuryAnalyticsPlugin? = null

    private var connector: MercuryAnalyticsConnector? = null

    override fun defaultConfiguration() = ConfigMercuryAnalyticsPlugin("", 0)

    override fun validatedConfiguration(config: Any?): ConfigMercuryAnalyticsPlugin =
        config as? ConfigMercuryAnalyticsPlugin ?: defaultConfiguration()

    override fun initialize(config: ConfigMercuryAnalyticsPlugin, callback: (() -> Unit)?) {
        this.config = config
        AdSdk.applicationContext?.let { context ->
            connector = MercuryAnalyticsConnector(context, config).also { (AdSdk.analytics as? AnalyticsManager)?.connectorList?.add(it) }
        }
        callback?.invoke()
    }

    override fun uninitialize() {
        config = null
        connector?.let { (AdSdk.analytics as? AnalyticsManager)?.connectorList?.remove(it) }
        connector = null
    }
}
