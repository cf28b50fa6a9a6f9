package app.consent7

import app.consent.ConsentSettings
import app.lifecycle.AppLifecycleManager

/**
 * Sourcepoint specific consent configuration settings
 */
class ConsentConfig(val appLifecycleManager: AppLifecycleManager?,
                    val accountId: Int,
                    val propertyName: String,
                    val privacyManagerId: String,
                    val activityClasses: List<Class<*>>
) : ConsentSettings() {



    /**
     * Companion object to allow a global default config to be held within the framework
     */
    companion object {

        // Default placeholder config for the app
        var defaultConfig = ConsentConfig(appLifecycleManager = null,
                                          accountId = 0,
                                          propertyName = "bob",
                                          privacyManagerId = "123",
                                          activityClasses = listOf())

    }




}
