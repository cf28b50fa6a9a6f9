/*
 * Receives the decorated podcast URI, logs it, and starts fetching a session id for it. A
 * SessionIdCallback bound to the same URI then chooses how that URI's ads are fetched.
 */
package com.obleno.core.callback

import android.net.Uri
import com.obleno.common.log.LogType
import com.obleno.core.podcast.OblenoAdPodcastManager
import raltetor.AdLogger

class DecoratedUrlCallback(
    private val manager: OblenoAdPodcastManager
) : (Uri) -> Unit {
    override fun invoke(decoratedUri: Uri) {
        AdLogger.log(
            type = LogType.d,
            category = "OblenoAdPodcastManager",
            message = "Podcast decorated url aisSessionId = $decoratedUri"
        )

        manager.fetchSessionId(decoratedUri, SessionIdCallback(manager, decoratedUri))
    }
}
