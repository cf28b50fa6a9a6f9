package com.renvolia.templateapp.autmotiveservicelib.service

import android.support.v4.media.MediaBrowserCompat
import app.auto.AutoMediaCatalog
import kotlinx.coroutines.CoroutineScope

/**
 * Loads on demand episodes.
 *
 * @param featureId [String] feature id
 * @param feedId [String] feed id
 * @param children [MutableList] list of children to add to
 * @param service [AutoLibService] service to notify
 * @param parentMediaId [String] parent id
 */
internal class AutoLibServiceLoadOnDemandEpisodesClosure(
    private val featureId: String,
    private val feedId: String,
    private val children: MutableList<MediaBrowserCompat.MediaItem>,
    private val service: AutoLibService,
    private val parentMediaId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Items for this feature and feed are appended after any existing children.
        children.addAll(
            AutoMediaCatalog.getODMediaItemsFor(
                featureId,
                feedId
            )
        )
        // Reports the filled list under the parent id that was requested, so the browser matches
        // it to its request.
        service.notifyChildrenLoaded(children, parentMediaId)
    }
}
