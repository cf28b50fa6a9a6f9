/*
 * Reports the third-quartile event to the tracker's media events; a null mediaEvents makes this a
 * no-op.
 */
package com.obleno.cylalix.tracker

import com.obleno.common.log.DefaultLogger
import cylalix.CylalixTracker

class ThirdQuartileLambda(
    private val session: CylalixTracker,
) {

    fun invoke() {
        DefaultLogger.i("CylalixTracker", "onThirdQuartile(): Calling CYLALIX mediaEvents.thirdQuartile()")
        session.mediaEvents?.thirdQuartile()
    }
}
