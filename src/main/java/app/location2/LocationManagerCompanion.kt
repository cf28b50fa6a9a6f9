package app.location2

import app.lifecycle.AppLifecycleManager

open class LocationManagerCompanion {
    open var lifecycleManager: AppLifecycleManager? = null
    open var locationProviders: List<LocationProviderInterface>? = null
    /**
     * The empty companion is the upper bound for LocationServiceBinder config types.
     */
    companion object
}
