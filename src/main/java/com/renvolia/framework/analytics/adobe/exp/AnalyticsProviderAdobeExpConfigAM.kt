package com.renvolia.framework.analytics.adobe.exp

import android.app.Application
import com.renvolia.framework.base.analytics.BaseAnalyticsConfig as AnalyticsProviderBase

/**
 * A configuration for [AnalyticsProviderAdobeExpAM]
 *
 * @property applicationProvider The function which provides a valid [Application]
 * @property appId The id given by Adobe Experience Cloud for this application
 * @property userProfileExt Optional. Whether to include the User Profile extension. Default is false
 * @property identityExt Optional. Whether to include the Identity extension. Default is false
 * @property lifecycleExt Optional. Whether to include the Lifecycle extension. Default is false
 * @property signalExt Optional. Whether to include the Signal extension. Default is false
 * @property loggingEnabled Whether the providers logger should be enabled
 */

class AnalyticsProviderAdobeExpConfigAM(val applicationProvider: () -> Application?,
                                        val appId: String,
                                        val userProfileExt: Boolean = false,
                                        val identityExt: Boolean = false,
                                        val lifecycleExt: Boolean = false,
                                        val signalExt: Boolean = false,
                                        val loggingEnabled: Boolean = false) : AnalyticsProviderBase() {
    companion object {

        /**
         *  The default config instance
         */
        var defaultConfig: AnalyticsProviderAdobeExpConfigAM = AnalyticsProviderAdobeExpConfigAM({ null }, "")

    }
}
