/*
 * Runs the stored block on the Android main looper through a handler-backed dispatcher and returns
 * its result to the suspended caller.
 */
package com.obleno.core.notification

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.withContext

class MainThreadBlockRunner(
  private val block: suspend CoroutineScope.() -> Any?
) {

  suspend fun run(): Any? {
    val context = Handler(Looper.getMainLooper()).asCoroutineDispatcher("MainThreadHandlerDispatcher")
    return withContext(context) {
      block()
    }
  }
}
