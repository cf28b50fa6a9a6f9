/*
 * Logs, then sends the midpoint media event; when mediaEvents is null, only the log happens.
 */
package com.obleno.cylalix.tracker

import com.obleno.common.log.DefaultLogger
import cylalix.CylalixTracker

internal class MidpointJob(private val session: CylalixTracker) {
    fun run() {
        DefaultLogger.i("CylalixTracker", "onMidpoint(): Calling CYLALIX mediaEvents.midPoint()")
        session.mediaEvents?.midpoint()
    }
}
