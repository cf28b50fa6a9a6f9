/*
 * Handles the HTTP response for a VAST document during a download. The body is parsed into a
 * VastContainer only to check that it builds, and if it does, the raw XML text rather than the
 * model goes to the callback. A null parse or any non-Success result is logged against the URI
 * through the manager and reported as a null string.
 */
package com.obleno.core.callback

import android.net.Uri
import obleno.core.HttpRequest
import ad.model.VastContainer
import com.ad.core.utils.phone.FetchResult
import com.obleno.core.podcast.OblenoAdPodcastManager

class DownloadVastCallback(
    private val manager: OblenoAdPodcastManager,
    private val uri: Uri,
    private val callback: (String?) -> Unit
) : (HttpRequest, FetchResult<Pair<String, Map<String, List<String>>>, Error>) -> Unit {
    override fun invoke(request: HttpRequest, result: FetchResult<Pair<String, Map<String, List<String>>>, Error>) {
        when (result) {
            is FetchResult.Success -> {
                // A Success whose payload is null enters neither branch, so the callback is not
                // called at all.
                result.success?.let {
                    val vastDataModel = VastContainer.Builder()
                        .vastXMLContentString(it.first)
                        .acceptInvalidPayload(true)
                        .build()
                    // acceptInvalidPayload(true) is set, so a null here means the body could not
                    // be turned into a container at all.
                    if (vastDataModel != null) {
                        callback(it.first)
                    } else {
                        manager.logErrorFetchingVast(
                            uri.toString(),
                            "Download stopped due to an error in receiving the VAST file from AIS." +
                                    " In this situation the ads inserted are not monetised, that is the reason for stopping the download."
                        )
                        callback(null)
                    }
                }
            }
            else -> {
                // Only this branch appends the failure's own message to the logged text.
                manager.logErrorFetchingVast(
                    uri.toString(),
                    "Download stopped due to an error in receiving the VAST file from AIS. In this situation" +
                            " the ads inserted are not monetised, that is the reason for stopping the download. / ${result.failure?.message}"
                )
                callback(null)
            }
        }
    }
}
