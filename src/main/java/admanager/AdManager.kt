package admanager

import adanalytics.AnalyticsCustomData
import adbase.AdBaseManager
import adbase.AdBaseManagerAdapter
import adbase.AdBaseManagerListener

/**
 * Ad control contract over AdBaseManager, adding settings, its own listener type and playback
 * steps.
 */
interface AdManager : AdBaseManager {
    var adManagerSettings: AdManagerSettings

    fun setListener(listener: AdManagerListener)
    fun removeAdManagerListener()

    override fun getAds(): List<*>
    fun prepare()
    fun play()
    fun resume()
    fun pause()
    override fun skipAd()
    /**
     * Default does nothing, so implementers need not handle skipping with an error.
     */
    fun skipAd(error: Error) { }
    fun reset()

    override var analyticsCustomData: AnalyticsCustomData
    override val currentTime: Double
    override fun setAdapter(adapter: AdBaseManagerAdapter)
    override fun removeAdBaseManagerAdapter()
    /**
     * Default ignores base listeners; callers should use the AdManagerListener overload.
     */
    override fun setListener(listener: AdBaseManagerListener) { }
    override fun removeAdBaseManagerListener()
}
