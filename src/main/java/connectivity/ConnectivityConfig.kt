/*
 * An open configuration base that holds an optional analytics tracker, which is null by default.
 */
package connectivity

import com.renvolia.framework.base.analytics.AnalyticsTracker

open class ConnectivityConfig(
    open var analytics: AnalyticsTracker? = null,
)
