/*
 * Receives the result of one InterstitialAd.load. On failure it sends FAILED to the view's
 * listeners. On success it stores the ad on the view and, when a current activity exists, attaches
 * the paired FullScreenCallback, sends LOADED and shows the ad straight away.
 */
package adverts.admob

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.renvolia.framework.base.advert.AIMAdEvent
import com.renvolia.framework.base.advert.AIMAdEvent.AdvertEventType
import app.logging3.info
import app.logging3.warning

class InterstitialLoadedCallback(view: InterstitialAdvert) : InterstitialAdLoadCallback() {

    private var view: InterstitialAdvert? = null
    /**
     * Built with the same view, so cleanUp has to clear both its own reference and this
     * callback's.
     */
    private val callback: FullScreenCallback = FullScreenCallback(view)

    init {
        this.view = view
    }

    fun cleanUp() {
        view = null
        callback.cleanUp()
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        warning(this, "onAdFailedToLoad ${adError.message}")
        view?.listeners?.forEach { it.onAdvertEvent(AIMAdEvent(AdvertEventType.FAILED)) }
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        info(this, "onAdLoaded")

        view?.interstitialAd = interstitialAd

        // With no current activity the ad is stored but is neither announced nor shown, and no
        // full-screen callback is attached to it.
        view?.lifecycleManager?.currentActivity?.let { activity ->
            interstitialAd.fullScreenContentCallback = callback
            view?.listeners?.forEach { it.onAdvertEvent(AIMAdEvent(AdvertEventType.LOADED)) }
            interstitialAd.show(activity)
        }
    }
}
