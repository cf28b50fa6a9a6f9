/*
 * Loads a Google Ad Manager interstitial and shows it over the app's current activity, while
 * holding the state that the SDK callbacks need. init stores the config and lifecycle manager.
 * loadAdvert builds a request from the metadata and starts a load with a new
 * InterstitialLoadCallback, which stores the loaded ad here, attaches a FullScreenCallback and
 * shows the ad. Both callbacks read the internal listeners list to send events.
 */
package advert.view

import android.content.Context
import android.util.AttributeSet
import app.advert.AdvertConfig
import app.advert.AdvertListener
import app.advert.AdvertView
import app.lifecycle.AppLifecycleManager
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.renvolia.framework.adverts.google.admanager.AdProviderGoogleAdManager.AdManagerCustomParam
import java.util.concurrent.CopyOnWriteArrayList

/**
 * InterstitialAdView
 *
 * Google Ad Manager implementation of an AdvertView
 *
 * @param context Context
 * @param attrs AttributeSet
 * @param defStyleAttr Int
 */
class InterstitialAdView : AdvertView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Internal because InterstitialLoadCallback sets it when a load succeeds.
     */
    internal var interstitialAd: AdManagerInterstitialAd? = null
    internal var lifecycleManager: AppLifecycleManager? = null
    private var config: AdvertConfig? = null
    /**
     * Internal so both callback classes can send events to these listeners.
     */
    internal val listeners: MutableList<AdvertListener> = CopyOnWriteArrayList()

    var loadedCallback: InterstitialLoadCallback? = null

    /**
     * Add Advert Listener
     *
     * @param listener AdvertListener
     */
    override fun addAdvertListener(listener: AdvertListener) {
        if (listeners.contains(listener)) return
        listeners.add(listener)
    }

    /**
     * Clear Down
     *
     */
    override fun clearDown() {
        // Cutting the callback's link to this view means a load still in flight can neither store
        // its ad here nor show it.
        loadedCallback?.cleanUp()
        loadedCallback = null
        interstitialAd?.setFullScreenContentCallback(null)
        interstitialAd = null
        config = null
        listeners.clear()
        lifecycleManager?.currentActivity?.let {
            // Finishes the current activity only when it is the SDK's AdActivity, that is, while
            // the interstitial is on screen.
            if (it is AdActivity) it.finish()
        }
    }

    /**
     * Init
     *
     * @param config AdvertConfig - user supplied configuration to load an interstitial advert
     * @param lifecycleManager AppLifecycleManager? - an Activity is required to show an
     * interstitial advert
     */
    fun init(config: AdvertConfig, lifecycleManager: AppLifecycleManager?) {
        this.config = config
        this.lifecycleManager = lifecycleManager
    }

    /**
     * Load advert
     *
     */
    override fun loadAdvert() {
        // Nothing loads unless init has run, an activity is current and ad_unit_id is a String.
        config?.let { cfg ->
            lifecycleManager?.currentActivity?.let { activity ->
                val adRequestBuilder = AdManagerAdRequest.Builder()

                (cfg.metadata["ad_publisher_provided_id"])?.let {
                    if (it is String) adRequestBuilder.setPublisherProvidedId(it)
                }
                (cfg.metadata["ad_params"])?.let {
                    if (it is List<*>) {
                        it.forEach { param ->
                            if (param is AdManagerCustomParam) adRequestBuilder.addCustomTargeting(
                                param.key, param.value
                            )
                        }
                    }
                }
                // 10000 ms, so the HTTP request times out after 10 seconds.
                adRequestBuilder.setHttpTimeoutMillis(10000)

                (cfg.metadata["ad_unit_id"])?.let {
                    if (it is String) {
                        // Detaches the previous callback before replacing it, so only the newest
                        // load can store or show an ad.
                        loadedCallback?.cleanUp()
                        val callback = InterstitialLoadCallback(this)
                        loadedCallback = callback
                        AdManagerInterstitialAd.load(
                            activity.applicationContext,
                            it,
                            adRequestBuilder.build(),
                            callback
                        )
                    }
                }
            }
        }
    }

    /**
     * Remove Advert Listener
     *
     * @param listener AdvertListener
     */
    override fun removeAdvertListener(listener: AdvertListener) {
        listeners.remove(listener)
    }
}
