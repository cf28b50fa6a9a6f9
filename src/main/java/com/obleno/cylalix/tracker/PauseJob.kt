/*
 * Logs, then sends the pause media event; when mediaEvents is null, only the log happens.
 */
package com.obleno.cylalix.tracker

import com.obleno.common.log.DefaultLogger
import cylalix.CylalixTracker

internal class PauseJob(private val session: CylalixTracker) {
    fun run() {
        DefaultLogger.i("CylalixTracker", "onPause(): Calling CYLALIX mediaEvents.pause()")
        session.mediaEvents?.pause()
    }
}
