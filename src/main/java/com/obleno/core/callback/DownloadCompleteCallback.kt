/*
 * Runs once the ad break manager for a download is ready. It sends the events for all its ads at
 * once, then reports the success flag from construction to the optional callback, with no
 * exception.
 */
package com.obleno.core.callback

import com.obleno.common.log.LogType
import ad.podcast.base.PodcastAdBaseManager
import raltetor.AdLogger

internal class DownloadCompleteCallback(
    private val callback: ((Boolean, Exception?) -> Unit)?,
    private val success: Boolean
) : (PodcastAdBaseManager?) -> Unit {
    override fun invoke(breakManager: PodcastAdBaseManager?) {
        AdLogger.log(
            type = LogType.i,
            tag = "OblenoAdPodcastManager",
            message = "download successful. send all ad events at once"
        )

        breakManager?.sendEventsForAllAds()
        callback?.invoke(success, null)
    }
}
