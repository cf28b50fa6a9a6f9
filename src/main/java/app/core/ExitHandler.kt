/*
 * Hooks deciding app exit on back press or task removal.
 */
package app.core

import android.app.Activity

interface ExitHandler {
    fun handleExitFromBackPress(activity: Activity): Boolean
    fun handleExitFromTaskRemove()
}
