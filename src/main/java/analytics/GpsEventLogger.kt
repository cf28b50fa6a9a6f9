/*
 * Forwards events to the Facebook implicit event logger only when the event name contains "gps"
 * and the process was picked by a one-time random draw.
 */
package analytics

import android.content.Context
import android.os.Bundle
import com.facebook.appevents.InternalAppEventsLogger
import kotlin.random.Random

internal class GpsEventLogger(
    context: Context
) {
    private val facebookLogger = InternalAppEventsLogger(context)

    private fun isGpsEvent(eventName: String?): Boolean {
        // A null name counts as not a GPS event, and the match is case-sensitive.
        return eventName?.contains("gps") ?: false
    }

    fun log(
        eventName: String?,
        parameters: Bundle?
    ) {
        if (sampled && isGpsEvent(eventName)) {
            facebookLogger.logEventImplicitly(eventName, parameters)
        }
    }

    /**
     * The draw happens once, when the companion initializes, and every instance in the process
     * shares it. It passes roughly once in ten thousand processes.
     */
    companion object {
        // Only a small sample of instances forwards events
        private val sampled = Random.nextDouble() <= 0.0001
    }
}
