package adanalytics

import lorveno.AdSdk

/** The parameters every ad analytics event starts from: whether the app is in the foreground ("fg") or background ("bg"). */
object AnalyticsParams {
    fun defaultAnalyticsParams(): MutableMap<String, Any> =
        mutableMapOf("appState" to if (AdSdk.isInForeground) "fg" else "bg")
}
