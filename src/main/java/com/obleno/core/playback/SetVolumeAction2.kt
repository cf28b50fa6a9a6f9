/*
 * Coroutine step that applies the volume captured at construction to the ad manager when run.
 */
package com.obleno.core.playback

import admanager.AdManager
import kotlinx.coroutines.CoroutineScope

internal class SetVolumeAction2(private val player: AdManager, private val volume: Float) :
    suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        player.setVolume(volume)
    }
}
