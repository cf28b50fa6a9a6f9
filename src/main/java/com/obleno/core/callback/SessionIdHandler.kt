/*
 * Continues the chain once a session id is known. With an id, the manager fetches the VAST file
 * into a VastFileFetchedCallback when shouldFetchVast is set, and otherwise fetches the SMC file
 * into a VastDownloadHandler. Both receive the request, SMC and VAST URIs and the final callback.
 * A null id ends the chain by reporting false with an exception.
 */
package com.obleno.core.callback

import android.net.Uri
import com.obleno.core.podcast.OblenoAdPodcastManager

internal class SessionIdHandler(
    private val uri: Uri,
    private val vastUri: Uri,
    private val smcUri: Uri,
    private val manager: OblenoAdPodcastManager,
    private val callback: ((Boolean, Exception?) -> Unit)?
) : (String?) -> Unit {
    override fun invoke(sessionId: String?) {
        if (sessionId != null) {
            if (manager.shouldFetchVast) {
                manager.fetchVastFileWithContinuation(
                    uri,
                    sessionId,
                    VastFileFetchedCallback(
                        vastUri,
                        uri,
                        smcUri,
                        manager,
                        callback
                    )
                )
            } else {
                manager.fetchSmcFileWithContinuation(
                    uri,
                    sessionId,
                    VastDownloadHandler(uri, smcUri, vastUri, manager, callback)
                )
            }
        } else {
            callback?.invoke(
                false,
                Exception("Could not generate session Id")
            )
        }
    }
}
