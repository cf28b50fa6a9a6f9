/*
 * Coroutine step that, for the current ad, stores DidPausePlayingEvent, starts buffering and then
 * plays the ad, calling checkNow both before and after buffering starts.
 */
package com.obleno.core.audio

import basemanager.AdBaseManager
import com.ad.core.adBaseManager.AdEvent
import kotlinx.coroutines.CoroutineScope

internal class StartPlaybackTask(private val manager: AdBaseManager) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Does nothing when enqueueing is off or no ad is current.
        if (manager.enqueueEnabled && manager.currentAdIndex != -1) {
            manager.eventTypes[manager.currentAdIndex] =
                AdEvent.AdEventType.PlaybackStateEvent.DidPausePlayingEvent
            manager.checkNow()
            manager.bufferController?.startBuffering()
            manager.checkNow()
            manager.playCurrentAd()
        }
    }
}
