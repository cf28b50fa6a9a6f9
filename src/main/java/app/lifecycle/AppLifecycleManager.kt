package app.lifecycle

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.fragment.app.Fragment

import app.core.ExitHandler

import com.renvolia.framework.base.core.lifecycle.AIMActivityLifecycleState

/**
 * Interface defining behaviour for the App Lifecycle Manager.
 */
interface AppLifecycleManager {

    /**
     * Get the activity context for the current application Activity.
     *
     * @return The [Context] for the current activity or return null.
     */
    val context: Context?

    /**
     * The current Activity the app is running in, if active.
     */
    val currentActivity: Activity?

    /**
     * The application lifecycle state if current activity is App Activity.
     */
    val currentActivityLifecycleState: AIMActivityLifecycleState?

    /**
     * The current Activity the Framework is running in, return null if the current activity is not
     * an [AIMActivity] instance.
     */
    val currentAIMActivity: Activity?

    /**
     * The current Fragment that was most recently added to or removed from the current activity.
     */
    val currentFragment: Fragment?

    /**
     * Is the application open and in the foreground (resumed).
     */
    val isAppInForeground: Boolean

    /**
     * Is the application backgrounded (not resumed or closed).
     */
    val isAppInBackground: Boolean

    /**
     * Last most recent app launch URI since last call to [clearAppLaunchUri].
     */
    fun getAppLaunchUri(): Uri?
    fun setAppLaunchUri(data: Uri)

    /**
     * Observe changes to the app launch URI.
     *
     * @param obs Implementation of an [AppLaunchUriObserver] to notify of launch URI changes.
     */
    fun observeAppLaunchUri(obs: AppLaunchUriObserver)

    /**
     * Clear the app launch Uri (set to null).
     */
    fun clearAppLaunchUri()

    /**
     * See [AppLaunchUriObserver].
     *
     * @param obs The observer to remove.
     */
    fun stopObservingLaunchUri(obs: AppLaunchUriObserver)

    /**
     * Receive notification that activity has called a 'go back' event.
     */
    fun onBackPressed()

    /**
     * Receive notification that activity has called
     * [android.app.Activity.onActivityResult].
     */
    fun onActivityResult(activity: Activity, requestCode: Int,
                         resultCode: Int, data: Intent?)

    /**
     * Receive notification that activity has called
     * [android.app.Activity.onRequestPermissionsResult].
     */
    fun onRequestPermissionsResult(activity: Activity, requestCode: Int,
                                   permissions: Array<String>, grantResults: IntArray)

    /**
     * Add a [LifecycleCallbacks] instance the manager will notify when the
     * application's lifecycle changes activity.
     */
    fun addActivityLifeCycleCallback(callback: LifecycleCallbacks)

    /**
     * Remove the passed [LifecycleCallbacks]
     */
    fun removeActivityLifeCycleCallback(callback: LifecycleCallbacks)

    /**
     * Add a [LifecycleCallbacks] instance the manager will notify when
     * the lifecycle of fragments attached to activities changes.
     */
    fun addFragmentLifeCycleCallback(callback: LifecycleCallbacks)

    /**
     * Remove the passed [LifecycleCallbacks]
     */
    fun removeFragmentLifeCycleCallback(callback: LifecycleCallbacks)

    /**
     * Set behaviour for how the manager will handle the app exit.
     * @param appCloseBehaviour Implementation of [ExitHandler] deciding how the app exit is handled.
     */
    fun setAppCloseBehaviour(appCloseBehaviour: ExitHandler)

    /**
     * Set whether the backing out of an activity should be suppressed.
     */
    fun setSuppressBackPress(suppress: Boolean)

    /**
     * Sets whether exiting the app should be suppressed.
     */
    fun setSuppressAppExit(suppress: Boolean)

    /**
     * Clear down manager.
     */
    fun clearDown()

}
