/*
 * Holds the settings init() passes to startSDK, plus the lifecycle manager used to find the
 * current activity; defaultConfig seeds the manager's config.
 */
package app.consent.onetrust

import app.consent.ConsentSettings
import app.lifecycle.AppLifecycleManager

class SdkConfig(
    val appLifecycleManager: AppLifecycleManager?,
    val domainUrl: String,
    val domainId: String,
    val languageCode: String
) : ConsentSettings() {

    companion object {
        var defaultConfig = SdkConfig(
            appLifecycleManager = null,
            domainUrl = "",
            domainId = "",
            languageCode = "")
    }
}
