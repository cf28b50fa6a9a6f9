/*
 * Callback contract through which an AdvertView delivers advert events to its registered
 * listeners.
 */
package app.advert

import com.renvolia.framework.base.advert.AIMAdEvent

interface AdvertListener {
    fun onAdvertEvent(event: AIMAdEvent)
}
