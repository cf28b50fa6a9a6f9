/*
 * Ends CYLALIX tracking: finishes any ad session, marks the tracker finished, then resets media
 * events.
 */
package com.obleno.cylalix.tracker

import com.obleno.common.log.DefaultLogger
import cylalix.CylalixTracker

class ShutdownLambda(
    private val session: CylalixTracker,
) {

    fun invoke() {
        DefaultLogger.d("CylalixTracker", "shutdown(): Calling CYLALIX adSession.finish()")
        session.adSession?.let { adSession ->
            session.logSessionFinish()
            adSession.finish()
        }
        // Set even when no ad session existed.
        session.isFinished = true
        session.mediaEvents?.reset()
    }
}
