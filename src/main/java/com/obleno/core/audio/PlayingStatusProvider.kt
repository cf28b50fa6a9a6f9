/*
 * Tells whether audio is playing by asking the ad player for PLAYING status during an extended ad
 * and the player proxy otherwise; a missing player gives false.
 */
package com.obleno.core.audio

import basemanager.AdBaseManager
import com.obleno.common.AdPlayer

internal class PlayingStatusProvider(private val manager: AdBaseManager) : Function0<Boolean> {
        override operator fun invoke(): Boolean {
            return when (manager.podcastPlayer?.isPlayingExtendedAd == true) {
                true -> manager.adPlayer?.status() == AdPlayer.Status.PLAYING
                else -> manager.playerProxy?.isPlaying ?: false
            }
        }
    }
