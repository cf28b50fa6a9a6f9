package app.rad2

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.obleno.common.Utils
import com.renvolia.framework.utils.connectivity.isDeviceConnected
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Retries the upload of the stored sessions still awaiting upload, each backoffBase^attempts seconds
 * after its last attempt (run by UploadScheduler on the main looper).
 */
object RadWorkScheduler {
    class UploadSession(val sessionId: String, var attempts: Int = 0, var lastAttemptTime: Long = 0, var job: Job? = null)

    lateinit var applicationContext: Context
    var workerConfig: Map<String, Any> = mapOf()
    val handler = Handler(Looper.getMainLooper())
    val sessions = CopyOnWriteArrayList<UploadSession>()
    val backoffBase: Double get() = (workerConfig["backoffBase"] as? Number)?.toDouble() ?: 2.0
    private val uploadScheduler = UploadScheduler()

    fun setup(context: Context, workerConfig: Map<String, Any>) {
        applicationContext = context.applicationContext
        this.workerConfig = workerConfig
        // Room refuses the main thread: the waiting sessions are read on IO, then the scheduler runs on the main looper.
        CoroutineScope(Dispatchers.IO).launch {
            val waiting = RadEventStore.db?.radEventDao()?.getAllEvents()?.map { it.sessionId }?.distinct() ?: emptyList()
            sessions.addAll(waiting.filter { id -> sessions.none { it.sessionId == id } }.map { UploadSession(it) })
            handler.removeCallbacks(uploadScheduler)
            handler.post(uploadScheduler)
        }
    }

    fun cleanup() {
        handler.removeCallbacks(uploadScheduler)
        sessions.forEach { it.job?.cancel() }
        sessions.clear()
    }

    fun isOnline(context: Context): Boolean = isDeviceConnected(context)
}

// posts one waiting session's events to their tracking urls; when all were sent the session is done, else it counts an attempt
internal fun uploadSession(session: RadWorkScheduler.UploadSession) {
    val events = RadEventStore.db?.radEventDao()?.getAllEvents()?.filter { it.sessionId == session.sessionId && it.lockedAt == 0L } ?: emptyList()
    val sent = events.groupBy { it.trackingUrl }.map { (url, list) ->
        postEvents(url, list).also { if (it) RadEventStore.removeEventsList(list.map { e -> e.id }) }
    }.all { it }
    if (sent) {
        RadWorkScheduler.sessions.remove(session)
    } else {
        session.attempts++
        session.lastAttemptTime = Utils.getCurrentTimeMillis() / 1000
    }
    session.job = null
}
