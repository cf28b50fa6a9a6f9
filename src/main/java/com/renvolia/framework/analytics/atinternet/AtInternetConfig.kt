/*
 * Holds the AT Internet settings map, applied key by key to the tracker, plus a logging flag;
 * defaultConfig starts empty and is mutable.
 */
package com.renvolia.framework.analytics.atinternet

import com.renvolia.framework.base.analytics.BaseAnalyticsConfig

class AtInternetConfig(
    val values: HashMap<String, Any>,
    val loggingEnabled: Boolean = false
) : BaseAnalyticsConfig() {

    companion object {
        var defaultConfig = AtInternetConfig(hashMapOf())
    }
}
