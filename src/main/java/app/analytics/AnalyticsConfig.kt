/*
 * Analytics settings type; its mutable `defaultConfig` is the value `AdobeAnalytics` starts with.
 */
package app.analytics

import com.renvolia.framework.base.analytics.BaseAnalyticsConfig

class AnalyticsConfig : BaseAnalyticsConfig() {

    companion object {
        var defaultConfig = AnalyticsConfig()
    }

}
