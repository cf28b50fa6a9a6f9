/*
 * Bundles the wearable providers, app initialiser, optional image request factory and optional
 * lifecycle manager into a config that passes the first three up to WearableConfig. The companion
 * holds one shared default with no providers, an UninitialisedAppInitHandler, and no factory or
 * lifecycle manager.
 */
package com.renvolia.framework.wearable

import com.renvolia.framework.base.wearable.WearableAppInitialiser
import com.renvolia.framework.base.wearable.WearableConfig
import com.renvolia.framework.base.wearable.WearableProvider
import app.imagerequest.ImageRequestFactory
import app.lifecycle.AppLifecycleManager

public class WearableManagerConfig(
        wearableProviders: List<WearableProvider<*>>,
        override val appInitHandler: WearableAppInitialiser,
        override var imageRequestFactory: ImageRequestFactory? = null,
        public var lifecycleManager: AppLifecycleManager?,
) : WearableConfig(wearableProviders, appInitHandler, imageRequestFactory) {

    companion object {
        public val defaultConfig: WearableManagerConfig = WearableManagerConfig(wearableProviders = mutableListOf(),

                appInitHandler = UninitialisedAppInitHandler(),
                imageRequestFactory = null,
                lifecycleManager = null)
    }

    /**
     * Stores the constructor list as a reassignable override of the base property, so the
     * providers can be swapped after construction.
     */
    override var wearableProviders: List<WearableProvider<*>> = wearableProviders

}
