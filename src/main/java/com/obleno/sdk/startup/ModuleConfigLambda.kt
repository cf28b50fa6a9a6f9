package com.obleno.sdk.startup

import z0.AdModule
import z0.ModuleConfiguration
import app.zc.ZcConfigManager

/**
 * Returns the module's configuration from the zc-config, or the module's default configuration
 * when the zc-config has none for it.
 */
object ModuleConfigLambda : (AdModule<*>) -> ModuleConfiguration {
    override fun invoke(moduleLifecycle: AdModule<*>): ModuleConfiguration =
        ZcConfigManager.zcConfig.modules[moduleLifecycle.moduleId] as? ModuleConfiguration
            ?: moduleLifecycle.defaultConfiguration()
}
