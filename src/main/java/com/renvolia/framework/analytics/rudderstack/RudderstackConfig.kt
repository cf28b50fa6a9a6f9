/*
 * Holds the RudderStack write key and data plane URL. Each new provider starts from the mutable,
 * shared defaultConfig.
 */
package com.renvolia.framework.analytics.rudderstack

import com.renvolia.framework.base.analytics.BaseAnalyticsConfig

class RudderstackConfig(
    val writeKey: String,
    val dataPlaneUrl: String,
) : BaseAnalyticsConfig() {
    companion object {
        var defaultConfig: RudderstackConfig = RudderstackConfig("", "")
    }
}
