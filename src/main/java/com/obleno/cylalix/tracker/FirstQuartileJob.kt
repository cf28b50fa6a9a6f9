/*
 * Logs, then sends the first-quartile media event; a null mediaEvents means only the log line
 * happens.
 */
package com.obleno.cylalix.tracker

import com.obleno.common.log.DefaultLogger
import cylalix.CylalixTracker

internal class FirstQuartileJob(private val session: CylalixTracker) {
    fun run() {
        DefaultLogger.i("CylalixTracker", "onFirstQuartile(): Calling CYLALIX mediaEvents.firstQuartile()")
        session.mediaEvents?.firstQuartile()
    }
}
