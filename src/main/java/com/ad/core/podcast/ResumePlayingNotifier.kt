/*
 * When invoked, tells each listener that the player's latest URI resumed; does nothing if no URI
 * is set.
 */
package com.ad.core.podcast

internal class ResumePlayingNotifier(
    private val player: PodcastPlayer
) {
    operator fun invoke() {
        val uri = player.latestUri ?: return
        player.listeners.forEach {
            it.didResumePlayingUrl(player, uri)
        }
    }
}
