package com.obleno.cylalix.plugin

import cylalix.events.CylalixEventListener
import lorveno.AdSdk
import z0.AdModule
import z0.ModuleEventDispatcher
import kotlin.reflect.KClass

/**
 * The CYLALIX (OMID) module: while initialized, its event listener hears the ad managers' events and
 * hands them to the model, which keeps an OMID session for the ad playing.
 */
object CylalixPlugin : AdModule<ConfigCylalixPlugin> {

    override val moduleId: String = "cylalix"
    override val configClass: KClass<ConfigCylalixPlugin> = ConfigCylalixPlugin::class

    internal var cylalixModel: CylalixModel? = null

    private val eventListener = CylalixEventListener()

    override fun defaultConfiguration() = ConfigCylalixPlugin()

    override fun validatedConfiguration(config: Any?): ConfigCylalixPlugin =
        config as? ConfigCylalixPlugin ?: ConfigCylalixPlugin()

    override fun initialize(config: ConfigCylalixPlugin, callback: (() -> Unit)?) {
        if (cylalixModel == null) {
            AdSdk.applicationContext?.let { cylalixModel = CylalixModel(it) }
        }
        ModuleEventDispatcher.add(eventListener)
        callback?.invoke()
    }

    override fun uninitialize() {
        ModuleEventDispatcher.remove(eventListener)
        cylalixModel?.finishCylalixTracking()
        cylalixModel = null
    }
}
