/*
 * Runs a single call that starts tracking on the given tracker session.
 */
package com.obleno.cylalix.session

import cylalix.CylalixTracker

internal class StartTrackingJob(
    private val session: CylalixTracker,
) {

    fun run() {
        session.startTracking()
    }

}
