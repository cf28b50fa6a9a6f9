/*
 * Coroutine step that skips the current ad: with no error it calls skipAdInternal(false),
 * otherwise it passes the error to skipAd.
 */
package com.obleno.core.playback

import manager.AdManager
import kotlinx.coroutines.CoroutineScope

internal class ErrorSkipAction(private val player: AdManager, private val error: Error?) :
    suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        when(error) {
            null -> player.skipAdInternal(false)
            else -> player.skipAd(error)
        }
    }
}
