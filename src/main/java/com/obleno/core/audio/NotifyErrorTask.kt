/*
 * Coroutine step that passes its fixed message, with a null second argument, to the manager's
 * error notification while enqueueing is enabled.
 */
package com.obleno.core.audio

import basemanager.AdBaseManager
import kotlinx.coroutines.CoroutineScope

internal class NotifyErrorTask(private val manager: AdBaseManager, private val message: String) :
    suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        if (manager.enqueueEnabled) {
            manager.notifyError(message, null)
        }
    }
}
