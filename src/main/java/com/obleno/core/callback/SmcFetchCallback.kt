/*
 * Handles the HTTP response of a metadata (SMC) request. The body is parsed as JSON into an
 * smcModel with Moshi, and the manager extracts a VAST from it. That VAST is processed with
 * autoStart off, and the resulting base manager reaches the callback through
 * AdBaseManagerCallback. A failed request, or a body that yields no VAST, is logged through the
 * manager and reported with the shared exception and a null manager.
 */
package com.obleno.core.callback

import android.net.Uri
import com.obleno.common.log.LogType
import com.obleno.core.podcast.OblenoAdPodcastManager
import com.obleno.core.podcast.internal.model.smcModel
import com.ad.core.utils.phone.FetchResult
import com.squareup.moshi.Moshi
import raltetor.AdLogger
import ad.podcast.base.PodcastAdBaseManager
import obleno.core.HttpRequest

internal class SmcFetchCallback(
    private val manager: OblenoAdPodcastManager,
    private val uri: Uri,
    private val callback: (PodcastAdBaseManager?, Exception?) -> Unit,
    private val builder: Uri.Builder
) : (HttpRequest, FetchResult<Pair<String, Map<String, List<String>>>, Error>) -> Unit {
    override fun invoke(
        request: HttpRequest,
        result: FetchResult<Pair<String, Map<String, List<String>>>, Error>
    ) {
        val exception = Exception("Playback stopped due to an error in receiving the Metadata file from AIS. In this situation the ads inserted are not monetised, that is the reason for stopping the playback.")
        when (result) {
            !is FetchResult.Success -> {
                // The SMC request failed.
                AdLogger.log(LogType.e, "OblenoAdPodcastManager", "error fetching SMC - $exception / ${result.failure?.message}" )
                manager.logErrorFetchingVast(uri.toString(), "$exception / ${result.failure?.message}")
                callback.invoke(null, exception)
            }
            else -> {
                // A Success with no body returns without invoking the callback at all.
                val success = result.success ?: return
                val smcModelAdapter = Moshi.Builder()
                    .build()
                    .adapter(smcModel::class.java)

                // Malformed JSON is logged with the builder's URI and becomes null, so
                // vastFromScmFile receives that null unchanged.
                val sm = try {
                    smcModelAdapter.fromJson(success.first)
                } catch (e: Exception) {
                    AdLogger.log(LogType.e, "OblenoAdPodcastManager", builder.toString() + " not a SMC file")
                    null
                }
                val vastString = manager.vastFromScmFile(sm)
                if (vastString != null){
                    // AdBaseManagerCallback supplies the null exception when the processed manager
                    // comes back.
                    manager.processVast(vastString, autoStart = false, callback = AdBaseManagerCallback(callback))
                } else {
                    manager.logErrorFetchingVast(uri.toString(), "Playback stopped due to an error in receiving the Metadata file from AIS. In this situation the ads inserted are not monetised, that is the reason for stopping the playback.")
                    callback.invoke(null, exception)
                }
            }
        }
    }
}
