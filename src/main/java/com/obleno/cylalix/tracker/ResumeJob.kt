/*
 * Logs, then sends the resume media event; when mediaEvents is null, only the log happens.
 */
package com.obleno.cylalix.tracker

import com.obleno.common.log.DefaultLogger
import cylalix.CylalixTracker

internal class ResumeJob(private val session: CylalixTracker) {
    fun run() {
        DefaultLogger.i("CylalixTracker", "onResume(): Calling CYLALIX mediaEvents.resume()")
        session.mediaEvents?.resume()
    }
}
