/*
 * Takes no arguments and passes each registry listener entry's get() result to
 * NullCheck.requireNull in iteration order.
 */
package com.obleno.datacollector.callbacks

import app.activity.ActivityTransitionManager
import app.activity.NullCheck

internal class ListenerClearRunnable(val registry: ActivityTransitionManager) : () -> Unit {
    override fun invoke() {
        registry.listenerList.iterator().forEach {
            NullCheck.requireNull(it.get())
        }
    }
}
