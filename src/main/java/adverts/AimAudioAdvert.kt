/*
 * Wraps an ad from the AIM provider as an audio Advert. init captures the ad and its parsed audio
 * URL, and marking the advert loaded reports it back to AdProviderAIM.
 */
package adverts

import ads.Advert as IAdvert
import android.net.Uri
import com.renvolia.framework.adverts.aim.AdProviderAIM
import app.advert.Advert

class AimAudioAdvert : Advert {

    private var advert: IAdvert? = null
    var uri: Uri? = null

    fun init(advert: IAdvert) {
        this.advert = advert
        // A null audioUrl leaves uri unchanged, including any value set by an earlier init.
        advert.audioUrl?.let { urlString ->
            uri = Uri.parse(urlString)
        }
    }

    override fun getID(): String? = advert?.id

    override fun getDuration(): Long = super.getDuration()

    override fun getMediaUri(): Uri? = uri

    override fun getMimeType(): String = "audio/mpeg"

    override fun setAdvertLoaded() {
        advert?.let {
            AdProviderAIM.recordAdvertLoaded(it)
        }
    }
}
