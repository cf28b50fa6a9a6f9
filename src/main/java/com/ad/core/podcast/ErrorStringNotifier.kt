/*
 * When invoked, passes the message as an Error to each of the player's listeners through onError.
 */
package com.ad.core.podcast

internal class ErrorStringNotifier(
    private val player: PodcastPlayer,
    private val message: String
) {
    operator fun invoke() {
        player.listeners.forEach {
            it.onError(player, Error(message))
        }
    }
}
