/*
 * Coroutine step that starts the buffer controller only when enqueueing is enabled and
 * currentAdIndex is not -1; a null controller does nothing.
 */
package com.obleno.core.audio

import basemanager.AdBaseManager
import kotlinx.coroutines.CoroutineScope

internal class StartBufferingTask(private val manager: AdBaseManager) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        if (manager.enqueueEnabled && manager.currentAdIndex != -1) {
            manager.bufferController?.startBuffering()
        }
    }
}
