package com.obleno.datacollector.callbacks

import app.activity.ActivityTransitionManager
import app.activity.NullCheck

internal class ListenerClearErrorAction(val registry: ActivityTransitionManager) : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        // The exception is unused; listeners get the same NullCheck pass as success.
        registry.listenerList.iterator().forEach {
            NullCheck.requireNull(it.get())
        }
    }

}
