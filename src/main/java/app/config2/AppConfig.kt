/*
 * Extends location-provider configuration with an optional lifecycle manager and a replaceable
 * shared default instance.
 */
package app.config2

import app.lifecycle.AppLifecycleManager
import app.location2.LocationProviderConfig

class AppConfig(
    var lifecycleManager: AppLifecycleManager?
) : LocationProviderConfig() {

    companion object {
        var defaultConfig = AppConfig(null)
    }

}
