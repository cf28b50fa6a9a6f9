/*
 * Decides on app exit whether to tear down the player and framework singletons. A back press while
 * playback is buffering or playing only finishes the activity, so the stream keeps going; any
 * other back press, and removal of the task, run clearDown first. Subclasses override clearDown to
 * add their own resources.
 */
package app.shutdown

import android.app.Activity
import app.consent2.ConsentManager
import app.core.ExitHandler
import app.lifecycle2.ActivityLifecycleTracker
import app.logging3.debug
import app.resources4.AppManager
import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.core.Core
import com.renvolia.framework.location.LocationManager
import com.renvolia.framework.player.Player

/**
 * This class is responsible for cleaning up player and core resources when the app exits.
 * It implements the [ExitHandler] interface.
 */
open class PlayerCoreCleaner : ExitHandler {

    protected open fun clearDown() {

        debug(this, "Clear down player and core resources")

        Player.clearDown()
        Core.clearDown()
        LocationManager.clearDown()
        ConsentManager.clearDown()
        ActivityLifecycleTracker.clearDown()
        // The app manager is marked uninitialised last; the ?. call skips this when getInstance
        // returns null.
        AppManager.getInstance()?.setInitialised(false)
    }

    override fun handleExitFromBackPress(activity: Activity): Boolean {
        // Buffering counts as active playback, so a stream that is still loading survives the back
        // press; every other state leads to a full clear-down.
        if (Player.playbackState == AIMPlayerEvent.PlaybackState.BUFFERING || Player.playbackState == AIMPlayerEvent.PlaybackState.PLAYING) {
            debug(this, "Close and keep streaming...")
            activity.finish()
        } else {
            debug(this, "Exit from back press.")
            clearDown()
            activity.finish()
        }

        return true

    }

    override fun handleExitFromTaskRemove() {
        debug(this, "Exit from task removed.")
        clearDown()
    }

}
