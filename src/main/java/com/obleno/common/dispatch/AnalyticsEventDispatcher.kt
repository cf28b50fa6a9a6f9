package com.obleno.common.dispatch

import com.obleno.common.analytics.AnalyticsEvent
import ad.analytics.manager.AnalyticsManager

/**
 * Stores an analytics event while the initial collection is not done yet and forwards it to every connector.
 */
class AnalyticsEventDispatcher(private val manager: AnalyticsManager, private val event: AnalyticsEvent) {
    /** Handle event dispatch. */
    fun dispatch() {
        // Events are buffered only until the initial collection is marked done, yet every
        // connector still receives each event immediately below.
        if (!manager.initialCollectDone.get()) {
            manager.eventList.add(event)
        }
        manager.connectorList.forEach { it.onLog(event) }
    }
}
