/*
 * Prepares the car media session for a chosen station by publishing the catalog's current station
 * map to the manager, setting the now-playing queue and the chosen station's index, then calling
 * the optional callback. Setup for the station's source runs in a separate main-thread coroutine
 * that is not awaited, so it may finish after the callback.
 */
package com.renvolia.templateapp.autmotiveservicelib.service

import com.renvolia.framework.androidauto.AndroidAutoManager
import com.renvolia.framework.androidauto.QueueHelper
import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.base.player.NotificationDetail
import com.renvolia.templateapp.core.startup.Startup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.auto.AutoMediaCatalog as StationModel

// Prepares the station queue and a stopped playback state for the given station.
internal class AutoLibServicePreLoadCurrentStationClosure(
    private val station: Startup.Station,
    private val service: AutoLibService,
    private val onComplete: (() -> Unit)?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        AndroidAutoManager.mCurrentList = StationModel.currentStationsMediaItemMap
        val list = ArrayList(StationModel.currentStationsMediaItemMap.values)
        // Without a source for the service, manager setup is skipped, but the queue, index and
        // callback still run.
        station.sourceForService?.let { source ->
            CoroutineScope(Dispatchers.Main).launch {
                AndroidAutoManager.init(
                    station,
                    source
                )

                // An empty notification and a stopped state at position 0 are posted only when
                // init left a current source.
                AndroidAutoManager.currentSource?.let { src ->
                    AndroidAutoManager.updateNotification(
                        NotificationDetail()
                    )
                    AndroidAutoManager.setMediaSessionPlaybackState(
                        AIMPlayerEvent.PlaybackState.STOPPED,
                        src,
                        0L
                    )
                }
            }
        }
        service.updateNowPlayingQueue(QueueHelper.convertToQueue(list), "MEDIA_ID_STATIONS")
        // A negative index leaves the previous queue index unchanged.
        StationModel.getStationIdx(station).let { stationIdx ->
            if (stationIdx >= 0) AndroidAutoManager.mCurrentIndexOnQueue = stationIdx
        }
        onComplete?.invoke()
    }
}
