package advert.view

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.renvolia.framework.base.advert.AIMAdEvent

/**
 * FullScreenCallback
 *
 * A basic FullScreenContentCallback used to manage the interstitial advert events
 *
 * @param view InterstitialAdView?
 */
class FullScreenCallback(var view: InterstitialAdView?) : FullScreenContentCallback() {

    /**
     * Called from InterstitialLoadCallback.cleanUp, so a replaced or cleared-down load stops
     * reporting to the view's listeners.
     */
    fun cleanUp() {
        view = null
    }

    override fun onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        view?.listeners?.forEach {
            it.onAdvertEvent(AIMAdEvent(AIMAdEvent.AdvertEventType.CLOSED))
        }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        // Called when fullscreen content failed to show.
        view?.listeners?.forEach {
            it.onAdvertEvent(AIMAdEvent(AIMAdEvent.AdvertEventType.FAILED))
        }
    }

    override fun onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        view?.listeners?.forEach {
            it.onAdvertEvent(AIMAdEvent(AIMAdEvent.AdvertEventType.OPENED))
        }
    }
}
