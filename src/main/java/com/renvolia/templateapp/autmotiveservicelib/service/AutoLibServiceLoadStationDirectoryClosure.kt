/*
 * Builds a station's browse directory in a caller-owned list, with the live station entry first
 * and the station's on-demand feature entries after it, then reports the list to the service under
 * the parent media id.
 */
package com.renvolia.templateapp.autmotiveservicelib.service

import android.support.v4.media.MediaBrowserCompat
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import kotlinx.coroutines.CoroutineScope
import app.auto.AutoMediaCatalog as StationModel

// Builds a station's directory: the live item first, then its on-demand features.
internal class AutoLibServiceLoadStationDirectoryClosure(
    private val stationId: String,
    private val mediaItems: MutableList<MediaBrowserCompat.MediaItem>,
    private val service: AutoLibService,
    private val parentMediaId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The latest-episode string falls back to empty when the language feed has none.
        val currentStationsODFesMItems = StationModel.getStationsODFeatureMediaItems(
            stationId,
            LanguagesFeedRepo.strings.podcasts_latest_episode ?: ""
        )
        val hasODFeatures = currentStationsODFesMItems.isNotEmpty()
        // The live entry is given the listen-live string only when on-demand features exist, and
        // null otherwise; a station id that matches no station yields no live entry at all.
        val liveStationMediaItem = TemplateAppCore.getStationWithId(stationId)?.let { station ->
            StationModel.getStationDirectoryStationMediaItem(
                station,
                if (hasODFeatures) LanguagesFeedRepo.strings.listen_live else null
            )
        }

        liveStationMediaItem?.let { mediaItems.add(it) }
        mediaItems.addAll(currentStationsODFesMItems)
        service.notifyChildrenLoaded(mediaItems, parentMediaId)
    }
}
