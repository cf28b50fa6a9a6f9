/*
 * Tells whether the manager's player is playing; false without a player.
 */
package com.obleno.core.playback

import manager.AdManager

internal class PlayingCheck(private val player: AdManager) : Function0<Boolean> {
    override operator fun invoke() = player.player?.isPlaying ?: false
}
