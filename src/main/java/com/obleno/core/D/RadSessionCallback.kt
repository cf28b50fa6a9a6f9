package com.obleno.core.D

import app.podcast.RadEventStore
import app.rad2.RadEvent
import kotlin.jvm.internal.Ref

/**
 * Session callback of RadEventStore.registerEventsFromJson: keeps the session id, turns the RAD
 * events ("eventTime" as HH:MM:SS.mmm) into the store's events list and reports success.
 */
internal class RadSessionCallback(
    private val store: RadEventStore,
    private val eventsRef: Ref.ObjectRef<List<Map<String, Any?>>>,
    private val block: (Boolean) -> Unit
) : (String) -> Unit {

    override fun invoke(sessionId: String) {
        store.sessionId = sessionId
        store.eventsList.clear()
        eventsRef.element.forEach { event ->
            val eventTime = event["eventTime"] as? String ?: return@forEach
            val seconds = eventTime.split(":").fold(0.0) { total, part -> total * 60 + part.toDouble() }
            store.eventsList.add(RadEvent(seconds, eventTime, store.topParameters,
                event.filterValues { it != null }.mapValues { it.value!! }))
        }
        block(true)
    }
}
