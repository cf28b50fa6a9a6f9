package app.rad2

import com.obleno.common.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object SessionManager {

    /**
     * Default expiry is 86400 seconds, one day.
     */
    private var sessionExpirationTimeInterval: Long = 60*60*24

    fun setup(expirationTimeInterval: Long) {
        sessionExpirationTimeInterval = expirationTimeInterval
    }

    fun getSession(podcastId: String, result: (sessionId: String) -> Unit){
        // The time is taken on the caller's thread, before the IO work starts.
        val currentTime = Utils.getCurrentTimeMillis()/1000
        CoroutineScope(Dispatchers.IO).launch {
            // result is called from the IO coroutine, not from the caller's thread.
            fetchSession(podcastId,result,currentTime)
        }
    }
}
