package com.obleno.datacollector.payload

import android.location.Location
import app.datacollector.sensing.LocationTracker

/**
 * Coroutine body that performs a single
 * [LocationTracker.makeTrackingCallSuspendable] call.
 */
class TrackingCallRunner(
    private val client: LocationTracker,
    private val location: Location?
) {
    /**
     * Passes the possibly null location straight to the tracker.
     */
    suspend fun run() {
        client.makeTrackingCallSuspendable(location)
    }
}
