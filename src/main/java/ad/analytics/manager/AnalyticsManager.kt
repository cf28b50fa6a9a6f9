package ad.analytics.manager

import ad.analytics.AdAnalytics
import com.obleno.common.analytics.AnalyticsEvent
import com.obleno.common.dispatch.AnalyticsEventDispatcher
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The SDK's analytics (AdSdk.analytics): every logged event goes to the connectors, and is kept
 * in eventList until the initial collection is done.
 */
class AnalyticsManager : AdAnalytics {

    /** A receiver of the analytics events, which sends them on when asked. */
    interface Connector {
        fun onLog(event: AnalyticsEvent)
        fun onSend()
    }

    val initialCollectDone = AtomicBoolean(false)
    val eventList: MutableList<AnalyticsEvent> = CopyOnWriteArrayList()
    val connectorList: MutableList<Connector> = CopyOnWriteArrayList()

    override fun log(event: AnalyticsEvent) {
        AnalyticsEventDispatcher(this, event).dispatch()
    }

}
