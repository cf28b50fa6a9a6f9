/*
 * Hands out a session id per podcast on an IO coroutine, delivering it through the callback on
 * that coroutine.
 */
package app.rad2

import com.obleno.common.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.obleno.core.podcast.internal.rad.db.SessionModel
import java.util.UUID

object SessionManager {

    var sessionExpirationTimeInterval: Long = 60*60*24

    fun setup(expirationTimeInterval: Long) {
        sessionExpirationTimeInterval = expirationTimeInterval
    }

    fun getSession(podcastId: String, result: (sessionId: String) -> Unit){
        // Captured in seconds before launch, so the expiry check uses the time of the request.
        val currentTime = Utils.getCurrentTimeMillis()/1000
        CoroutineScope(Dispatchers.IO).launch {
            fetchSession(podcastId,result,currentTime)
        }
    }

    // keeps the podcast's session while it was read within the expiration interval, else starts a new one
    private fun fetchSession(podcastId: String, result: (sessionId: String) -> Unit, currentTime: Long) {
        val session = RadEventStore.getSession(podcastId)
        // With interval 86400 and lastread 1000, a request at 87400 reuses the session, and one at
        // 87401 creates a new UUID session.
        if (session != null && session.lastread + sessionExpirationTimeInterval >= currentTime) {
            session.lastread = currentTime
            RadEventStore.updateSession(session)
            result(session.sessionId)
        } else {
            val newSession = SessionModel(podcastId, UUID.randomUUID().toString(), currentTime, currentTime)
            RadEventStore.insertSession(newSession)
            result(newSession.sessionId)
        }
    }
}
