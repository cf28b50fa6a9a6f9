/*
 * Runs the block with the given scope as its receiver.
 */
package com.obleno.core.notification

import kotlinx.coroutines.CoroutineScope

suspend fun <T> MainScopedBlock(
    scope: CoroutineScope,
    block: suspend CoroutineScope.() -> T
): T {
    return scope.block()
}
