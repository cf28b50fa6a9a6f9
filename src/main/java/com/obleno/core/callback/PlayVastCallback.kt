/*
 * Ends the VAST path chosen by SessionIdCallback. With no exception, the supplied break manager,
 * even a null one, replaces the manager's current one, and then the URI is played. With an
 * exception, only its message is logged, and nothing is played.
 */
package com.obleno.core.callback

import android.net.Uri
import com.obleno.common.log.LogType
import ad.podcast.base.PodcastAdBaseManager
import com.obleno.core.podcast.OblenoAdPodcastManager
import raltetor.AdLogger

class PlayVastCallback(
    private val manager: OblenoAdPodcastManager,
    private val uri: Uri
) : (PodcastAdBaseManager?, Exception?) -> Unit {
    override fun invoke(breakManager: PodcastAdBaseManager?, exception: Exception?) {
        if (exception == null) {
            manager.adBreakManager = breakManager
            AdLogger.log(
                type = LogType.d,
                tag = "OblenoAdPodcastManager",
                message = "Play $uri VAST"
            )
            this.manager.play(uri)
        } else {
            AdLogger.log(
                type = LogType.e,
                tag = "OblenoAdPodcastManager",
                message = exception.message ?: ""
            )
        }
    }
}
