/*
 * Runnable that reschedules itself on a shared handler while sessions remain, launching uploads
 * for sessions whose exponential backoff has elapsed. While offline it only logs and retries after
 * 10000 ms. While online, the next delay is the soonest remaining backoff step across sessions.
 */
package app.rad2

import raltetor.AdLogger
import com.obleno.common.Utils
import com.obleno.common.log.LogType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.pow

class UploadScheduler: Runnable {
    override fun run() {
        // Held in seconds and multiplied by 1000 when posted, so with no sooner session the next
        // run is 10000 seconds away.
        var nextIntervalReference = 10000L // next default call
        if (!RadWorkScheduler.isOnline(RadWorkScheduler.applicationContext)) {
            AdLogger.log(LogType.e, "UploadSession", "no internet connection")
            if (RadWorkScheduler.sessions.size>0) {
                RadWorkScheduler.handler.postDelayed(this, 10000) // next default call
            }
        } else {
            RadWorkScheduler.sessions.forEach ({
                val currentTime = Utils.getCurrentTimeMillis()/1000
                val backoffForThisAttempt = RadWorkScheduler.backoffBase
                    .pow(it.attempts)
                    .toLong()
                val nextInterval = RadWorkScheduler.backoffBase
                    .pow(it.attempts+1)
                    .toLong()
                // Example with base 2, attempts 3, last attempt at 1000 and now 1010: this attempt
                // needs 8 seconds, so 1010 >= 1008 allows an upload. The next step leaves 16 +
                // 1000 - 1010 = 6 seconds.
                val remainingInterval = nextInterval +
                        (it.lastAttemptTime) -
                        currentTime
                if (remainingInterval < nextIntervalReference) {
                    nextIntervalReference = remainingInterval
                    // A next step that is already due still waits 100 seconds.
                    if (nextIntervalReference <= 0) {
                        nextIntervalReference = (100).toLong()
                    }
                }
                if (currentTime >= (it.lastAttemptTime + backoffForThisAttempt)) {
                    // A session whose job is already set gets no second upload.
                    if (it.job == null) {
                        it.job = CoroutineScope(Dispatchers.IO).launch {
                            uploadSession(it)
                        }
                    }
                }
            })
            if (RadWorkScheduler.sessions.size>0) {
                // launch for next case
                RadWorkScheduler.handler.postDelayed(
                    this,
                    nextIntervalReference * 1000
                )
            }
        }
    }
}
