/*
 * Receives each mapping-feed result and settles the events and user properties Analytics queued
 * meanwhile. On success it stores the map, merges the config's global parameters into it and
 * replays both queues in arrival order; on failure it logs the error. Either way queueing is
 * switched off and both queues end up empty.
 */
package com.renvolia.framework.analytics

import app.feed3.HandlerResult
import app.logging3.error
import app.logging3.info
import com.renvolia.framework.analytics.model.AnalyticsMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class MappingCollector(
    private val scope: CoroutineScope,
    private val config: AnalyticsConfig
) : FlowCollector<HandlerResult<AnalyticsMap>> {
    override suspend fun emit(value: HandlerResult<AnalyticsMap>) {
        Analytics.queueing = false
        if (value.successful == true) {
            info(Analytics, "Mapping file loaded successfully")
            Analytics.mapping = value.data
            // Global parameters are merged into the new map before any queued event is replayed.
            Analytics.mapping?.let {
                Analytics.applyAdditionalGlobalParameters(
                    it,
                    config.additionalGlobalParameters
                )
            }

            // Send any events waiting
            while (Analytics.queuedEvents.peek() != null) {
                // If poll still returns null after peek, continue goes back to the peek check
                // instead of sending null.
                val event =
                    Analytics.queuedEvents.poll() ?: continue
                Analytics.sendAnalyticEvent(event)
            }
            while (Analytics.queuedUserProperties.peek() != null) {
                val user =
                    Analytics.queuedUserProperties.poll() ?: continue
                Analytics.setUserProperty(user)
            }
        } else {
            value.exception?.let { ex ->
                error(Analytics, ex, "Problem loading mapping file")
            }
                ?: run {
                    error(Analytics, "Problem loading mapping file")
                }
        }
        // After a failure these clears drop everything still queued; after a success the queues
        // are already drained.
        Analytics.queuedEvents.clear()
        Analytics.queuedUserProperties.clear()
    }
}
