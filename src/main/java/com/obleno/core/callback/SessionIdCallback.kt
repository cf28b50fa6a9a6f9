/*
 * Takes the session id fetched for a decorated URI and uses manager.useVast to pick the next
 * fetch. It fetches a VAST file with PlayVastCallback or an SMC file with PlaySmcCallback, both
 * bound to the same URI, so playback follows. A null id is only logged as an error, and nothing
 * plays.
 */
package com.obleno.core.callback

import android.net.Uri
import com.obleno.common.log.LogType
import com.obleno.core.podcast.OblenoAdPodcastManager
import raltetor.AdLogger

class SessionIdCallback(
    private val manager: OblenoAdPodcastManager,
    private val uri: Uri
) : (String?) -> Unit {
    override fun invoke(sessionId: String?) {
        AdLogger.log(
            type = LogType.d,
            category = "OblenoAdPodcastManager",
            message = "Podcast aisSessionId =  $sessionId"
        )

        if (sessionId != null) {
            if (manager.useVast) {
                manager.fetchVastFile(uri, sessionId, PlayVastCallback(manager, uri))

            } else {
                manager.fetchSMCFile(uri, sessionId, PlaySmcCallback(manager, uri))
            }
        } else {
            AdLogger.log(
                type = LogType.e,
                category = "OblenoAdPodcastManager",
                message = "Failed to fetch AIS sessionId"
            )
        }
    }
}
