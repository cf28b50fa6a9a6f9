/*
 * Coroutine step that, for the current ad, stores DidResumePlayingEvent, stops the buffer
 * controller, plays the ad and then calls checkNow; skipped when enqueueing is off or
 * currentAdIndex is -1.
 */
package com.obleno.core.audio

import basemanager.AdBaseManager
import com.ad.core.adBaseManager.AdEvent
import kotlinx.coroutines.CoroutineScope

internal class StopPlaybackTask(private val manager: AdBaseManager) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        if (manager.enqueueEnabled && manager.currentAdIndex != -1) {
            manager.eventTypes[manager.currentAdIndex] =
                AdEvent.AdEventType.PlaybackStateEvent.DidResumePlayingEvent
            manager.bufferController?.stopBuffering()
            manager.playCurrentAd()
            manager.checkNow()
        }
    }
}
