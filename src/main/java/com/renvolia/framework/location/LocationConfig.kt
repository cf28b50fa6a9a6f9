/*
 * Holds the lifecycle manager and the ordered provider list that LocationManager reads; either may
 * be null, and the shared default starts with neither.
 */
package com.renvolia.framework.location

import app.lifecycle.AppLifecycleManager
import app.location2.LocationManagerConfig
import app.location2.LocationProviderInterface

class LocationConfig(
    lifecycleManager: AppLifecycleManager?,
    locationProviders: List<LocationProviderInterface>?
) : LocationManagerConfig() {

    override var lifecycleManager = lifecycleManager
    /**
     * List order is the fallback order LocationManager walks when a provider reports it is
     * unsupported.
     */
    override var locationProviders = locationProviders

    companion object {
        var defaultConfig = LocationConfig(null, null)
    }
}
