/*
 * Holds the Commanders Act consent settings as a ConsentSettings subclass. The site, privacy and
 * language fields can be changed after construction, and deactivateBackButton defaults to true.
 */
package com.renvolia.framework.consent.commandersact

import app.consent.ConsentSettings
import app.lifecycle.AppLifecycleManager

/**
 * Simple configuration for the Commanders Act consent provider
 */
class CommandersActConsentConfig(
    val appLifecycleManager: AppLifecycleManager?,
    var siteId: Int,
    var privacyId: Int,
    var languageCode: String,
    var deactivateBackButton: Boolean = true
) : ConsentSettings() {

    /**
     * Shared instance with no lifecycle manager, both ids at zero and a blank language code; the
     * instance itself and its fields can all be reassigned.
     */
    companion object {
        /**
         * Shared default configuration
         */
        var defaultConfig = CommandersActConsentConfig(
            null,
            0,
            0,
            ""
        )
    }
}
