/*
 * Notification that an advert provider has finished initialising, registered through
 * AdvertProvider's listener methods.
 */
package app.advert

interface AdvertProviderListener {
    fun onInitialised()
}
