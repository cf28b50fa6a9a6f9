/*
 * Wraps a Room database of tracking sessions and events; calls do no database work while db is
 * null. setup builds the database once, then on an IO coroutine drops expired rows and unlocks
 * events. storeEvent inserts in the background. fetchBatchEvents prunes expired rows and returns
 * up to a batch per tracking URL, stamping each event with a lock time so callers can delete the
 * sent ones or unlock the rest.
 */
package app.rad2

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.podcast.db.RadEventDaoImpl
import com.obleno.common.Utils
import com.obleno.core.podcast.internal.rad.db.EventModel
import com.obleno.core.podcast.internal.rad.db.RadEventDatabase
import com.obleno.core.podcast.internal.rad.db.SessionModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

object RadEventStore {

    internal var db: RadEventDatabase? = null
    /**
     * The default of 1209600 equals 14 days in seconds. It is handed to the DAO delete calls with
     * the current time in seconds.
     */
    internal var expireEventsTime: Long = 1209600

    fun setup(context: Context?, expiredEventsTime: Long) {
        // The expiry is replaced on every call, even after the database exists; the context is
        // used only for the first build.
        this.expireEventsTime = expiredEventsTime
        if (db == null && context != null) {
            // With fallbackToDestructiveMigration, a schema version change that has no migration
            // wipes the stored sessions and events.
            db =
                Room.databaseBuilder(context, RadEventDatabase::class.java, "obleno-rad-database.db")
                    .enableMultiInstanceInvalidation()
                    .fallbackToDestructiveMigration()
                    .setJournalMode(RoomDatabase.JournalMode.TRUNCATE)
                    .build()

            CoroutineScope(Dispatchers.IO).launch {
                populateDatabase()
            }
        }
    }

    fun cleanup(appContext: Context) {
        CoroutineScope(Dispatchers.IO).launch {
            cleanupEvents(appContext)
        }
    }

    /**
     * Returns null both when no session matches and when db is not built.
     */
    fun getSession(podcastUrl: String): SessionModel? {
        db?.let {
            val dao = it.radEventDao()
            val existingSession = dao.findSession(podcastUrl)
            existingSession?.let {
                return it
            }
        }
        return null
    }

    fun insertSession(session: SessionModel): Boolean  {
        db?.let {
            val dao = it.radEventDao()
            dao?.insert(session)
        }
        // Returns true even when db is null and nothing was written.
        return true
    }

    fun updateSession(session: SessionModel): Boolean  {
        db?.let {
            val dao = it.radEventDao()
            dao?.update(session)
        }
        return true
    }


    fun storeEvent(trackingUrl: String, sessionId: String, event: RadEvent): Boolean {
        db?.let {
            var triggerTime =
                Ref.LongRef()
            triggerTime.element = event.triggerTimeStamp?.time ?: 0
            // The trigger time is captured before launch. True means the insert was scheduled, not
            // that it completed.
            CoroutineScope(Dispatchers.IO).launch {
                insertEvent(event,it,sessionId,trackingUrl,triggerTime)
            }
            return true
        }
        return false
    }

    fun removeEventsList(eventList: List<Int>)  {
        db?.let {
            val dao = it.radEventDao()
            dao?.deleteEventsFromList(eventList)
        }
    }

    fun fetchBatchEvents(batchSizePerd: Int): Map<String, List<EventModel>> {
        val eventsSentOutPerFeed = mutableMapOf<String, List<EventModel>>()
        val refDate = Utils.getCurrentTimeMillis()/1000
        db?.let {
            val dao = (it.radEventDao()) as RadEventDaoImpl
            // Expired rows are deleted before fetching, so they are never handed out.
            dao.deleteOlderSessions(
                expireEventsTime,
                refDate
            )
            dao.deleteOlderEvents(expireEventsTime, refDate)

            dao.getTrackingUrls()?.forEach {
                val eventList = dao.fetchEventsByTrackingUrl(it, batchSizePerd)
                // Every fetched event gets lockedAt set to the current seconds and is saved one by
                // one. A URL whose list is null is left out of the map.
                if (eventList != null) {
                    eventsSentOutPerFeed[it] = eventList
                    val ts = Utils.getCurrentTimeMillis()/1000
                    eventList.forEach{ event ->
                        event.lockedAt = ts
                        dao.update(event)
                    }
                }
            }
        }

        return eventsSentOutPerFeed
    }

    // removes sessions and events older than expireEventsTime
    private fun deleteExpiredEvents() {
        db?.let {
            val refDate = Utils.getCurrentTimeMillis()/1000
            it.radEventDao().deleteOlderSessions(expireEventsTime, refDate)
            it.radEventDao().deleteOlderEvents(expireEventsTime, refDate)
        }
    }

    private fun unlockEvents() {
        db?.let {
            val dao = it.radEventDao()
            dao?.unlockEvents()
        }
    }

    // at start: drops what expired and releases events a previous run had taken for upload
    private fun populateDatabase() {
        deleteExpiredEvents()
        unlockEvents()
    }

    private fun cleanupEvents(appContext: Context) {
        deleteExpiredEvents()
    }

    private fun insertEvent(event: RadEvent, db: RadEventDatabase, sessionId: String, trackingUrl: String, triggerTime: Ref.LongRef) {
        // The trigger time is stored in whole seconds, so 5500 ms becomes 5. Null parameter maps
        // are stored as "{}".
        db.radEventDao().insert(EventModel(0, sessionId, trackingUrl, event.szEventTime, triggerTime.element / 1000,
            JSONObject(event.topParams ?: emptyMap<String, Any>()).toString(), JSONObject(event.params ?: emptyMap<String, Any>()).toString(), 0))
    }
}
