/*
 * Passes each callback from the main player to the podcast player's ad break manager first, then
 * stops or restarts play-head monitoring and notifies the registered podcast listeners. Pause,
 * error and end stop the periodic play-head reports, while play and resume restart them. The end,
 * error, pause and resume notices go through AdUtils.runIfOnMainThread, but the loading-finished
 * report is sent on the calling thread.
 */
package com.ad.core.podcast

import com.obleno.common.AdPlayer
import lorveno.PlayerListener
import obleno.core.AdUtils
import player2.PlayerStatus

/**
 * Forwards player callbacks to the ad break manager and notifies the podcast listeners.
 * @param podcastManager instance of the PodcastPlayer
 */
class PodcastPlayerListener(private val podcastManager: PodcastPlayer) : PlayerListener {
    override fun onBuffering() {
        this.podcastManager.adBreakManager?.onBuffering()
    }

    override fun onBufferingFinished() {
        this.podcastManager.adBreakManager?.onBufferingFinished()
    }

    override fun onEnded() {
        this.podcastManager.adBreakManager?.onEnded()
        // Runs before monitoring stops, so listeners get one last play-head report for the ended
        // position.
        this.podcastManager.update()

        // invalidate handlers
        this.podcastManager.stopMonitoringPlayHead()

        this.podcastManager.onEndPlayback()

        AdUtils.runIfOnMainThread {
            // When the flag is set, the end clears it and restarts the main player, and listeners
            // get no finish notice.
            if (podcastManager.isPlayingExtendedAd) {
                podcastManager.isPlayingExtendedAd = false
                podcastManager.player.play()
            } else {
                for (l in podcastManager.listeners) {
                    l.didFinishPlayingUrl(podcastManager, podcastManager.latestUri!!)
                }
            }
        }
    }

    override fun onError(description: String?, playerError: PlayerStatus.PlayerError) {
        this.podcastManager.adBreakManager?.onError(playerError.error.message ?: "")

        // invalidate handlers
        this.podcastManager.stopMonitoringPlayHead()
        AdUtils.runIfOnMainThread {
            for (l in podcastManager.listeners) {
                // Throwables that are not already an Error get wrapped in one, because listeners
                // accept only Error.
                l.onError(podcastManager, playerError.error as? Error ?: Error(playerError.error))
            }
        }
    }

    override fun onLoading(integer: Int?) {
        this.podcastManager.adBreakManager?.onLoading(integer);
    }

    override fun onLoadingFinished(integer: Int?) {
        this.podcastManager.adBreakManager?.onLoadingFinished(integer);
        for(l in this.podcastManager.listeners) {
            // Uses the raw currentTime rather than the duration-capped play head that update()
            // reports.
            l.onPlayHeadReport(this.podcastManager, this.podcastManager.player.currentTime, this.podcastManager.player.duration)
        }
    }

    override fun onMetadata(metadataList: List<AdPlayer.MetadataItem>) {
        this.podcastManager.adBreakManager?.onMetadata(metadataList)

        // Only the first item keyed "RAD" is forwarded, together with latestUri as a string.
        val radString = metadataList.firstOrNull { it.key == "RAD" }
        radString?.let {
            this.podcastManager.onRadMetadata(this.podcastManager.latestUri.toString(), radString.value)
        }
    }

    override fun onPause() {
        this.podcastManager.adBreakManager?.onPause();

        // invalidate handlers
        this.podcastManager.stopMonitoringPlayHead()

        AdUtils.runIfOnMainThread {
            for (l in podcastManager.listeners) {
                l.didPausePlayingUrl(podcastManager, podcastManager.latestUri!!)
            }
        }
    }

    override fun onPlay() {
        // Starting playback counts as a resume for the ad break manager too.
        this.podcastManager.adBreakManager?.onResume();

        // restart play-head monitoring
        this.podcastManager.startMonitoringPlayHead();
    }

    override fun onResume() {
        this.podcastManager.adBreakManager?.onResume();

        // restart play-head monitoring
        this.podcastManager.startMonitoringPlayHead();

        AdUtils.runIfOnMainThread {
            for (l in podcastManager.listeners) {
                l.didResumePlayingUrl(podcastManager, podcastManager.latestUri!!)
            }
        }
    }

    override fun onSeekToTrackEnd(index: Int) {
    }

}
