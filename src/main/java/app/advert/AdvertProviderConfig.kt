/*
 * Open, empty base for per-provider settings, with an empty companion object that extension
 * functions can target.
 */
package app.advert

open class AdvertProviderConfig {
    companion object
}
