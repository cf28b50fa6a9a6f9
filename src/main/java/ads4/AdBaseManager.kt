package ads4

import analytics.AnalyticsCustomData

/**
 * Manages a list of VAST ads and notifies a listener of ad events. Each setter has a matching remove
 * call.
 */
interface AdBaseManager {
    /**
     * Sets the listener that receives ad events
     */
    fun setListener(listener: AdEventListener)

    /**
     * Removes the AdBaseManager event listener
     */
    fun removeAdBaseManagerListener()

    /**
     * Sets the adapter that supplies tracking urls
     */
    fun setAdapter(adapter: AdTrackingUrls)

    /**
     * Removes the AdBaseManager adapter
     */
    fun removeAdBaseManagerAdapter()

    /**
     * The ads of this manager
     */
    val ads: List<VastAd>

    /**
     * The current playback time
     */
    val currentTime: Double

    /**
     * Analytics custom data
     */
    var analyticsCustomData: AnalyticsCustomData?

    /**
     * Skips the current ad
     */
    fun skipAd()
}
