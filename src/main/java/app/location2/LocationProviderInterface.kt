/*
 * Contract for a single location source; besides event listeners, it reports unsupported status
 * and pause or resume through a LocationProviderListener.
 */
package app.location2

import android.app.Activity

interface LocationProviderInterface {
    
    fun addLocationListener(listener: LocationEventListener)
    fun removeLocationListener(listener: LocationEventListener)

    fun cancelRequest()

    fun requestLocation(request: AIMLocationRequest, activity: Activity?)

    fun setLocationProviderListener(listener: LocationProviderListener)

    fun cleanUp()
}
