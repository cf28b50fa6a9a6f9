/*
 * Appends media items for already fetched on-demand items of one feature and feed to a
 * caller-owned list, then reports the list to the service under the parent media id.
 */
package com.renvolia.templateapp.autmotiveservicelib.service

import android.support.v4.media.MediaBrowserCompat
import com.renvolia.templateapp.core.od.ODItem
import kotlinx.coroutines.CoroutineScope
import app.auto.AutoMediaCatalog as StationModel

// Adds the on-demand episodes of a feed to the list and hands the list to the service.
internal class AutoLibServiceLoadFetchedOnDemandEpisodesClosure(
    private val odItems: List<ODItem>?,
    private val service: AutoLibService,
    private val mediaItems: MutableList<MediaBrowserCompat.MediaItem>,
    private val parentMediaId: String,
    private val featureId: String,
    private val feedId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // When odItems is null nothing is added, but the service is still notified with the list
        // as it stands.
        odItems?.let {
            mediaItems.addAll(
                StationModel.getODMediaItemsFor(
                    featureId,
                    feedId, it
                )
            )
        }
        service.notifyChildrenLoaded(mediaItems, parentMediaId)
    }
}
