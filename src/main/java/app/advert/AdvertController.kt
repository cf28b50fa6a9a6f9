/*
 * Single-method contract, clearDown, that AdvertBinder implements.
 */
package app.advert

interface AdvertController {
    fun clearDown()
}
