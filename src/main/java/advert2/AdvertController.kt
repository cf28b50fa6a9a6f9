/*
 * Contract for any object that can be told to load an advert.
 */
package advert2

interface AdvertController {

    fun loadAdvert()
}
