/*
 * Defines the ad manager contract over AdBaseManager. Callers attach settings and a listener, then
 * drive ads with prepare, play, pause, resume, skip and reset, while the base adapter, listener
 * and timing members are declared again here.
 */
package admanager

import analytics.AnalyticsCustomData
import ads4.AdBaseManager
import ads4.AdTrackingUrls as AdBaseManagerAdapter
import ads4.AdEventListener as AdBaseManagerListener
import z0.ModuleAd

interface AdManager : AdBaseManager {
    var adManagerSettings: AdManagerSettings?

    fun setListener(listener: AdManagerListener)
    fun removeAdManagerListener()

    override val ads: List<ModuleAd>
    fun prepare()
    fun play()
    fun resume()
    fun pause()
    override fun skipAd()
    fun skipAd(error: Error) { }
    fun reset()

    override var analyticsCustomData: AnalyticsCustomData?
    override val currentTime: Double
    override fun setAdapter(adapter: AdBaseManagerAdapter)
    override fun removeAdBaseManagerAdapter()
    /**
     * The default body ignores the base listener; the AdManagerListener overload is the one that
     * takes effect.
     */
    override fun setListener(listener: AdBaseManagerListener) { }
    override fun removeAdBaseManagerListener()
}
