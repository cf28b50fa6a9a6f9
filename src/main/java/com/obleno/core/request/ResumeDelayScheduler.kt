/*
 * Acts only for a non-extended ad while the player is buffering while paused; the
 * pausedAtTimestamp stored here is the value PausedTimeCapturer later subtracts from
 * remainingAdBreakMillis.
 */
package com.obleno.core.request

import com.ad.core.streaming.AdStreamManager
import com.obleno.common.Utils
import kotlinx.coroutines.CoroutineScope

/**
 * Records the pause timestamp and reschedules the ad break finish task
 * after the remaining ad break time.
 */
class ResumeDelayScheduler(
    val streamingController: AdStreamManager,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!streamingController.isPlayingExtendedAd && streamingController.player.isBufferingWhilePaused) {
            streamingController.pausedAtTimestamp = Utils.uptimeMillis
            // The finish task is removed only when hasMessages(0) is true, then posted again, so
            // with 30000 ms remaining it fires 30000 ms from now.
            if (streamingController.handler.hasMessages(0)) {
                streamingController.adBreakFinishTask?.let { streamingController.handler.removeCallbacks(it) }
            }
            streamingController.adBreakFinishTask?.let {
                streamingController.handler.postDelayed(it, streamingController.remainingAdBreakMillis)
            }
        }
    }
}
