/*
 * Takes the decorated URI from the previous step and starts a session id fetch for it. A
 * SessionIdHandler carries the original, decorated and VAST URIs and the final callback.
 */
package com.obleno.core.callback

import android.net.Uri
import com.obleno.core.podcast.OblenoAdPodcastManager

internal class DecoratedUriHandler(
    private val manager: OblenoAdPodcastManager,
    private val uri: Uri,
    private val callback: ((Boolean, Exception?) -> Unit)?,
    private val vastUri: Uri
) : (Uri) -> Unit {
    override fun invoke(decoratedUri: Uri) {
        manager.fetchSessionId(
            decoratedUri,
            SessionIdHandler(uri, vastUri, decoratedUri, manager, callback)
        )
    }
}
