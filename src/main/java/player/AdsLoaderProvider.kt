package player

import app.logging3.debug
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.ads.AdsLoader
import com.google.android.exoplayer2.Player
import com.renvolia.framework.base.player.AIMPlayerEvent
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader

/**
 * Ad loader provider which provides the instance of the
 * [DefaultMediaSourceFactory.AdsLoaderProvider] responsible
 * for providing the [AdsLoader] used by ANY media loaded
 * by [player]
 *
 * @param player the application [y2_2] instance to load the ad against
 */
class AdsLoaderProvider(
    val player: Player,
    var eventCallback: ((AIMPlayerEvent) -> Unit)? = null
) : DefaultMediaSourceFactory.AdsLoaderProvider {

    /**
     * LOADED is reported as AD_STARTED and ALL_ADS_COMPLETED as AD_COMPLETE; every other ad event
     * is only logged.
     */
    private fun AdsLoaderProvider.handleAdEvent(adEvent: AdEvent) {
        debug(this, adEvent.toString())
        when(adEvent.type) {
            AdEvent.AdEventType.LOADED -> eventCallback?.invoke(AIMPlayerEvent(this, AIMPlayerEvent.PlayerEvent.AD_STARTED))
            AdEvent.AdEventType.ALL_ADS_COMPLETED -> eventCallback?.invoke(AIMPlayerEvent(this, AIMPlayerEvent.PlayerEvent.AD_COMPLETE))
            else -> {}
        }
    }

    private var adsLoader: ImaAdsLoader? = null

    /**
     * Returns null until AppContextHolder has a live context, so media then loads with no ads.
     */
    override fun getAdsLoader(adsConfiguration: MediaItem.AdsConfiguration): AdsLoader? =
        adsLoader ?: AppContextHolder.getContext()?.let { context ->
            ImaAdsLoader
                .Builder(context)
                .setAdEventListener { adEvent -> handleAdEvent(adEvent) }
                .build()
                .apply { setPlayer(this@AdsLoaderProvider.player) }
                .also { adsLoader = it }
        }
}
