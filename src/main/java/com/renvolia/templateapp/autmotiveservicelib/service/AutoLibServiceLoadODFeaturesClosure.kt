package com.renvolia.templateapp.autmotiveservicelib.service

import android.support.v4.media.MediaBrowserCompat
import app.auto.AutoMediaCatalog
import kotlinx.coroutines.CoroutineScope

/**
 * Loads on demand features.
 *
 * @param stationId [String] station id
 * @param children [MutableList] list of children to add to
 * @param service [AutoLibService] service to notify
 * @param parentMediaId [String] parent id
 */
internal class AutoLibServiceLoadODFeaturesClosure(
    private val stationId: String,
    private val children: MutableList<MediaBrowserCompat.MediaItem>,
    private val service: AutoLibService,
    private val parentMediaId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Appends feature items for the station; existing entries in children are not removed.
        children.addAll(
            AutoMediaCatalog.getODFeatureMediaItems(
                stationId
            )
        )
        // Notifies once, after the add, with the same list that was filled.
        service.notifyChildrenLoaded(children, parentMediaId)
    }
}
