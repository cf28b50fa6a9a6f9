/*
 * Binder base that pairs an advert controller with a typed, reassignable providers configuration.
 */
package app.advert

abstract class AdvertBinder<AMConfig : AdvertProvidersConfig> : android.os.Binder(), AdvertController {
    abstract var  config : AMConfig

    override abstract fun clearDown()
}
