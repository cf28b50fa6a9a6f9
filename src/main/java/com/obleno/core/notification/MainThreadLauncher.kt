/*
 * Switches to a dispatcher built on the main looper's Handler, runs the block there through
 * MainScopedBlock, and returns the block's result.
 */
package com.obleno.core.notification

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.withContext

internal suspend fun <T> MainThreadLauncher(
    block: suspend CoroutineScope.() -> T
): T {
    // A new Handler and dispatcher are created on every call.
    val mainHandler = Handler(Looper.getMainLooper())
    val mainDispatcher = mainHandler.asCoroutineDispatcher("MainThreadHandlerDispatcher")

    return withContext(mainDispatcher) {
        MainScopedBlock(this, block)
    }
}
