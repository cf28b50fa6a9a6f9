/*
 * Settings the Didomi consent manager reads when starting the SDK: key, language, configuration
 * sources, notice ids, and providers for the Application and current activity.
 */
package consent.didomi

import android.app.Application
import app.consent.ConsentSettings
import app.lifecycle.AppLifecycleManager

class DidomiConfig(
    val appLifecycleManager: AppLifecycleManager?,
    val applicationProvider: () -> Application?,
    val apiKey: String,
    val languageCode: String,
    val localConfigurationPath: String? = null,
    val remoteConfigurationUrl: String? = null,
    val disableRemoteConfig: Boolean = false,
    val providerId: String? = null,
    val noticeId: String? = null,
    val tvNoticeId: String? = null,
) : ConsentSettings() {

    companion object {
        /**
         * Shared mutable default used until a real config is assigned; its applicationProvider
         * returns null, so DidomiConsentManager.init() skips the SDK initialize call.
         */
        var defaultConfig: DidomiConfig = DidomiConfig(
            appLifecycleManager = null,
            applicationProvider = { null },
            apiKey = "bob",
            languageCode = "bob",
            localConfigurationPath = null,
            remoteConfigurationUrl = null,
            disableRemoteConfig = false,
            providerId = null,
        )
    }
}
