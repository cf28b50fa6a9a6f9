/*
 * Exposes the wrapped player's playing flag as a no-argument Boolean function.
 */
package com.obleno.core.playback2

import lorveno.PlayerProxy

class PlayerPlayingLambda(val player: PlayerProxy) : () -> Boolean {
    override fun invoke(): Boolean = player.isPlaying
}
