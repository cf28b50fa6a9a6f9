package ads

import com.renvolia.framework.gson.GsonPostProcessable
import time.toDate

/**
 * Gson fills the string and raw fields; gsonPostProcess then derives millisecond times and fills
 * defaults.
 */
class Advert: GsonPostProcessable {

    companion object {
        const val DEFAULT_DISPLAY_TIME_SEC = 30L
    }

    var id: String? = null
    var startDate: String? = null     // passed to GSON
    var startDateMs: Long? = null   // calculated in gsonPostProcess()
    var endDate: String? = null       // passed to GSON
    var endDateMs: Long? = null     // calculated in gsonPostProcess()
    var displayTime: Long? = null     // passed to GSON (seconds)
    var imageUrl: String? = null  // passed to GSON
    var audioUrl: String? = null  // passed to GSON
    var videoUrl: String? = null  // passed to GSON
    var linkUrl: String? = null   // passed to GSON
    var minimumAdGap: Long? = null  // passed to GSON
    var dailyThrottle: Long? = null // passed to GSON

    override fun gsonPostProcess() {
        // A missing or unparseable date becomes 0 ms, not null, so later comparisons need no null
        // check.
        startDateMs = startDate?.toDate()?.time ?: 0L
        endDateMs = endDate?.toDate()?.time ?: 0L
        // No throttle or gap in the feed becomes Long.MAX_VALUE, for example no dailyThrottle
        // gives 9223372036854775807.
        dailyThrottle = dailyThrottle ?: Long.MAX_VALUE
        // A missing display time falls back to 30 seconds.
        displayTime = displayTime ?: DEFAULT_DISPLAY_TIME_SEC
        minimumAdGap = minimumAdGap ?: Long.MAX_VALUE
    }

}
