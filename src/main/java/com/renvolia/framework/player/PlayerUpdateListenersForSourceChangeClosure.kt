/*
 * Coroutine body that tells each service change listener about a new source, using the same list
 * as for service changes.
 */
package com.renvolia.framework.player

import kotlinx.coroutines.CoroutineScope
import rk.PlaySource

internal class PlayerUpdateListenersForSourceChangeClosure(private val source: PlaySource) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        Player.serviceChangeListeners.forEach {
            it.onSourceChanged(source)
        }
    }
}
