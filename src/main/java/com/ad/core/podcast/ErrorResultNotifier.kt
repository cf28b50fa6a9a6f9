/*
 * When invoked, wraps the result's error in an Error and passes it to each listener of the player
 * through onError.
 */
package com.ad.core.podcast

import player2.PlayerStatus

internal class ErrorResultNotifier(
    private val player: PodcastPlayer,
    private val result: PlayerStatus.PlayerError
) {
    operator fun invoke() {
        player.listeners.forEach {
            it.onError(player, Error(result.error))
        }
    }
}
