package playback

import com.ad.core.podcast.PodcastPlayer

/**
 * The podcast player's play-head timer: each run reports the play head (PodcastPlayer.update)
 * and posts itself again on the player's handler a second later, until the player removes it.
 */
internal class PlayHeadMonitor(private val podcastPlayer: PodcastPlayer) : Runnable {
    override fun run() {
        podcastPlayer.update()
        podcastPlayer.handler.postDelayed(this, REPORT_INTERVAL_MS)
    }

    companion object {
        const val REPORT_INTERVAL_MS = 1000L
    }
}
