/*
 * Holds the player that the timer pauses when it expires; defaultConfig has no player, so nothing
 * is paused.
 */
package com.renvolia.framework.utils.player.sleeptimer

import com.renvolia.framework.base.player.PlayerController
import sleeptimer.BaseSleepTimerConfig

class SleepTimerConfig(override var player: PlayerController?) : BaseSleepTimerConfig(player) {

    companion object {
        val defaultConfig = SleepTimerConfig(null)
    }
}
