/*
 * Binder base for an advert provider that carries a typed, reassignable provider config; it
 * redeclares every AdvertProvider member as abstract, so subclasses must implement all of them.
 */
package app.advert

import android.content.Context
import rk.PlaybackService

abstract class AdvertProviderBinder<APConfig : AdvertProviderConfig> : android.os.Binder(), AdvertProvider {
    abstract var config : APConfig

    /**
     * Inside an implementation, the parameter named config hides the class property, so the
     * property must be reached as this.config.
     */
    abstract override fun getAdvertViewFor(
        context: Context,
        config: AdvertConfig
    ): AdvertView?

    abstract override fun clearDown()
    abstract override fun addAdvertProviderListener(listener: AdvertProviderListener)
    abstract override fun removeAdvertProviderListener(listener: AdvertProviderListener)
    abstract override fun getAudioAdvertFor(config: AdvertConfig, service: PlaybackService, callback: (advert: Advert) -> Unit): Boolean
}
