package app.location

import app.lifecycle.AppLifecycleManager
import app.location2.LocationProviderConfig

/**
 * Configuration for the [LocationProvider].
 */
class LocationConfig( var lifecycleManager: AppLifecycleManager? ) : LocationProviderConfig() {

    /**
     * The shared default is mutable, so reassigning it changes the configuration seen by any later
     * caller that reads it.
     */
    companion object ConfigCompanion {
        /** The default provider configuration object which has no lifecycle manager. */
        var defaultConfig = LocationConfig(null)
    }
}
