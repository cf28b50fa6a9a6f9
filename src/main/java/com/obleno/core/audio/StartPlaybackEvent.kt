/*
 * Coroutine step that marks the current ad as about to buffer: it stores WillStartBufferingEvent
 * at the current index, calls checkNow, reports that state with the ad, then starts buffering.
 */
package com.obleno.core.audio

import ads.tracking.AdStateEvent
import basemanager.AdBaseManager
import com.ad.core.adBaseManager.AdEvent
import kotlinx.coroutines.CoroutineScope

internal class StartPlaybackEvent(private val manager: AdBaseManager) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Skipped when enqueueing is off or no ad is current.
        if (manager.enqueueEnabled && manager.currentAdIndex != -1) {
            manager.eventTypes[manager.currentAdIndex] =
                AdEvent.AdEventType.PlaybackStateEvent.WillStartBufferingEvent
            manager.checkNow()
            // The event is built after the array write, so it carries the type just stored.
            manager.notifyEvent(
                AdStateEvent(manager.eventTypes[manager.currentAdIndex], manager.ads[manager.currentAdIndex])
            )
            manager.bufferController?.startBuffering()
        }
    }
}
