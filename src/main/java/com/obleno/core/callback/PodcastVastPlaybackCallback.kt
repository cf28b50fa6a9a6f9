/*
 * Handles the HTTP response for a VAST document used for playback. A body that parses is passed to
 * handleVast with forOnDemand set to true, inside an AdvertService that carries the caller's
 * callback. A body that does not parse, or a failed request, is logged against the URI and
 * reported to the callback as a null manager with an exception.
 */
package com.obleno.core.callback

import android.net.Uri
import obleno.core.HttpRequest
import ad.model.VastContainer
import ad.playback.AdBreakManager
import com.ad.core.utils.phone.FetchResult
import com.obleno.core.podcast.OblenoAdPodcastManager

class PodcastVastPlaybackCallback(
    private val manager: OblenoAdPodcastManager,
    private val uri: Uri,
    private val callback: (AdBreakManager?, Exception?) -> Unit
) : (HttpRequest, FetchResult<Pair<String, Map<String, List<String>>>, Error>) -> Unit {
    override fun invoke(request: HttpRequest, result: FetchResult<Pair<String, Map<String, List<String>>>, Error>) {
        val errorMessage = "Playback stopped due to an error in receiving the VAST file from AIS. In this situation" +
                " the ads inserted are not monetised, that is the reason for stopping the playback."
        // The exception is built up front, so both error branches report the same message. The
        // failure's own message reaches only the log.
        val exception = Exception(errorMessage)
        when (result) {
            is FetchResult.Success -> {
                // A Success whose payload is null calls neither handleVast nor the callback.
                result.success?.let {
                    val vastDataModel = VastContainer.Builder()
                        .vastXMLContentString(it.first)
                        .acceptInvalidPayload(true)
                        .build()
                    if (vastDataModel != null) {
                        val advertService = AdvertService(callback)
                        manager.handleVast(vastDataModel, true, advertService)
                    } else {
                        manager.logErrorFetchingVast(uri.toString(), errorMessage)
                        callback(null, exception)
                    }
                }
            }
            else -> {
                manager.logErrorFetchingVast(uri.toString(), "$errorMessage / ${result.failure?.message}")
                callback(null, exception)
            }
        }
    }
}
