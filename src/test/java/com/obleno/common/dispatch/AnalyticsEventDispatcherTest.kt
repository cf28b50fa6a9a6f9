package com.obleno.common.dispatch

import ad.analytics.manager.AnalyticsManager
import com.obleno.common.analytics.AnalyticsCollector
import com.obleno.common.analytics.AnalyticsEvent
import org.junit.Assert.assertEquals
import org.junit.Test

/** Every event reaches every connector; it is also kept only until the initial collection is done. */
class AnalyticsEventDispatcherTest {

    private fun event(name: String) = AnalyticsEvent(name, "ADREP", AnalyticsCollector.Level.INFO, emptyMap<String, Any>())

    @Test
    fun keepsEventsOnlyUntilTheInitialCollectionIsDone() {
        val manager = AnalyticsManager()
        val logged = mutableListOf<String>()
        var sends = 0
        manager.connectorList.add(object : AnalyticsManager.Connector {
            override fun onLog(event: AnalyticsEvent) { logged.add(event.id) }
            override fun onSend() { sends++ }
        })
        AnalyticsEventDispatcher(manager, event("first")).dispatch()
        manager.initialCollectDone.set(true)
        AnalyticsEventDispatcher(manager, event("second")).dispatch()
        ConnectorSendDispatcher(manager).dispatch()

        assertEquals(listOf("first", "second"), logged)
        assertEquals(listOf("first"), manager.eventList.map { it.id })
        assertEquals(1, sends)
    }
}
