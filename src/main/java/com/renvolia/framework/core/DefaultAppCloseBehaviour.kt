/*
 * Default exit handling that calls Core.clearDown on both back-press exits and task removal. On
 * back press it also finishes the activity and returns true, reporting the exit as handled.
 */
package com.renvolia.framework.core

import android.app.Activity
import app.core.ExitHandler
import app.logging3.debug

/**
 * Default implementation for closing the app
 */
class DefaultAppCloseBehaviour : ExitHandler {
    override fun handleExitFromBackPress(activity: Activity): Boolean {
        debug(
            this,
            "Exit from back press."
        )
        Core.clearDown()
        activity.finish()
        return true
    }

    override fun handleExitFromTaskRemove() {
        debug(
            this,
            "Exit from task removed."
        )
        Core.clearDown()
    }
}
