/*
 * Advert source: builds a view for a config, which may be null, supplies audio adverts through a
 * callback with a Boolean result, and accepts initialisation listeners.
 */
package app.advert

import android.content.Context
import rk.PlaybackService

interface AdvertProvider {
    fun getAdvertViewFor(context: Context, config: AdvertConfig) : AdvertView?

    fun clearDown()

    fun addAdvertProviderListener(listener: AdvertProviderListener)
    fun removeAdvertProviderListener(listener: AdvertProviderListener)

    fun getAudioAdvertFor(config: AdvertConfig, service: PlaybackService, callback: (advert: Advert) -> Unit) : Boolean
}
