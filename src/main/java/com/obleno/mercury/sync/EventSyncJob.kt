/*
 * Reads every pending event from the database, wraps them in one protobuf frame and POSTs the
 * bytes to url. The worker result follows the upload: success deletes the sent events, and failure
 * retries until the attempt count reaches three. Events stay stored until an upload succeeds.
 */
package com.obleno.mercury.sync

import androidx.work.ListenableWorker
import com.obleno.common.Utils
import com.obleno.common.log.DefaultLogger
import com.obleno.mercury.events.proto.EventFrameV2
import com.obleno.mercury.events.proto.EventPacketV2
import com.obleno.mercury.plugin.internal.db.MercuryEvent
import com.obleno.mercury.plugin.internal.work.MercuryEventSyncWorker
import com.google.protobuf.ByteString
import dependencies.ServiceLocator
import java.util.UUID

// Work of the sync worker: uploads the stored events and deletes them once the upload went through
internal class EventSyncJob(
    private val worker: MercuryEventSyncWorker,
    private val url: String,
    private val dependencies: ServiceLocator
) {

    fun run(): ListenableWorker.Result {

        // get & check events from db
        val events = getEvents()
        // An empty table ends the run as success without any network call.
        if (events.isEmpty()) {
            // nothing to do
            return ListenableWorker.Result.success()
        }

        // construct payload
        val payload = constructPayload(events)

        // submit
        val didSubmitEvents = submit(payload)
        return if (didSubmitEvents) {
            // Deletes exactly the list read at the start, so events stored during the upload
            // remain for the next run.
            dependencies.database.value.mercuryEventDao().deleteAll(events)
            ListenableWorker.Result.success()
        } else {
            // runAttemptCount starts at 0, so runs 0, 1 and 2 retry, and the fourth run (count 3)
            // fails, leaving its events in the database.
            if (worker.runAttemptCount < 3) {
                ListenableWorker.Result.retry()
            } else {
                ListenableWorker.Result.failure()
            }
        }
    }

    private fun getEvents(): List<MercuryEvent> {
        return dependencies.database.value.mercuryEventDao().getEvents()
    }

    private fun constructPayload(events: List<MercuryEvent>): ByteArray {

        // Each run gets a new random frame UUID, so a retried upload carries a different frame id
        // but the same event UUIDs.
        val frame = EventFrameV2.newBuilder()
            .setFrameUuid(UUID.randomUUID().toString())

        // wrap pending events in a payload packet
        for (event in events) {
            // Events whose encoding yields null are left out of the frame, yet are still deleted
            // with the rest after a successful upload.
            val bytePayload = dependencies.encoder.value.encode(event.event) ?: continue
            frame.addEvents(
                EventPacketV2.newBuilder()
                    .setEventUuid(event.uuid)
                    .setClientFields(ByteString.copyFrom(event.clientFields))
                    .setPayloadMessageType(event.type)
                    .setPayload(bytePayload)
            )
        }

        // serialize
        return frame.build().toByteArray()

    }

    /**
     * Any non-null response counts as delivered; any exception is logged and reported as false,
     * which leads to the retry path.
     */
    private fun submit(payload: ByteArray): Boolean =
        try {
            Utils.synchronousApiCall(
                url,
                Utils.HttpMethodEnum.POST,
                mapOf("Content-Type" to "application/octet-stream"),
                payload,
                10000
            ) != null
        } catch (e: Exception) {
            DefaultLogger.e("MercurySimpleHttp", "unable to submit POST request", e)
            false
        }
}
