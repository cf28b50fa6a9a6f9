/*
 * Looks up the on-demand media items of a feature by id, appends at most the first ten to a
 * caller-owned list and reports the list to the service under the parent media id.
 */
package com.renvolia.templateapp.autmotiveservicelib.service

import android.support.v4.media.MediaBrowserCompat
import kotlinx.coroutines.CoroutineScope
import app.auto.AutoMediaCatalog as StationModel

// Adds at most the first 10 on-demand items of a feature.
internal class AutoLibServiceLoadStationOnDemandEpisodesClosure(
    private val featureId: String,
    private val mediaItems: MutableList<MediaBrowserCompat.MediaItem>,
    private val service: AutoLibService,
    private val parentMediaId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // With 12 items, only indices 0 to 9 are added.
        mediaItems.addAll(StationModel.getODMediaItemsFor(featureId).let { list ->
            list.subList(0, if (list.size > 10) 10 else list.size)
        })
        service.notifyChildrenLoaded(mediaItems, parentMediaId)
    }
}
