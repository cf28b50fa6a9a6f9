/*
 * Reports a skip to the tracker's media events, but only while isSessionActive() returns true.
 */
package com.obleno.cylalix.tracker

import com.obleno.common.log.DefaultLogger
import cylalix.CylalixTracker

class SkipEventLambda(
    private val session: CylalixTracker,
) {

    fun invoke() {
        if (session.isSessionActive()) {
            DefaultLogger.i("CylalixTracker", "onSkip(): Calling CYLALIX mediaEvents.skipped()")
            session.mediaEvents?.skipped()
        }
    }
}
