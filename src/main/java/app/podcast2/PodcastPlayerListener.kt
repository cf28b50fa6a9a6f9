/*
 * Bridges ad player events to a PodcastPlayer. Loading, play, seek and buffering events are
 * ignored. Resume, pause and error run notifiers through AdUtils.runIfOnMainThread. Ending or
 * failing while an extended ad plays tears that ad down and restarts the main player.
 */
package app.podcast2

import com.ad.core.podcast.ErrorStringNotifier
import com.ad.core.podcast.PausePlayingNotifier
import com.ad.core.podcast.PodcastPlayer
import com.ad.core.podcast.ResumePlayingNotifier
import com.obleno.common.AdPlayer
import obleno.core.AdUtils

class PodcastPlayerListener(private val podcastAds: PodcastPlayer) : AdPlayer.Listener {
    override fun onLoading(time: Int?) {}

    override fun onLoadingFinished(time: Int?) {}

    override fun onPlay() {}

    override fun onSeekToTrackEnd(time: Int) {}

    override fun onBuffering() {}

    override fun onBufferingFinished() {}

    override fun onResume() {
        AdUtils.runIfOnMainThread { ResumePlayingNotifier(podcastAds)() }
    }

    override fun onPause() {
        AdUtils.runIfOnMainThread { PausePlayingNotifier(podcastAds)() }
    }

    override fun onEnded() {
        // Only an extended ad's end is handled: it is removed from the ad break, its player reset
        // and the flag cleared before the main player plays again.
        if (podcastAds.isPlayingExtendedAd) {
            podcastAds.adBreakManager?.removeExtendedAd()
            podcastAds.extendedPlayer?.reset()
            podcastAds.isPlayingExtendedAd = false

            podcastAds.player.play()
        }
    }

    override fun onError(error: String) {
        // Same teardown as onEnded, done before the error is reported.
        if (podcastAds.isPlayingExtendedAd) {
            podcastAds.adBreakManager?.removeExtendedAd()
            podcastAds.extendedPlayer?.reset()
            podcastAds.isPlayingExtendedAd = false

            podcastAds.player.play()
        }

        AdUtils.runIfOnMainThread { ErrorStringNotifier(podcastAds, error)() }
    }
}
