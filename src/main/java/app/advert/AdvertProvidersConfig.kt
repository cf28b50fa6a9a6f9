/*
 * Open base settings holding a nullable, overridable list of advert providers.
 */
package app.advert

open class AdvertProvidersConfig (
    open var providers : List<AdvertProvider>?
) {
    companion object
}
