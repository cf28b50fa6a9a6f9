/*
 * When invoked, tells each listener that the player's latest URI paused; does nothing if no URI is
 * set.
 */
package com.ad.core.podcast

internal class PausePlaybackNotifier(
    private val player: PodcastPlayer
) {
    operator fun invoke() {
        val uri = player.latestUri ?: return
        player.listeners.forEach {
            it.didPausePlayingUrl(player, uri)
        }
    }
}
