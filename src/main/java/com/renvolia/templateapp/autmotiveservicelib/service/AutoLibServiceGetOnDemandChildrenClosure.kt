package com.renvolia.templateapp.autmotiveservicelib.service

import android.support.v4.media.MediaBrowserCompat
import app.auto.AutoMediaCatalog
import com.renvolia.templateapp.core.TemplateAppCore
import kotlinx.coroutines.CoroutineScope

/**
 * Adds on demand children to a list of media items.
 *
 * @param children [MutableList] list of children to add to
 * @param service [AutoLibService] service to notify
 * @param parentMediaId [String] parent id
 */
internal class AutoLibServiceGetOnDemandChildrenClosure(
    private val children: MutableList<MediaBrowserCompat.MediaItem>,
    private val service: AutoLibService,
    private val parentMediaId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Handle on demand
        if (TemplateAppCore.numberOfStations > 1) {
            children.addAll(AutoMediaCatalog.getStationsOnDemandBrowsableMediaItems())
            service.notifyChildrenLoaded(children, parentMediaId)
        } else {
            // Only a single station
            val stationId = TemplateAppCore.currentStation?.stationId ?: ""
            service.loadOnDemandStation(parentMediaId, stationId, children)
        }
    }
}
