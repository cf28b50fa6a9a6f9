/*
 * Forwards the full-screen callbacks of a loaded interstitial to the listeners of the
 * InterstitialAdvert it holds: dismissed becomes CLOSED, failed to show becomes FAILED, and shown
 * becomes OPENED.
 */
package adverts.admob

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.renvolia.framework.base.advert.AIMAdEvent
import com.renvolia.framework.base.advert.AIMAdEvent.AdvertEventType

internal class FullScreenCallback(view: InterstitialAdvert) : FullScreenContentCallback() {

    private var view: InterstitialAdvert? = null

    init {
        this.view = view
    }

    /**
     * Once the view reference is dropped, every callback below becomes a no-op.
     */
    fun cleanUp() {
        view = null
    }

    override fun onAdDismissedFullScreenContent() {
        view?.listeners?.forEach { it.onAdvertEvent(AIMAdEvent(AdvertEventType.CLOSED)) }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        view?.listeners?.forEach { it.onAdvertEvent(AIMAdEvent(AdvertEventType.FAILED)) }
    }

    override fun onAdShowedFullScreenContent() {
        view?.listeners?.forEach { it.onAdvertEvent(AIMAdEvent(AdvertEventType.OPENED)) }
    }
}
