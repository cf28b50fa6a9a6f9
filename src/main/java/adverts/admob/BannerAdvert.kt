/*
 * Wraps a Google Mobile Ads banner AdView inside an AdvertView container and turns its callbacks
 * into AIMAdEvent values for the registered AdvertListeners. init must run before loadAdvert: it
 * builds the AdView from the config's metadata and attaches it, and loadAdvert does nothing while
 * config is still null. The inner BannerAdListener maps each AdListener callback to one event type
 * and sends it to every listener in the shared list. Visibility changes pause or resume the
 * AdView.
 */
package adverts.admob

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.renvolia.framework.adverts.google.admob.AdProviderGoogleAdMob.AdMobCustomParam
import com.renvolia.framework.base.advert.AIMAdEvent
import com.renvolia.framework.base.advert.AIMAdEvent.AdvertEventType
import app.advert.AdvertConfig
import app.advert.AdvertListener
import app.advert.AdvertView
import app.logging3.debug
import app.logging3.info
import app.logging3.warning
import java.util.concurrent.CopyOnWriteArrayList

public class BannerAdvert : AdvertView {

    private var config: AdvertConfig? = null
    private var adView: AdView? = null
    /**
     * Copy-on-write, so the callbacks can iterate the list while listeners are added or removed
     * without a ConcurrentModificationException.
     */
    private val listeners = CopyOnWriteArrayList<AdvertListener>()
    /**
     * One instance is reused for every AdView that init creates, so a re-initialised banner still
     * reports to the same listener list.
     */
    private val adListener: BannerAdListener = BannerAdListener()

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private fun pauseAds() {
        adView?.pause()
    }

    private fun resumeAds() {
        adView?.resume()
    }

    override fun addAdvertListener(listener: AdvertListener) {
        // A listener that is already registered is ignored, so it receives each event only once.
        if (listeners.contains(listener)) return
        listeners.add(listener)
    }

    override fun clearDown() {
        // With the list empty, any later callback from the AdView notifies no one.
        listeners.clear()
        adView?.destroy()
    }

    fun init(config: AdvertConfig, adSizes: ArrayList<AdSize>) {
        // The previous AdView is destroyed and every child view is removed before the new one is
        // built, so calling init again leaves a single banner child.
        adView?.destroy()
        removeAllViews()

        this.config = config
        adView = AdView(context)
        adView?.adListener = adListener
        (config.metadata["ad_unit_id"] as? String)?.let { adView?.adUnitId = it }
        // Only the first size is used, e.g. [BANNER, LARGE_BANNER] gives BANNER; an empty list
        // leaves the size unset.
        adSizes.firstOrNull()?.let { adSize -> adView?.setAdSize(adSize) }

        addView(adView)
    }

    override fun loadAdvert() {
        // Each call builds a fresh request, and nothing happens until init has set config.
        config?.let { config ->
            val adBuilder = AdManagerAdRequest.Builder()
            (config.metadata["ad_params"] as? List<*>)?.let {
                // "ad_params" must be a List; each AdMobCustomParam in it becomes a key/value
                // custom targeting pair, and any other element is skipped.
                it.forEach {
                    if(it is AdMobCustomParam) adBuilder.addCustomTargeting(it.key, it.value)
                }
            }
            adView?.loadAd(adBuilder.build())
        }
    }

    /**
     * Aggregated visibility is false when this view or any ancestor is hidden, so the banner is
     * paused whenever it cannot be seen.
     */
    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)

        if (isVisible) {
            resumeAds()
        } else {
            pauseAds()
        }
    }

    /**
     * Only delegates; pausing and resuming are driven by onVisibilityAggregated.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
    }

    override fun removeAdvertListener(listener: AdvertListener) {
        listeners.remove(listener)
    }

    /**
     * Inner class, so it reads the outer listeners list directly; each callback logs and then
     * sends exactly one event type.
     */
    internal inner class BannerAdListener : AdListener() {

        override fun onAdClicked() {
            debug(this, "onAdClicked()")
            listeners.forEach { it.onAdvertEvent(AIMAdEvent(AdvertEventType.CLICKED)) }
        }

        override fun onAdClosed() {
            debug(this, "onAdClosed()")
            listeners.forEach { it.onAdvertEvent(AIMAdEvent(AdvertEventType.CLOSED)) }
        }

        override fun onAdFailedToLoad(adError: LoadAdError) {
            // The SDK error message is only logged; listeners receive FAILED without the error
            // details.
            warning(this, "onAdFailedToLoad ${adError.message}")
            listeners.forEach { it.onAdvertEvent(AIMAdEvent(AdvertEventType.FAILED)) }
        }

        override fun onAdImpression() {
            debug(this, "onAdImpression()")
            listeners.forEach { it.onAdvertEvent(AIMAdEvent(AdvertEventType.IMPRESSION)) }
        }

        override fun onAdLoaded() {
            info(this, "onAdLoaded()")
            listeners.forEach { it.onAdvertEvent(AIMAdEvent(AdvertEventType.LOADED)) }
        }

        override fun onAdOpened() {
            debug(this, "onAdOpened()")
            listeners.forEach { it.onAdvertEvent(AIMAdEvent(AdvertEventType.OPENED)) }
        }
    }
}
