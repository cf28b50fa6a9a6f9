package com.obleno.core.request

import com.ad.core.streaming.AdStreamManager
import com.obleno.common.Utils
import kotlinx.coroutines.CoroutineScope

/**
 * Cancels the pending ad break finish task and subtracts the time spent paused
 * from the remaining ad break time.
 */
class PausedTimeCapturer(
    val streamingController: AdStreamManager,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Meant to run when playback pauses while buffering; extended ads are left alone.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (!streamingController.isPlayingExtendedAd && streamingController.player.isBufferingWhilePaused) {
            streamingController.adBreakFinishTask?.let { streamingController.handler.removeCallbacks(it) }
            // Example: 10000 ms remaining, 3000 ms since pausedAtTimestamp, leaves 7000 ms.
            streamingController.remainingAdBreakMillis =
                streamingController.remainingAdBreakMillis - (Utils.uptimeMillis - streamingController.pausedAtTimestamp)
        }
    }
}
