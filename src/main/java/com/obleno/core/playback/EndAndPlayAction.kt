/*
 * Coroutine step that ends the current ad, passing true, and then plays the current ad.
 */
package com.obleno.core.playback

import manager.AdManager
import kotlinx.coroutines.CoroutineScope

internal class EndAndPlayAction(private val player: AdManager) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        player.endCurrentAd(true)
        player.playCurrentAd()
    }
}
