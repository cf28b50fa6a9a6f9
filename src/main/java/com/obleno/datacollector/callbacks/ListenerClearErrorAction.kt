package com.obleno.datacollector.callbacks

import app.activity.ActivityTransitionManager
import app.activity.NullCheck

internal class ListenerClearErrorAction(val registry: ActivityTransitionManager) : (Exception) -> Unit {
    override fun invoke(p1: Exception) {
        // The exception p1 is unused; listeners get the same NullCheck pass as success.
        registry.listenerList.iterator().forEach {
            NullCheck.requireNull(it.get())
        }
    }

}
