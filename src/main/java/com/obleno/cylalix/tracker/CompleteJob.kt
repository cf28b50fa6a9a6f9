/*
 * Logs, then sends the complete media event; when mediaEvents is null, only the log happens.
 */
package com.obleno.cylalix.tracker

import com.obleno.common.log.DefaultLogger
import cylalix.CylalixTracker

internal class CompleteJob(private val session: CylalixTracker) {
    fun run() {
        DefaultLogger.i("CylalixTracker", "onComplete(): Calling CYLALIX mediaEvents.complete()")
        session.mediaEvents?.complete()
    }
}
