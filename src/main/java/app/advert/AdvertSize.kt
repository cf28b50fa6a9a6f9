/*
 * Advert dimension made of two integers, x and y, used in an advert config's size list.
 */
package app.advert

interface AdvertSize {
    val x: Int
    val y: Int
}
