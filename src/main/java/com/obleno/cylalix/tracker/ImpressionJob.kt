package com.obleno.cylalix.tracker

import com.obleno.common.log.DefaultLogger
import cylalix.CylalixTracker

/**
 * Will send an OMID Impression Event.
 */
internal class ImpressionJob(private val session: CylalixTracker) {
    /**
     * The impression goes out at most once per session and never after it finished; the flag is
     * set even when adEvents is null.
     */
    fun run() {
        // Make sure session hasn't finished, and impression hasn't already been sent
        if (!session.isFinished && !session.sentImpression) {
            DefaultLogger.i("CylalixTracker", "onImpression(): Calling CYLALIX adEvents.impressionOccurred()")

            session.adEvents?.impressionOccurred()
            session.sentImpression = true
            session.logImpressionOk()
        }
        // Otherwise, log about it
        else {
            session.logImpressionError()
            DefaultLogger.d(
                "CylalixTracker", "onImpression(): SESSION FINISHED " +
                        "or Impression event already sent (NOT calling CYLALIX impression event)"
            )
        }
    }
}
