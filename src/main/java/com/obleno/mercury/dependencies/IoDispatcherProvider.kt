/*
 * Returns the coroutine IO dispatcher typed as Any, so callers must cast it back to a dispatcher.
 */
package com.obleno.mercury.dependencies

import kotlinx.coroutines.Dispatchers

internal class IoDispatcherProvider: () -> Any {
    override fun invoke(): Any {
        return Dispatchers.IO
    }
    companion object {
        val instance = IoDispatcherProvider()
    }
}
