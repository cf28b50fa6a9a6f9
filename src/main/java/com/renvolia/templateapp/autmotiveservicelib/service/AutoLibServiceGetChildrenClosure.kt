package com.renvolia.templateapp.autmotiveservicelib.service

import android.support.v4.media.MediaBrowserCompat
import app.auto.AutoMediaCatalog
import com.renvolia.templateapp.core.TemplateAppCore
import kotlinx.coroutines.CoroutineScope

/**
 * Adds station children to a list of media items.
 *
 * @param children [MutableList] list of children to add to
 * @param service [AutoLibService] service to notify
 * @param parentMediaId [String] parent id
 */
internal class AutoLibServiceGetChildrenClosure(
    private val children: MutableList<MediaBrowserCompat.MediaItem>,
    private val service: AutoLibService,
    private val parentMediaId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // With several stations the browse root lists stations; with one or zero, the single
        // station's directory is shown instead.
        if (TemplateAppCore.numberOfStations > 1) {
            children.addAll(AutoMediaCatalog.getStationsMediaItems())
            // Notifies only after the items are added, so the browser sees the full list.
            service.notifyChildrenLoaded(children, parentMediaId)
        } else {
            // With no current station the id is empty, and that is what loadStationDirectory
            // receives.
            val stationId = TemplateAppCore.currentStation?.stationId ?: ""
            service.loadStationDirectory(parentMediaId, stationId, children)
        }
    }
}
