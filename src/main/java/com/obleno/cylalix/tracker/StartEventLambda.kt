/*
 * Starts media tracking with the stored duration and volume; nothing happens when mediaEvents is
 * null.
 */
package com.obleno.cylalix.tracker

import com.obleno.common.log.DefaultLogger
import cylalix.CylalixTracker

class StartEventLambda(
    private val duration: Double,
    private val volume: Float,
    private val session: CylalixTracker
) {

    fun invoke() {
        DefaultLogger.i("CylalixTracker",
            "onStart(): Calling CYLALIX audioEvents.start(duration=[$duration] sec, volume=[$volume])")
        // The duration is narrowed from Double to Float.
        session.mediaEvents?.start(duration.toFloat(), volume)
    }
}
