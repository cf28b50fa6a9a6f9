/*
 * Freezes the ad-break timer when the stream pauses: it cancels the pending finish task and
 * deducts the time played since pausedAtTimestamp, so 30000 ms remaining with a 10000 ms segment
 * leaves 20000. ResumePlaybackHandler reposts the timer with what is left.
 */
package com.ad.core.streaming

import com.obleno.common.Utils

class PausePlaybackHandler(
    private val adStreamManager: AdStreamManager
) {

    fun handle() {
        // Applies only while the stream, not an extended ad, is playing and the player reports
        // buffering while paused.
        if (!adStreamManager.isPlayingExtendedAd && adStreamManager.player.isBufferingWhilePaused) {
            // Stop the timer if paused.
            adStreamManager.adBreakFinishTask?.let {
                adStreamManager.handler.removeCallbacks(it)
            }

            // Save remaining play time.
            adStreamManager.remainingAdBreakMillis -= Utils.uptimeMillis - adStreamManager.pausedAtTimestamp

            // Fire didPausePlayingUrl() delegate method.
            val uri = adStreamManager.latestUri
            if (uri != null) {
                for (listener in adStreamManager.listenerList) {
                    listener.didPausePlayingUrl(adStreamManager, uri)
                }
            }
        }
    }
}
