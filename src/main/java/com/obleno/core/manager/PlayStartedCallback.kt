/*
 * Reads DVR buffer info from a play-started response and hands it to every registered listener.
 * Listeners are notified on every path. They get null buffer info when the fetch failed or the
 * body held no parsable metadata, so they cannot tell these cases apart.
 */
package com.obleno.core.manager

import raltetor.AdLogger
import obleno.core.HttpRequest
import com.ad.core.streaming.DvrBufferInfo
import com.ad.core.streaming.DvrMetadata
import com.ad.core.utils.phone.FetchResult
import com.obleno.common.log.LogType
import com.obleno.core.streaming.OblenoAdStreamManager

class PlayStartedCallback(private val streamManager: OblenoAdStreamManager) :
    (HttpRequest, FetchResult<Pair<Any?, Map<String?, List<String>>>, Error>) -> Unit {
    override fun invoke(request: HttpRequest, result: FetchResult<Pair<Any?, Map<String?, List<String>>>, Error>) {
        // This stays null unless a Success body parses into metadata.
        var bufferInfo: DvrBufferInfo? = null
        if (result is FetchResult.Success) {
            val dvrMetadata = result.success?.let { DvrMetadata.fromJson(it.first as String?) }
            if (dvrMetadata != null) {
                AdLogger.log(
                    LogType.d,
                    "OblenoAdStreamManager",
                    "onPlayStarted dvrMetadata=${dvrMetadata} "
                )
                bufferInfo = dvrMetadata.bufferInfo
            }
        } else {
            AdLogger.log(
                LogType.e,
                "OblenoAdStreamManager",
                "onPlayStarted error on dvr metadata=${result.failure?.message}"
            )
        }

        // This runs after failures too, so each listener is called once per response.
        for (listener in streamManager.listenerList) {
            listener.onDvrMetadataReceived(streamManager, bufferInfo)
        }
    }
}
