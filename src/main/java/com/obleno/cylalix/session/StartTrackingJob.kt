package com.obleno.cylalix.session

import cylalix.CylalixTracker as TrackingSession

/**
 * Starts tracking on the given session when run.
 */
internal class StartTrackingJob(
    private val session: TrackingSession,
) {

    fun run() {
        session.startTracking()
    }

}
