/*
 * Receives the result of one interstitial load and, on success, shows the ad at once on the view's
 * current activity, passing events to the view's listeners.
 */
package advert.view

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import com.renvolia.framework.base.advert.AIMAdEvent
import app.logging3.info
import app.logging3.warning

/**
 * InterstitialLoadCallback
 *
 * A basic AdManagerInterstitialAdLoadCallback used to manage when an interstitial advert is loaded
 *
 * @param view InterstitialAdView?
 */
class InterstitialLoadCallback(var view: InterstitialAdView?) : AdManagerInterstitialAdLoadCallback() {

    /**
     * Holds the view given at construction, so cleanUp must clear this as well for full-screen
     * events to stop.
     */
    private val fullScreenCallback = FullScreenCallback(view)

    fun cleanUp() {
        view = null
        fullScreenCallback.cleanUp()
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        warning("onAdFailedToLoad ${adError.message}")
        view?.listeners?.forEach {
            it.onAdvertEvent(AIMAdEvent(AIMAdEvent.AdvertEventType.FAILED))
        }
    }

    override fun onAdLoaded(interstitialAd: AdManagerInterstitialAd) {
        info("onAdLoaded")
        view?.interstitialAd = interstitialAd
        // The ad is stored even when no activity is current, but it is then neither shown nor
        // reported as LOADED.
        view?.lifecycleManager?.currentActivity?.let { activity ->
            interstitialAd.setFullScreenContentCallback(fullScreenCallback)

            view?.listeners?.forEach {
                it.onAdvertEvent(AIMAdEvent(AIMAdEvent.AdvertEventType.LOADED))
            }

            interstitialAd.show(activity)
        }
    }
}
