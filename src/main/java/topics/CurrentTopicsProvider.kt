package topics

import android.os.Build

/**
 * Holds the listener's Topics API values sent with ad requests: (topics status, topics list).
 * Written from its callers (AdRequest); the values stay (null, null) until a topics lookup stores them.
 */
object CurrentTopicsProvider {
    private var cachedTopicsValues: Pair<Int?, String?> = Pair(null, null)

    /** The Topics API exists from Android 13 (API 33). */
    fun isAvailable(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

    fun getCachedTopicsValues(): Pair<Int?, String?> = cachedTopicsValues
}
