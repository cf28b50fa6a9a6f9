/*
 * Supplies the manager player's current time, or 0.0 without a player.
 */
package com.obleno.core.playback

import manager.AdManager

internal class PlaybackTimeProvider(private val player: AdManager) : Function0<Double> {
    override operator fun invoke() = player.player?.currentTime ?: 0.0
}
