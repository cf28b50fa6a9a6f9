/*
 * Relays events from LocationManager to the rest of the app. init stores the strings and registers
 * this object. Each event then updates the location LiveData when it is an UPDATED event, and
 * every event is passed on to this object's own listeners. cleanUp unregisters from
 * LocationManager and drops all listeners. requestLastKnownLocation asks LocationManager for the
 * last known location and uses the stored strings for the progress and permission prompts.
 */
package app.location4

import android.app.Activity
import android.location.Location
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.location2.LocationEventListener
import app.location2.AIMLocationRequest
import app.permission.PermissionRationaleText
import app.logging3.debug
import com.renvolia.framework.base.location.AIMLocationEvent
import com.renvolia.framework.base.location.RequestType
import com.renvolia.framework.location.LocationManager
import com.renvolia.templateapp.core.languages.Languages
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Repository for accessing location updates.
 *
 */

object LocationRepository : LocationEventListener {

    private var strings: Languages.Language.Strings? = null

    /**
     * Set only by UPDATED events. Assigning value calls setValue, which must run on the main
     * thread, so location events are expected to arrive there.
     */
    var location: MutableLiveData<Location> = MutableLiveData<Location>()

    /**
     * CopyOnWriteArrayList iterates over a snapshot, so a listener can add or remove listeners
     * while being notified without a ConcurrentModificationException.
     */
    private val listeners = CopyOnWriteArrayList<LocationEventListener>()

    // Event handling for internal listeners
    private fun notifyListeners(evt: AIMLocationEvent) {
        listeners.forEach { it.locationEventReceived(evt) }
    }

    fun addLocationListener(listener: LocationEventListener) {
        // Adding the same listener twice has no effect.
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    /**
     * Does not reset strings or the last location value. Call init again to resume receiving
     * events.
     */
    fun cleanUp() {
        LocationManager.removeLocationListener(this)
        listeners.clear()
    }

    fun init(strings: Languages.Language.Strings) {
        debug(this, "Init")
        this.strings = strings
        LocationManager.addLocationListener(this)
    }

    override fun locationEventReceived(evt: AIMLocationEvent) {
        when (evt.event) {
            AIMLocationEvent.LocationEventType.UPDATED -> {
                // Update our LiveData location
                location.value = evt.location
            }
            else -> {
                // Not currently doing anything with other event types
            }
        }
        // Every event type reaches the listeners, not only UPDATED, and it does so after the
        // LiveData has been updated.
        notifyListeners(evt)
    }

    // Event handling for internal listeners
    fun removeLocationListener(listener: LocationEventListener) {
        listeners.remove(listener)
    }

    fun requestLastKnownLocation(activity: Activity?) {
        // Before init, strings is null, so the progress and permission texts fall back to empty
        // strings.
        LocationManager.requestLocation(
            AIMLocationRequest(
                RequestType.LAST_KNOWN_LOCATION, Bundle(), strings?.obtaining_location ?: "",
                PermissionRationaleText(
                    strings?.android_permissions_location_request ?: "",
                    strings?.android_permissions_confirmation ?: "",
                    strings?.android_permissions_retry ?: ""
                ), true, 1
            ),
            activity
        )
    }

}
