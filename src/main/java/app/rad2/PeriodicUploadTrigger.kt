package app.rad2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.obleno.common.Utils
import com.obleno.core.podcast.internal.rad.db.EventModel
import org.json.JSONArray
import org.json.JSONObject

internal class PeriodicUploadTrigger: Runnable {
    /**
     * Reposts itself before starting the upload, so the period holds even while an upload is still
     * running.
     */
    override fun run() {
        RadScheduler.handler.postDelayed(this,
            RadScheduler.interval * 1000L
        )
        CoroutineScope(Dispatchers.IO).launch {
            runPeriodicUpload()
        }
    }

    // posts each tracking url's batch; sent events are removed, the others are released for the next run
    private fun runPeriodicUpload() {
        RadEventStore.fetchBatchEvents(RadScheduler.fetchBatchSize).forEach { (url, events) ->
            if (postEvents(url, events)) RadEventStore.removeEventsList(events.map { it.id })
            else RadEventStore.db?.radEventDao()?.unlockEvents()
        }
    }

}

// posts events of one tracking url as {"audioSessions":[...]}, one entry per session with its events; true when sent
internal fun postEvents(url: String, events: List<EventModel>): Boolean {
    val sessions = JSONArray()
    events.groupBy { it.sessionId }.forEach { (sessionId, sessionEvents) ->
        val session = JSONObject(sessionEvents.first().topLevelParams ?: "{}").put("sessionId", sessionId)
        session.put("events", JSONArray().also { list ->
            sessionEvents.forEach { list.put(JSONObject(it.customParams ?: "{}").put("timestamp", it.eventTime)) }
        })
        sessions.put(session)
    }
    val body = JSONObject().put("audioSessions", sessions).toString().toByteArray()
    return try {
        Utils.synchronousApiCall(url, Utils.HttpMethodEnum.POST, mapOf("Content-Type" to "application/json"), body, 10000) != null
    } catch (e: Exception) {
        false
    }
}
