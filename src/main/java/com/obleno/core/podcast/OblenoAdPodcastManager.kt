package com.obleno.core.podcast

import android.content.Context
import android.net.Uri
import ad.podcast.base.PodcastAdBaseManager
import com.ad.core.analytics.defaultAnalyticsParams
import com.ad.core.podcast.PodcastPlayer
import com.obleno.common.SDKError
import com.obleno.common.analytics.AnalyticsCollector
import com.obleno.common.analytics.AnalyticsEvent
import config.PlayerSettings
import lorveno.AdSdk

/**
 * The SDK's podcast manager: the podcast player (play, ad break manager, download manager,
 * handler) plus the steps the podcast callbacks of com.obleno.core.callback call back into.
 * Written from those callbacks; only the members they use.
 */
class OblenoAdPodcastManager(settings: PlayerSettings?) : PodcastPlayer(settings) {

    /** Pending rad update, posted on the handler once an operation succeeds (RadUpdateCallback). */
    internal var radUpdate: Runnable? = null

    /** Remembers the location of a downloaded podcast. */
    internal fun saveLocationToPreference(location: Uri) = editLocations { it + location.toString() }

    /** Forgets a location saved by saveLocationToPreference. */
    internal fun removeLocationFromPreference(location: Uri) = editLocations { it - location.toString() }

    private fun editLocations(change: (Set<String>) -> Set<String>) {
        val prefs = AdSdk.applicationContext?.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE) ?: return
        prefs.edit().putStringSet(LOCATIONS, change(prefs.getStringSet(LOCATIONS, emptySet())!!)).apply()
    }

    internal fun logErrorFetchingVast(url: String, message: String) =
        logError("ad-podcast-manager-fetch-vast-error", url, message)

    internal fun logErrorFetchingSessionId(url: String, message: String?) =
        logError("ad-podcast-manager-fetch-session-id-error", url, message ?: "unknown")

    internal fun logAfrRequest(adBreakId: String, requestId: String, adBreakManager: PodcastAdBaseManager?) {
        val params = afrParams(adBreakId, requestId, adBreakManager)
        AdSdk.analytics?.log(AnalyticsEvent("ad-podcast-manager-afr-request", "ADREN", AnalyticsCollector.Level.INFO, params, null))
    }

    internal fun logAfrRequestError(adBreakId: String, requestId: String, adBreakManager: PodcastAdBaseManager?, info: Map<String, Any>) {
        val params = afrParams(adBreakId, requestId, adBreakManager)
        params["error"] = SDKError.SDKErrorCode.AFR_ERROR.rawValue.toString()
        params.putAll(info)
        AdSdk.analytics?.log(AnalyticsEvent("ad-podcast-manager-afr-request-error", "ADREN", AnalyticsCollector.Level.ERROR, params, null))
    }

    private fun afrParams(adBreakId: String, requestId: String, adBreakManager: PodcastAdBaseManager?): MutableMap<String, Any?> {
        val params = LinkedHashMap<String, Any?>()
        params.putAll(defaultAnalyticsParams(adBreakManager, null, null))
        params["adBreakId"] = adBreakId
        params["requestId"] = requestId
        return params
    }

    private fun logError(id: String, url: String, message: String) {
        val params = LinkedHashMap<String, Any>()
        params["error"] = SDKError.SDKErrorCode.PLAYBACK_ERROR.rawValue.toString()
        // Long messages are cut to 200 characters, as in logPlayError.
        params["errorMessage"] = message.take(200)
        params["url"] = url
        AdSdk.analytics?.log(AnalyticsEvent(id, "ADREN", AnalyticsCollector.Level.ERROR, params))
    }

    private companion object {
        const val PREFERENCES = "OblenoAdPodcastManager"
        const val LOCATIONS = "locations"
    }
}
