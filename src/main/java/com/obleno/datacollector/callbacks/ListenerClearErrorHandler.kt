/*
 * On an exception, passes each registry listener entry's get() result to NullCheck.requireNull;
 * the exception itself is ignored.
 */
package com.obleno.datacollector.callbacks

import app.activity.ActivityTransitionManager
import app.activity.NullCheck

internal class ListenerClearErrorHandler(private val registry: ActivityTransitionManager) : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        registry.listenerList.iterator().forEach {
            NullCheck.requireNull(it.get())
        }
    }
}
