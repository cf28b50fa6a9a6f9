/*
 * Holds the optional AnalyticsTracker; defaultConfig has none, so NetworkMonitor logs no events
 * until another config is set.
 */
package com.renvolia.framework.utils.connectivity

import com.renvolia.framework.base.analytics.AnalyticsTracker
import connectivity.ConnectivityConfig

class NetworkMonitorConfig(override var analytics: AnalyticsTracker? = null) : ConnectivityConfig(analytics) {

    companion object {
        val defaultConfig = NetworkMonitorConfig()
    }
}
