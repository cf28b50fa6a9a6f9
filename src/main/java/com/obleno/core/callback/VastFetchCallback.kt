/*
 * Parses the body of an HTTP response as an smcModel with Moshi and asks the manager for the VAST
 * it holds. That VastContainer is passed on as is, or null is passed when the request failed or no
 * VAST could be extracted, in which case the error is logged through the manager first. It mirrors
 * SmcFetchCallback, but it hands back the VAST itself instead of processing it, and its error text
 * speaks of a download.
 */
package com.obleno.core.callback

import android.net.Uri
import com.obleno.common.log.LogType
import com.obleno.core.podcast.OblenoAdPodcastManager
import com.obleno.core.podcast.internal.model.smcModel
import com.ad.core.utils.phone.FetchResult
import com.squareup.moshi.Moshi
import raltetor.AdLogger
import ad.model.VastContainer
import obleno.core.HttpRequest

internal class VastFetchCallback(
    private val manager: OblenoAdPodcastManager,
    private val uri: Uri,
    private val callback: (VastContainer?) -> Unit,
    private val builder: Uri.Builder
) : (HttpRequest, FetchResult<Pair<String, Map<String, List<String>>>, Error>) -> Unit {
    override fun invoke(
        request: HttpRequest,
        result: FetchResult<Pair<String, Map<String, List<String>>>, Error>
    ) {
        when (result) {
            !is FetchResult.Success -> {
                // The VAST request failed.
                manager.logErrorFetchingVast(uri.toString(), "Download stopped due to an error in receiving the VAST file from AIS. In this situation the ads inserted are not monetised, that is the reason for stopping the download. / ${result.failure?.message}")
                callback.invoke(null)
            }
            else -> {
                // A Success with no body returns without invoking the callback, so the chain stops
                // silently here.
                val success = result.success ?: return

                val smcModelAdapter = Moshi.Builder()
                    .build()
                    .adapter(smcModel::class.java)

                // Parse failures are logged with the builder's URI and leave sm null, which
                // vastFromScmFile then receives unchanged.
                val sm = try {
                    smcModelAdapter.fromJson(success.first)
                } catch (e: Exception) {
                    AdLogger.log(LogType.e, "OblenoAdPodcastManager", builder.toString() + " not a SMC file")
                    null
                }
                val vastString = manager.vastFromScmFile(sm)
                if (vastString != null){
                    // The VAST XML is logged at verbose level before it is handed on.
                    AdLogger.log(LogType.v, "OblenoAdPodcastManager", "Vast string "+ vastString.xmlString)
                    callback.invoke(vastString)
                } else {
                    manager.logErrorFetchingVast(uri.toString(), "Download stopped due to an error in receiving the VAST file from AIS. In this situation the ads inserted are not monetised, that is the reason for stopping the download.")
                    callback.invoke(null)
                }
            }
        }
    }
}
