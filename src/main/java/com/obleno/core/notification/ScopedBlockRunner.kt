/*
 * Runs the stored block with the caller's scope as receiver.
 */
package com.obleno.core.notification

import kotlinx.coroutines.CoroutineScope

class ScopedBlockRunner(
  private val block: suspend CoroutineScope.() -> Any?
) {

  suspend fun run(scope: CoroutineScope): Any? = scope.block()
}
