/*
 * Restarts the ad-break timer after a pause: it marks the new segment start in pausedAtTimestamp
 * and posts the finish task with the stored remaining time, then notifies listeners.
 * PausePlaybackHandler later subtracts this segment's length when the stream pauses again.
 */
package com.ad.core.streaming

import com.obleno.common.Utils

class ResumePlaybackHandler(
    private val adStreamManager: AdStreamManager
) {

    fun handle() {
        if (!adStreamManager.isPlayingExtendedAd && adStreamManager.player.isBufferingWhilePaused) {
            adStreamManager.pausedAtTimestamp = Utils.uptimeMillis

            // Restart the timer.
            if (adStreamManager.handler.hasMessages(0)) {
                adStreamManager.adBreakFinishTask?.let {
                    adStreamManager.handler.removeCallbacks(it)
                }
            }
            // Runs on every qualifying resume; the delay is the value saved by the last pause, or
            // the full remaining time if no pause was recorded.
            adStreamManager.adBreakFinishTask?.let {
                adStreamManager.handler.postDelayed(it, adStreamManager.remainingAdBreakMillis)
            }

            // Fire didResumePlayingUrl() delegate method.
            val uri = adStreamManager.latestUri
            if (uri != null) {
                for (listener in adStreamManager.listenerList) {
                    listener.didResumePlayingUrl(adStreamManager, uri)
                }
            }
        }
    }
}
