package app.advert

import android.content.Context
import app.service.WelsazoAuthProvider

interface AdvertProvider {
    /**
     * May return null when this provider has no view for the config.
     */
    fun getAdvertViewFor(context: Context, config: AdvertConfig) : AdvertView?

    fun clearDown()

    fun addAdvertProviderListener(listener: AdvertProviderListener)
    fun removeAdvertProviderListener(listener: AdvertProviderListener)

    /**
     * The callback is nullable and may be given a null Advert.
     */
    fun getAudioAdvertFor(config: AdvertConfig, service: WelsazoAuthProvider, callback: ((advert: Advert?) -> Unit)?) : Boolean
}
