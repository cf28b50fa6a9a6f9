package com.obleno.cylalix.tracker

import com.obleno.common.log.DefaultLogger
import cylalix.CylalixTracker as AdSession

/**
 * Reports the first quartile; does nothing when there are no media events.
 */
internal class FirstQuartileJob(private val session: AdSession) {
    fun run() {
        DefaultLogger.i("CylalixTracker", "onFirstQuartile(): Calling CYLALIX mediaEvents.firstQuartile()")
        session.mediaEvents?.firstQuartile()
    }
}
