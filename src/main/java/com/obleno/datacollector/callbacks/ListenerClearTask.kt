/*
 * Walks the registry's listenerList and hands each entry's get() result to NullCheck.requireNull,
 * taking no arguments.
 */
package com.obleno.datacollector.callbacks

import app.activity.ActivityTransitionManager
import app.activity.NullCheck

internal class ListenerClearTask(private val registry: ActivityTransitionManager) : () -> Unit {
    override fun invoke() {
        registry.listenerList.iterator().forEach {
            NullCheck.requireNull(it.get())
        }
    }
}
