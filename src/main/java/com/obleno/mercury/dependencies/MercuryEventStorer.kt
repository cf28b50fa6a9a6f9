/*
 * Turns one analytics event into lifecycle events and queues each one as a MercuryEvent row that
 * holds its proto bytes and the client-field bytes. Any exception thrown while mapping or
 * inserting is logged and not rethrown.
 */
package com.obleno.mercury.dependencies

import com.obleno.common.analytics.AnalyticsEvent
import com.obleno.common.log.DefaultLogger
import com.obleno.mercury.plugin.internal.db.MercuryEvent
import mercury.events.toProto
import mercury.EventRepository

import java.util.UUID

internal class MercuryEventStorer(private val repository: EventRepository, private val event: AnalyticsEvent) {
    suspend fun store() {
        try {
            val events = repository.eventMapper.toLifecycleEvents(event)
            // An event that maps to no lifecycle events is dropped without touching the queue.
            if (events.isNotEmpty()) {
                val first = events.first()
                // Client fields are derived from the first lifecycle event only.
                val clientFields = repository.eventMapper.toClientFieldsEvent(event, first)
                repository.mercuryEventQueue.insertEvents(events.map { it ->
                    val mercuryEvent = it.toProto()
                    // Each row gets a new random UUID, so three lifecycle events become three rows
                    // with distinct ids but identical client-field bytes.
                    MercuryEvent(
                        0,
                        UUID.randomUUID().toString(),
                        "sxmp_pax_beta1_media_ad_lifecycle",
                        mercuryEvent.toByteArray(),
                        clientFields.toByteArray()
                    )
                })
            }
        } catch (e: Exception) {
            DefaultLogger.e(LOGTAG, "error while mapping analytics event", e)
        }
    }
    companion object {
        private val LOGTAG = "MercuryAnalyticsConnect"
    }
}
