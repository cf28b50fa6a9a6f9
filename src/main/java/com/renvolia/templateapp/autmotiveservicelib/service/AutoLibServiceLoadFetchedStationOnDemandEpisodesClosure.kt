/*
 * Appends media items for at most ten fetched on-demand items of a feature to a caller-owned list,
 * then reports the list to the service under the parent media id.
 */
package com.renvolia.templateapp.autmotiveservicelib.service

import android.support.v4.media.MediaBrowserCompat
import com.renvolia.templateapp.core.od.ODItem
import kotlinx.coroutines.CoroutineScope
import app.auto.AutoMediaCatalog as StationModel

// Adds media items for at most the first 10 of the given on-demand items.
internal class AutoLibServiceLoadFetchedStationOnDemandEpisodesClosure(
    private val odItems: List<ODItem>?,
    private val service: AutoLibService,
    private val mediaItems: MutableList<MediaBrowserCompat.MediaItem>,
    private val parentMediaId: String,
    private val featureId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // For 25 items the cap keeps indices 0 to 9, and for 4 items it keeps all four; a null
        // list adds nothing but still notifies.
        odItems?.let { list ->
            mediaItems.addAll(
                StationModel.getODMediaItemsFor(featureId,
                    list.subList(0, if (list.size > 10) 10 else list.size)
                )
            )

        }
        service.notifyChildrenLoaded(mediaItems, parentMediaId)
    }
}
