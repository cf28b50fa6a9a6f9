package app.consent4

import app.consent.ConsentSettings
import app.lifecycle.AppLifecycleManager

class UmpConsentConfig(
    /**
     * Manager for app lifecycle.
     */
    var lifecycleManager: AppLifecycleManager? = null,
    /**
     * Flag indicating consent settings based on "under age of consent".
     */
    var underAgeOfConsent: Boolean = false
) : ConsentSettings() {

    /**
     * Retrieve the default implementation of [UmpConsentConfig] for [UmpConsentProvider].
     */
    companion object{
        /**
         * Shared mutable default; UmpConsentProvider starts with this instance, so changes made
         * here before init reach the provider.
         */
        var defaultConfig: UmpConsentConfig = UmpConsentConfig()
    }

}
