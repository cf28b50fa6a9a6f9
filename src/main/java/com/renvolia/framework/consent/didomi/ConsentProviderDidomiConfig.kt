/*
 * Holds the settings for a Didomi consent provider: API key, language code, optional local or
 * remote configuration sources, notice ids and access to the Application.
 */
package com.renvolia.framework.consent.didomi

import android.app.Application
import Fg.ValueProducer
import u9.ConsentProviderConfig
import x9.AppLifecycleManager

class ConsentProviderDidomiConfig(
    val appLifecycleManager: AppLifecycleManager?,
    val applicationProvider: ValueProducer<Application?>,
    val apiKey: String,
    val languageCode: String,
    val localConfigurationPath: String? = null,
    val remoteConfigurationUrl: String? = null,
    val disableRemoteConfig: Boolean = false,
    val providerId: String? = null,
    val noticeId: String? = null,
    val tvNoticeId: String? = null,
) : ConsentProviderConfig() {

    companion object {
        /**
         * Shared, reassignable fallback with no lifecycle manager and an Application provider that
         * yields null; reassigning it changes what every later reader gets.
         */
        var defaultConfig: ConsentProviderDidomiConfig = ConsentProviderDidomiConfig(
            null,
            applicationProvider = { null },
            "bob",
            "bob"
        )
    }

}
