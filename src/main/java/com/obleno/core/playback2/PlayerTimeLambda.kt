/*
 * Exposes the wrapped player's current time as a no-argument Double function.
 */
package com.obleno.core.playback2

import lorveno.PlayerProxy

class PlayerTimeLambda(val player: PlayerProxy) : () -> Double {
    override fun invoke(): Double = player.currentTime
}
