package com.obleno.cylalix.tracker

import com.obleno.common.log.DefaultLogger
import cylalix.CylalixTracker as AdSession

class ThirdQuartileLambda(
    private val session: AdSession,
) {

    fun invoke() {
        DefaultLogger.i("CylalixTracker", "onThirdQuartile(): Calling CYLALIX mediaEvents.thirdQuartile()")
        // A null mediaEvents makes this a no-op, so the quartile is dropped silently.
        session.mediaEvents?.thirdQuartile()
    }
}
