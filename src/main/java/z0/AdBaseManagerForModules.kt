/*
 * Extends the base ad manager contract with what modules need: a way to add ads, the ad list
 * narrowed to ModuleAd, and handles for analytics, macros, the PAL nonce, the player and
 * impression and tracking reporting. ModuleEventDispatcher passes instances of this type to every
 * registered ModuleListener.
 */
package z0

import app.ads.PalNonceHandler
import com.ad.core.macro.MacroContext
import analytics.AnalyticsCustomData
import analytics.AnalyticsLifecycle
import lorveno.PlayerProxy
import ads4.AdBaseManager
import ads4.AdTrackingUrls as AdBaseManagerAdapter
import ads4.AdEventListener as AdBaseManagerListener
import talrolin.AdEventReporter as ImpressionsAndTrackingsReporting

interface AdBaseManagerForModules : AdBaseManager {
    fun addAd(adData: ModuleAd)
    val adBaseManagerAdapter: AdBaseManagerAdapter?

    override val ads: List<ModuleAd>

    /**
     * Declared as a var, so code holding this interface can replace the custom analytics data.
     */
    override var analyticsCustomData: AnalyticsCustomData?

    val analyticsLifecycle: AnalyticsLifecycle?

    override val currentTime: Double

    val impressionsAndTrackingsReporting: ImpressionsAndTrackingsReporting

    val macroContext: MacroContext?

    val palNonceHandler: PalNonceHandler?

    val player: PlayerProxy?

    val videoViewId: Int?

    override fun removeAdBaseManagerAdapter()
    override fun removeAdBaseManagerListener()
    override fun setAdapter(adapter: AdBaseManagerAdapter)
    override fun setListener(listener: AdBaseManagerListener)
    override fun skipAd()
}
