/*
 * Coroutine body that tells each registered service change listener, in list order, which service
 * is now current.
 */
package com.renvolia.framework.player

import kotlinx.coroutines.CoroutineScope
import rk.PlaybackService

internal class PlayerUpdateListenersForServiceChangeClosure(private val service: PlaybackService) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        Player.serviceChangeListeners.forEach {
            it.onServiceChanged(service)
        }
    }
}
