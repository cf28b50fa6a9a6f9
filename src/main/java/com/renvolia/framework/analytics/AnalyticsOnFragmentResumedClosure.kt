/*
 * Coroutine block created for a resumed fragment; the page-view event is built from the fragment's
 * class and sent through Analytics.
 */
package com.renvolia.framework.analytics

import androidx.fragment.app.Fragment
import com.renvolia.framework.base.analytics.AIMAnalyticEvent
import com.renvolia.framework.base.analytics.AnalyticsEventEnricher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Waits briefly, then sends a page view if the fragment is still visible.
internal class AnalyticsOnFragmentResumedClosure(private val fragment: Fragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The 500 ms pause skips fragments shown only briefly: if one is hidden or removed by
        // then, isVisible is false and nothing is sent.
        delay(500)
        if (fragment.isVisible) {
            val analyticEvent: AIMAnalyticEvent = Analytics.newEvent(AIMAnalyticEvent.Event.PAGE_VIEW, fragment.javaClass)
            // Fragments implementing AnalyticsEventEnricher add their own values to the event
            // before it is sent.
            if (fragment is AnalyticsEventEnricher) (fragment as AnalyticsEventEnricher).addValuesForEvent(
                analyticEvent
            )
            Analytics.sendAnalyticEvent(analyticEvent)
        }
    }
}
