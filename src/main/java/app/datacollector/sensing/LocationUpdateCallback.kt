package app.datacollector.sensing

import android.location.Location
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

internal class LocationUpdateCallback(
    private val locationTracker: LocationTracker
) : LocationCallback() {

    override fun onLocationResult(locationResult: LocationResult) {
        super.onLocationResult(locationResult)
        // Prefers the first location in the batch and falls back to lastLocation; if both are null
        // no tracking call is made.
        val currentLocation: Location? =
            locationResult.locations.firstOrNull() ?: locationResult.lastLocation
        currentLocation?.let { locationTracker.makeTrackingCall(currentLocation) }
    }
}
