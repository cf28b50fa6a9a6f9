package app.location2

import app.lifecycle.AppLifecycleManager

open class LocationManagerConfig {
    open var lifecycleManager: AppLifecycleManager? = null
    open var locationProviders: List<LocationProviderInterface>? = null
    /**
     * The class is the upper bound for LocationServiceBinder config types; its companion is empty.
     */
    companion object
}
