package com.renvolia.templateapp.autmotiveservicelib.service

import app.auto.AutoMediaCatalog
import com.renvolia.framework.androidauto.AndroidAutoManager
import com.renvolia.framework.androidauto.QueueHelper
import com.renvolia.templateapp.core.startup.Startup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import rk.PlaybackService
import playback.play

/**
 * Handles search results.
 *
 * @param results [List] list of search results returned
 * @param service [AutoLibService] service whose queue is updated
 */
internal class AutoLibServiceHandleSearchResultsClosure(
    private val results: List<PlaybackService>,
    private val service: AutoLibService
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        AutoMediaCatalog.searchListById = AutoMediaCatalog.createMediaMetaDataForSearchResults(results)
        val q = QueueHelper.convertToQueue(AutoMediaCatalog.searchListById.values)
        val queue = ArrayList(q)
        // The current list must be the same map the queue was built from, so queue positions
        // resolve to these results.
        AndroidAutoManager.mCurrentList = AutoMediaCatalog.searchListById
        service.updateNowPlayingQueue(queue, "MEDIA_ID_SEARCH")

        // Resets the queue position to the first result, matching the item started below.
        AndroidAutoManager.mCurrentIndexOnQueue = 0

        // Automatically start playing the first item
        CoroutineScope(Dispatchers.Main).launch {
            // Handle station specific items
            val first = results[0]
            // A station result may belong to a different station than the current one, so that
            // switch happens before playback starts.
            if (first is Startup.Station) {
                val id = first.id
                if (id != null) {
                    // Switch to the relevant station
                    if (!AutoMediaCatalog.isCurrentStation(id)) {
                        AutoMediaCatalog.switchStationTo(id)
                    }
                }
            }
            // Runs on the main dispatcher after the queue has been updated, so playback starts
            // against the new queue.
            results.play(0)
        }
    }
}
