/*
 * Shows a Google Ad Manager banner inside this view group and passes the SDK's banner callbacks on
 * to registered listeners as AIMAdEvent values. init must run first: it replaces any earlier
 * banner with a new AdManagerAdView, sets its ad unit and sizes from the config, and adds it as
 * the only child. loadAdvert then builds a request from the same config's metadata.
 * BannerAdListener turns each SDK callback into one event per listener.
 */
package advert.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.advert.AdvertConfig
import app.advert.AdvertListener
import app.advert.AdvertView
import app.logging3.debug
import app.logging3.info
import app.logging3.warning
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.renvolia.framework.adverts.google.admanager.AdProviderGoogleAdManager.AdManagerCustomParam
import com.renvolia.framework.base.advert.AIMAdEvent
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList

/**
 * BannerAdView
 *
 * Google Ad Manager Banner implementation of an AdvertView
 *
 * @param context Context
 * @param attrs AttributeSet
 * @param defStyleAttr Int
 * @constructor
 */
class BannerAdView : AdvertView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Replaced on every init call and null until the first one, so pause, resume, load and destroy
     * calls made before init do nothing.
     */
    private var adView: AdManagerAdView? = null
    /**
     * Kept by init for loadAdvert; while it is null, loadAdvert builds no request.
     */
    private var config: AdvertConfig? = null
    /**
     * Copy-on-write, so each event loop iterates a snapshot and a listener that adds or removes
     * listeners during an event does not disturb that loop.
     */
    private val listeners: MutableList<AdvertListener> = CopyOnWriteArrayList()

    private val adListener = BannerAdListener()

    /**
     * Pauses banner when not visible
     *
     */
    private fun pauseAd() {
        adView?.pause()
    }

    /**
     *  Resumes banner when visible
     *
     */
    private fun resumeAd() {
        adView?.resume()
    }

    /**
     * Add Advert Listener
     *
     * @param listener AdvertListener
     */
    override fun addAdvertListener(listener: AdvertListener) {
        // A listener that is already present is ignored, so each listener gets at most one event
        // per callback.
        if (listeners.contains(listener)) return
        listeners.add(listener)
    }

    /**
     * Clear down
     *
     */
    override fun clearDown() {
        // Once the list is empty, any callback the SDK still delivers reaches no listener.
        listeners.clear()
        adView?.destroy()
    }

    /**
     * Init
     *
     * @param config AdvertConfig - user supplied config to load a banner with
     * @param adSizes ArrayList<AdSize> - sizes required for the Google Ad Manager banner
     */
    fun init(config: AdvertConfig, adSizes: ArrayList<AdSize>) {
        // Releases the previous banner before its reference is replaced, so init can be called
        // more than once.
        adView?.destroy()
        // Removes every child, so after init the new banner is the only child.
        this.removeAllViews()
        this.config = config
        adView = AdManagerAdView(context)
        adView?.setAdListener(adListener)
        (config.metadata["ad_unit_id"] as? String)?.let {
            // Set only when the metadata value is a String; a missing key or any other type leaves
            // the ad unit unset.
            adView?.setAdUnitId(it)
        }
        adView?.setAdSizes(*adSizes.toTypedArray())
        adView?.let { addView(it) }
    }

    /**
     * Load advert
     *
     */
    override fun loadAdvert() {
        config?.let { cfg ->
            val adRequestBuilder = AdManagerAdRequest.Builder()

            (cfg.metadata["ad_publisher_provided_id"])?.let {
                if (it is String) adRequestBuilder.setPublisherProvidedId(it)
            }
            (cfg.metadata["ad_params"])?.let {
                // If ad_params has any other type it is ignored, and within the list only
                // AdManagerCustomParam items add targeting. For example, two params and one string
                // add two key/value pairs.
                if (it is List<*>) {
                    it.forEach { param ->
                        if (param is AdManagerCustomParam) adRequestBuilder.addCustomTargeting(
                            param.key, param.value
                        )
                    }
                }
            }

            adView?.loadAd(adRequestBuilder.build())
        }
    }

    /**
     * onVisibilityAggregated
     *
     * Using [isVisible] to resume or pause the advert
     *
     * @param isVisible Boolean
     */
    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        // Aggregated visibility also reflects ancestors, so the banner pauses when any of them
        // hides it.
        when (isVisible) {
            true -> resumeAd()
            else -> pauseAd()
        }
    }

    /**
     * on visibility changed
     *
     * @param changedView View
     * @param visibility Int
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
    }

    /**
     * Remove Advert Listener
     *
     * @param listener AdvertListener
     */
    override fun removeAdvertListener(listener: AdvertListener) {
        listeners.remove(listener)
    }

    /**
     * An inner class so it can read the enclosing view's listeners. Each callback logs and then
     * sends one event of the matching type.
     */
    inner class BannerAdListener : AdListener() {
        override fun onAdClicked() {
            debug("onAdClicked()")
            listeners.forEach {
                it.onAdvertEvent(AIMAdEvent(AIMAdEvent.AdvertEventType.CLICKED))
            }
        }

        override fun onAdClosed() {
            debug("onAdClosed()")
            listeners.forEach {
                it.onAdvertEvent(AIMAdEvent(AIMAdEvent.AdvertEventType.CLOSED))
            }
        }

        override fun onAdFailedToLoad(adError: LoadAdError) {
            // Only the log gets the error message; listeners receive a plain FAILED event.
            warning("onAdFailedToLoad ${adError.message}")
            listeners.forEach {
                it.onAdvertEvent(AIMAdEvent(AIMAdEvent.AdvertEventType.FAILED))
            }
        }

        override fun onAdImpression() {
            debug("onAdImpression()")
            listeners.forEach {
                it.onAdvertEvent(AIMAdEvent(AIMAdEvent.AdvertEventType.IMPRESSION))
            }
        }

        override fun onAdLoaded() {
            info("onAdLoaded()")
            listeners.forEach {
                it.onAdvertEvent(AIMAdEvent(AIMAdEvent.AdvertEventType.LOADED))
            }
        }

        override fun onAdOpened() {
            debug("onAdOpened()")
            listeners.forEach {
                it.onAdvertEvent(AIMAdEvent(AIMAdEvent.AdvertEventType.OPENED))
            }
        }
    }
}
