/*
 * Tracks RAD events for one podcast session and records each one, with a timestamp, in the
 * persistent event store once playback passes it. registerEventsFromJson parses the JSON and pulls
 * out the tracking URLs and the remaining top-level fields. It then hands the store, the raw
 * events and the caller's block to a RadSessionCallback through SessionManager. checkEvent is then
 * called with playback times. It uses lastEventTime and lastSentIndex to tell steady playback from
 * a seek, so that each event is stored once and skipped stretches are not reported.
 */
package app.podcast

import app.rad2.RadEvent
import app.rad2.RadEventStore as RadPersistentStore
import app.rad2.SessionManager
import raltetor.AdLogger
import radmodel.RadModel
import com.obleno.common.log.LogType
import com.obleno.core.D.RadSessionCallback
import com.obleno.core.podcast.internal.model.RadModelAdapter
import com.squareup.moshi.JsonEncodingException
import com.squareup.moshi.Moshi
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import kotlin.jvm.internal.Ref

internal class RadEventStore(val checkInterval: Long) {

    val eventsList = mutableListOf<RadEvent>()

    var trackingUrls = listOf<String>()

    internal var topParameters = mapOf<String, Any>()

    /**
     * Last playback time seen, in milliseconds.
     */
    private var lastEventTime = 0.0

    /**
     * Index of the last event already stored; -1 means none yet.
     */
    private var lastSentIndex: Long = -1

    var sessionId: String = ""

    /**
     * time is in seconds and is scaled to milliseconds for the gap check. For example, with
     * checkInterval 1000 and lastEventTime 5000, a time of 5.8 gives a gap of 800, which is under
     * 1250, so it counts as steady playback.
     */
    fun checkEvent(time: Double) {
        val time1 = time * 1000
        if (lastEventTime < time1 && time1 - lastEventTime < checkInterval * 1.25) {
            // Finds the last event in list order whose eventTime is below time; its index marks
            // how far playback has reached.
            eventsList.lastOrNull { time > it.eventTime }?.let {
                val index = eventsList.indexOf(it).toLong()
                if (index > lastSentIndex) {
                    // skip first one because it was already sent
                    for (i in lastSentIndex + 1..index) {
                        val event = eventsList[i.toInt()]
                        event.triggerTimeStamp = Date()
                        val utc = TimeZone.getTimeZone("UTC")
                        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").apply {
                            timeZone = utc
                        }
                        event.triggerTimestampIso = event.triggerTimeStamp?.let { formatter.format(it) }
                        // Each event is stored once per tracking URL; with no URLs nothing is
                        // stored, but lastSentIndex still advances.
                        trackingUrls.forEach { url ->
                            AdLogger.log(LogType.d, "AdPodcastRadManager", "RadPersistentStore save event $sessionId $url $event")
                            RadPersistentStore.storeEvent(url, sessionId, event)
                        }
                    }
                    lastSentIndex = index
                }
            }
        } else {
            // A backward jump or a gap of at least 1.25 intervals is treated as a seek: the sent
            // index jumps to the current position without storing anything, so events that were
            // passed over are dropped.
            lastSentIndex = eventsList.lastOrNull { time > it.eventTime }?.let {
                eventsList.indexOf(it).toLong()
            } ?: -1
        }
        lastEventTime = time1
    }

    /**
     * block receives false on any parse failure; on success it is passed on to RadSessionCallback
     * along with the events.
     */
    fun registerEventsFromJson(uri: String, jsonString: String, block: (Boolean) -> Unit) {
        val moshi = Moshi.Builder().add(RadModelAdapter()).build()
        val jsonAdapter = moshi.adapter(RadModel::class.java)
        try {
            val radModel = jsonAdapter.fromJson(jsonString)
            radModel?.let { model ->
                // Split tracking urls and events from the other top level fields
                var events = emptyList<Map<String, Any?>>()
                val others = mutableMapOf<String, Any>()
                model.parameters.forEach {
                    if (it.key == "trackingUrls") {
                        trackingUrls = it.value as? List<String> ?: trackingUrls
                    } else if (it.key == "events") {
                        events = it.value as? List<Map<String, Any?>> ?: events
                    } else {
                        others[it.key] = it.value
                    }
                }
                topParameters = others
                // The session id is the uri without its query, so "feed/a?x=1" gives "feed/a".
                val id = uri.split("?").first()
                // The events are wrapped in an ObjectRef so the callback holds a mutable reference
                // to the list.
                val eventsRef = Ref.ObjectRef<List<Map<String, Any?>>>().apply { element = events }
                SessionManager.getSession(id, RadSessionCallback(this, eventsRef, block))
            } ?: run {
                AdLogger.log(LogType.e, "AdPodcastRadManager", "json parse error")
                block(false)
            }
        } catch (e: JsonEncodingException) {
            AdLogger.log(LogType.e, "AdPodcastRadManager", "json parse error $e")
            block(false)
        } catch (e: Exception) {
            AdLogger.log(LogType.e, "AdPodcastRadManager", "unknown parse error $e")
            block(false)
        }
    }

    fun cleanup() {
        // No operation for cleanup in this implementation
    }

}
