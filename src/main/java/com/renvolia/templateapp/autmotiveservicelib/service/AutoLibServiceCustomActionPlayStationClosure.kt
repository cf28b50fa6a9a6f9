/*
 * Plays the given station from a custom action, by its catalog index when the now-playing queue
 * holds more than one item, or directly otherwise.
 */
package com.renvolia.templateapp.autmotiveservicelib.service

import app.auto.AutoMediaCatalog
import app.comparison.isGreaterThan
import com.renvolia.framework.androidauto.AndroidAutoManager
import com.renvolia.templateapp.core.startup.Startup
import kotlinx.coroutines.CoroutineScope
import playback.play

/**
 * Plays a station from a custom action.
 *
 * @param station [Startup.Station] station to play
 */
internal class AutoLibServiceCustomActionPlayStationClosure(
    private val station: Startup.Station
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val queue = AndroidAutoManager.nowPlayingQueue.playingQueue
        // A null queue or a single-item queue falls through to playing the station on its own.
        if (queue != null && queue.size.isGreaterThan(1)) {
            val index = AutoMediaCatalog.getStationIdx(station)
            // A negative index is skipped, so nothing plays then.
            if (index >= 0) AutoMediaCatalog.stations.play(index)
        } else {
            station.play()
        }
    }
}
