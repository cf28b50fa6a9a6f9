/*
 * Returns the ad player's current time, or 0.0 when there is no player.
 */
package com.obleno.core.playback2

import ad.playback.AdBreakManager

class AdTimeLambda(val adSession: AdBreakManager) : () -> Double {
    override fun invoke(): Double = adSession.player?.currentTime ?: 0.0
}
