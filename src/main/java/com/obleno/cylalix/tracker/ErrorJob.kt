/*
 * Reports an ad-session error to the tracker. The error type comes from the session's creative
 * type, and the message is logged before the call.
 */
package com.obleno.cylalix.tracker

import com.obleno.common.log.DefaultLogger
import com.iab.omid.library.adswizz.adsession.CreativeType
import com.iab.omid.library.adswizz.adsession.ErrorType
import cylalix.CylalixTracker

internal class ErrorJob(
    private val session: CylalixTracker,
    private val message: String,
) {
    fun run() {
        // Determine ErrorType from CreativeType
        val errorType = if(session.creativeType == CreativeType.VIDEO)
            // Any creative type other than VIDEO maps to GENERIC.
            ErrorType.VIDEO
        else
            ErrorType.GENERIC

        DefaultLogger.e("CylalixTracker", "onError(): Calling CYLALIX adSession?.error() : $message")
        // An empty or whitespace-only message is replaced by placeholder text; a null adSession
        // skips the call.
        session.adSession?.error(errorType, if (message.isBlank()) "(null message)" else message)
    }
}
