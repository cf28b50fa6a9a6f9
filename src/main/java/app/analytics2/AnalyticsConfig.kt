/*
 * Holds a shared, replaceable default configuration that analytics providers start from.
 */
package app.analytics2

import com.renvolia.framework.base.analytics.BaseAnalyticsConfig

class AnalyticsConfig : BaseAnalyticsConfig() {
    companion object {
        var defaultConfig = AnalyticsConfig()
    }
}
