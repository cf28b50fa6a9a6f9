package com.renvolia.framework.adverts.google.admob

import app.advert.AdvertProviderConfig
import app.lifecycle.AppLifecycleManager

/**
 * Holds the lifecycle manager that AdMob interstitials are given; defaultConfig starts without
 * one.
 */
class AdMobConfig(val lifecycleManager: AppLifecycleManager?) : AdvertProviderConfig() {
    companion object {
        var defaultConfig: AdMobConfig = AdMobConfig(null)
    }
}
