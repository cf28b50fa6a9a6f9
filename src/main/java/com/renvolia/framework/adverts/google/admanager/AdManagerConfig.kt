/*
 * Holds the lifecycle manager that Ad Manager interstitials are given; defaultConfig starts
 * without one.
 */
package com.renvolia.framework.adverts.google.admanager

import app.advert.AdvertProviderConfig
import app.lifecycle.AppLifecycleManager

class AdManagerConfig(val lifecycleManager: AppLifecycleManager?) : AdvertProviderConfig() {
    companion object {
        var defaultConfig: AdManagerConfig = AdManagerConfig(null)
    }
}
