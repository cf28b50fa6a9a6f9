/*
 * Ends the SMC path chosen by SessionIdCallback. When no exception arrives, it stores the given
 * break manager on the manager, even if that manager is null, logs, and plays the URI. Otherwise
 * it only logs the exception message, or an empty string when the message is null.
 */
package com.obleno.core.callback

import android.net.Uri
import com.obleno.common.log.LogType
import ad.podcast.base.PodcastAdBaseManager
import com.obleno.core.podcast.OblenoAdPodcastManager
import raltetor.AdLogger

class PlaySmcCallback(
    private val manager: OblenoAdPodcastManager,
    private val uri: Uri
) : (PodcastAdBaseManager?, Exception?) -> Unit {
    override fun invoke(breakManager: PodcastAdBaseManager?, exception: Exception?) {
        if (exception == null) {
            manager.adBreakManager = breakManager
            AdLogger.log(
                type = LogType.d,
                tag = "OblenoAdPodcastManager",
                message = "Play $uri SMC"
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
