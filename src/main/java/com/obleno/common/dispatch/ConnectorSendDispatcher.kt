package com.obleno.common.dispatch

import ad.analytics.manager.AnalyticsManager

/**
 * Asks every connector to send.
 */
class ConnectorSendDispatcher(private val manager: AnalyticsManager) {
    /** Trigger send on each connector. */
    fun dispatch() {
        // An empty connector list makes this call do nothing.
        manager.connectorList.forEach { it.onSend() }
    }
}
