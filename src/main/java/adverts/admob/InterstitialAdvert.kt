/*
 * Loads an interstitial through the Google Mobile Ads SDK and passes the result to an
 * InterstitialLoadedCallback, which stores the ad back here and shows it. init supplies the config
 * and the lifecycle manager. loadAdvert needs both, plus a current activity, and does nothing
 * otherwise. The listeners list is shared with the callback classes, which send events to it.
 * clearDown detaches the callbacks, drops state and finishes an ad activity that is still showing.
 */
package adverts.admob

import android.content.Context
import android.util.AttributeSet
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.renvolia.framework.adverts.google.admob.AdProviderGoogleAdMob.AdMobCustomParam
import app.advert.AdvertConfig
import app.advert.AdvertListener
import app.advert.AdvertView
import app.lifecycle.AppLifecycleManager
import java.util.concurrent.CopyOnWriteArrayList

public class InterstitialAdvert : AdvertView {

    private var config: AdvertConfig? = null
    internal var interstitialAd: InterstitialAd? = null
    internal var lifecycleManager: AppLifecycleManager? = null
    var loadedCallback: InterstitialLoadedCallback? = null
    /**
     * Internal, so the callback classes in this package can iterate it. Copy-on-write, so that
     * iteration does not conflict with listeners being added or removed.
     */
    internal val listeners: MutableList<AdvertListener> = CopyOnWriteArrayList<AdvertListener>()

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun addAdvertListener(listener: AdvertListener) {
        if (listeners.contains(listener)) return
        listeners.add(listener)
    }

    override fun clearDown() {
        // Clearing the old callback's view reference means a load that finishes later can neither
        // store an ad here nor notify listeners.
        loadedCallback?.cleanUp()
        loadedCallback = null
        interstitialAd?.fullScreenContentCallback = null
        interstitialAd = null
        config = null
        listeners.clear()

        // If the SDK's AdActivity is in front, finishing it closes the interstitial being shown.
        lifecycleManager?.currentActivity?.let { activity ->
            if (activity is AdActivity) activity.finish()
        }
    }

    fun init(config: AdvertConfig, lifecycleManager: AppLifecycleManager?) {
        this.config = config
        this.lifecycleManager = lifecycleManager
    }

    override fun loadAdvert() {
        config?.let { config ->
            lifecycleManager?.currentActivity?.let { activity ->
                val adBuilder: AdManagerAdRequest.Builder = AdManagerAdRequest.Builder()
                (config.metadata["ad_params"] as? List<*>)?.let {
                    it.forEach {
                        if(it is AdMobCustomParam) adBuilder.addCustomTargeting(it.key, it.value)
                    }
                }
                // The ad request gives up after 10000 ms, which is 10 seconds.
                adBuilder.setHttpTimeoutMillis(10000)
                (config.metadata["ad_unit_id"] as? String)?.let { unitId ->
                    loadedCallback?.cleanUp()
                    loadedCallback = InterstitialLoadedCallback(this)
                    InterstitialAd.load(activity.applicationContext, unitId, adBuilder.build(), loadedCallback!!)
                }
            }
        }
    }

    override fun removeAdvertListener(listener: AdvertListener) {
        listeners.remove(listener)
    }
}
