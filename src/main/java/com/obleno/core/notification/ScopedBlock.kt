/*
 * Calls block with scope as receiver and returns its result.
 */
package com.obleno.core.notification

import kotlinx.coroutines.CoroutineScope

suspend fun <T> ScopedBlock(scope: CoroutineScope, block: suspend CoroutineScope.() -> T): T {
    return scope.block()
}
