/*
 * Contract for a location manager: register listeners, start a default or specific request, cancel
 * it, and clear it down.
 */
package app.location2

import android.app.Activity

interface LocationManagerInterface {

    fun addLocationListener(listener: LocationEventListener)
    fun removeLocationListener(listener: LocationEventListener)

    fun cancelRequest()

    fun clearDown()

    fun requestLocation()

    fun requestLocation(request: AIMLocationRequest, activity: Activity?)
}
