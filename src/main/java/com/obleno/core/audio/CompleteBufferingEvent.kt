/*
 * Coroutine step that marks the current ad as finished buffering: it stores
 * DidFinishBufferingEvent at the current index, stops the buffer controller, reports that state
 * with the matching ad, then calls checkNow.
 */
package com.obleno.core.audio

import ads.tracking.AdStateEvent
import basemanager.AdBaseManager
import com.ad.core.adBaseManager.AdEvent
import kotlinx.coroutines.CoroutineScope

internal class CompleteBufferingEvent(private val manager: AdBaseManager) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Skipped when enqueueing is off or no ad is current, so the index is never -1 below.
        if (manager.enqueueEnabled && manager.currentAdIndex != -1) {
            manager.eventTypes[manager.currentAdIndex] =
                AdEvent.AdEventType.PlaybackStateEvent.DidFinishBufferingEvent
            manager.bufferController?.stopBuffering()
            manager.notifyEvent(
                AdStateEvent(manager.eventTypes[manager.currentAdIndex], manager.ads[manager.currentAdIndex])
            )
            manager.checkNow()
        }
    }
}
