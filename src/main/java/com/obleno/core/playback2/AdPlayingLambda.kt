/*
 * Reports whether the ad player is playing; no player gives false.
 */
package com.obleno.core.playback2

import ad.playback.AdBreakManager

class AdPlayingLambda(val adSession: AdBreakManager) : () -> Boolean {
    override fun invoke(): Boolean = adSession.player?.isPlaying ?: false
}
