package ad.analytics

import com.obleno.common.analytics.AnalyticsEvent

/**
 * Receives the SDK's analytics events.
 */
interface AdAnalytics {
    fun log(event: AnalyticsEvent)
}
