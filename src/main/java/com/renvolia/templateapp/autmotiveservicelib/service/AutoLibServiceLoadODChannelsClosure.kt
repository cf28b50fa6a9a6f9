package com.renvolia.templateapp.autmotiveservicelib.service

import android.support.v4.media.MediaBrowserCompat
import app.auto.AutoMediaCatalog
import com.renvolia.templateapp.core.startup.Startup
import kotlinx.coroutines.CoroutineScope

/**
 * Loads on demand channels.
 *
 * @param channels [List] channels to load
 * @param stationId [String] station id
 * @param featureId [String] feature id
 * @param children [MutableList] list of children to add to
 * @param service [AutoLibService] service to notify
 * @param parentMediaId [String] parent id
 */
internal class AutoLibServiceLoadODChannelsClosure(
    private val channels: List<Startup.Station.Feed>,
    private val stationId: String,
    private val featureId: String,
    private val children: MutableList<MediaBrowserCompat.MediaItem>,
    private val service: AutoLibService,
    private val parentMediaId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Appends to whatever children already holds; items already in the list are kept ahead of
        // the channels.
        children.addAll(
            AutoMediaCatalog.getODChannelsMediaItemsFor(
                channels,
                stationId,
                featureId
            )
        )
        // Called only after the channel items are added, so the list passed on is complete for
        // this parent.
        service.notifyChildrenLoaded(children, parentMediaId)
    }
}
