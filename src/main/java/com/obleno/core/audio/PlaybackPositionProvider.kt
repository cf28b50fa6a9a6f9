/*
 * Supplies the current playback time as a Double, from whichever player is active.
 */
package com.obleno.core.audio

import basemanager.AdBaseManager

internal class PlaybackPositionProvider(private val manager: AdBaseManager) : Function0<Double> {
    override operator fun invoke(): Double {
        // A null podcastPlayer counts as no extended ad; a missing player gives 0.
        return when(manager.podcastPlayer?.isPlayingExtendedAd == true) {
            true -> manager.adPlayer?.currentTime ?: 0f
            else -> manager.playerProxy?.currentTime ?: 0f
        }.toDouble()
    }
}
