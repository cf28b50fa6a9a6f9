/*
 * Coroutine step that ends the manager's current ad while enqueueing is enabled, without checking
 * currentAdIndex.
 */
package com.obleno.core.audio

import basemanager.AdBaseManager
import kotlinx.coroutines.CoroutineScope

internal class EndCurrentAdTask(private val manager: AdBaseManager) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        if (manager.enqueueEnabled) {
            manager.endCurrentAd()
        }
    }
}
