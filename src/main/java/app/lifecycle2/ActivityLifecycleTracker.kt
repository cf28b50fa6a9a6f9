/*
 * Receives activity lifecycle callbacks and AndroidX ON_START/ON_STOP events and forwards each one
 * to the registered LifecycleCallbacks. Along the way it tracks the latest created or resumed
 * activity, the last lifecycle state and whether the app is visible. For each AppCompatActivity it
 * creates, it builds a FragmentLifecycleDispatcher seeded with a copy of the fragment callbacks
 * and keeps it until that activity is destroyed. Create, start, stop, destroy and back-press
 * events feed AppVisibilityState, which onActivityDestroyed checks to choose an exit handler call.
 * One shared back press callback is added on every resume and removed on every pause.
 */
package app.lifecycle2

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.activity.AimActivity
import app.core.ExitHandler
import app.lifecycle.AppLaunchUriObserver
import app.lifecycle.AppLifecycleManager
import app.lifecycle.LifecycleCallbacks
import app.logging3.getLogFriendlyName
import app.logging3.info
import com.renvolia.framework.base.core.lifecycle.AIMActivityLifecycleState
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

object ActivityLifecycleTracker : AppLifecycleManager,
	Application.ActivityLifecycleCallbacks, LifecycleObserver {

	/**
	 * Shared by the activity callbacks and the exit decision in onActivityDestroyed, so the order
	 * of its updates within each callback matters.
	 */
	private val appState = AppVisibilityState()
	/**
	 * Copy-on-write lists let a callback add or remove itself while a forEach is dispatching:
	 * iteration runs over a snapshot and never throws ConcurrentModificationException.
	 */
	private val lifecycleCallbacks = CopyOnWriteArrayList<LifecycleCallbacks>()
	/**
	 * Only used to seed dispatchers for activities created later and to reject duplicates; live
	 * dispatchers hold their own copies.
	 */
	private val fragmentCallbacks = CopyOnWriteArrayList<LifecycleCallbacks>()
	private val launchUriObservers = CopyOnWriteArrayList<AppLaunchUriObserver>()
	/**
	 * Holds strong references to its activity keys until onActivityDestroyed or clearDown removes
	 * them.
	 */
	private val fragmentDispatchers = HashMap<Activity, FragmentLifecycleDispatcher>()

	/**
	 * Weak, so holding the latest activity does not keep it alive; get() returns null once it has
	 * been collected.
	 */
	private var currentActivityRef: WeakReference<Activity>? = null
	private var currentAimActivityRef: WeakReference<Activity>? = null
	private var appCloseBehaviour: ExitHandler? = null
	private var launchUri: Uri? = null
	/**
	 * One value for the whole app, set by whichever activity reported last; for example, A pausing
	 * and then B resuming leaves ON_RESUME.
	 */
	private var lifecycleState: AIMActivityLifecycleState = AIMActivityLifecycleState.UNKNOWN

	private var suppressAppExit = false

	private var suppressBackPress = false

	/**
	 * Starts disabled. OnBackPressedDispatcher gives a press to the most recently added enabled
	 * callback, so re-adding this on each resume puts it ahead of callbacks added before then.
	 */
	private val backPressCallback = object : OnBackPressedCallback(false) {
		override fun handleOnBackPressed() {
			// Intentionally empty: consumes the back press while enabled
		}
	}

	/**
	 * Reads the lateinit field in AppContextHolder, so this throws
	 * UninitializedPropertyAccessException if AppContextHolder.init has not run.
	 */
	override val context: Context?
		get() = AppContextHolder.context.get()

	override val currentActivity: Activity?
		get() = currentActivityRef?.get()

	override val currentAIMActivity: Activity?
		get() = currentAimActivityRef?.get()

	/**
	 * The fragment most recently attached in the current activity's fragment manager, which may be
	 * a child fragment and need not be visible.
	 */
	override val currentFragment: Fragment?
		get() = currentActivity?.let { fragmentDispatchers[it]?.currentFragment }

	override val currentActivityLifecycleState: AIMActivityLifecycleState
		get() = lifecycleState

	/**
	 * The contains check keeps a callback from being registered twice, which would make it get
	 * every event twice.
	 */
	override fun addActivityLifeCycleCallback(callback: LifecycleCallbacks) {
		if (lifecycleCallbacks.contains(callback)) {
			return
		}
		lifecycleCallbacks.add(callback)
	}

	override fun removeActivityLifeCycleCallback(callback: LifecycleCallbacks) {
		lifecycleCallbacks.remove(callback)
	}

	/**
	 * Registers in the seed list for future activities and in the current activity's dispatcher
	 * only; dispatchers of other live activities do not get this callback.
	 */
	override fun addFragmentLifeCycleCallback(callback: LifecycleCallbacks) {
		if (fragmentCallbacks.contains(callback)) return
		fragmentCallbacks.add(callback)
		currentActivity?.let { fragmentDispatchers[it] }
			?.addFragmentLifeCycleCallback(callback)
	}

	/**
	 * Removes it from the seed list and the current activity's dispatcher; other activities'
	 * dispatchers keep it until they are cleared.
	 */
	override fun removeFragmentLifeCycleCallback(callback: LifecycleCallbacks) {
		fragmentCallbacks.remove(callback)
		currentActivity?.let { fragmentDispatchers[it] }
			?.removeFragmentLifeCycleCallback(callback)
	}

	/**
	 * Does not reset launchUri, the suppression flags, the current activity references or the
	 * visibility counts.
	 */
	override fun clearDown() {
		appCloseBehaviour = null
		lifecycleCallbacks.clear()
		fragmentCallbacks.clear()
		// Dispatchers are unregistered from their fragment managers before being dropped.
		fragmentDispatchers.forEach { (activity, dispatcher) ->
			dispatcher.clearDown()
			(activity as? AppCompatActivity)?.supportFragmentManager
				?.unregisterFragmentLifecycleCallbacks(dispatcher)
		}
		fragmentDispatchers.clear()
		launchUriObservers.clear()
	}

	override fun setAppCloseBehaviour(appCloseBehaviour: ExitHandler) {
		this.appCloseBehaviour = appCloseBehaviour
	}

	override fun setSuppressAppExit(suppress: Boolean) {
		suppressAppExit = suppress
	}

	override fun setSuppressBackPress(suppress: Boolean) {
		suppressBackPress = suppress
		// Enabling back press suppression enables the back press callback, consuming back
		// presses.
		backPressCallback.isEnabled = suppress
	}

	override fun getAppLaunchUri(): Uri? = launchUri

	/**
	 * The value is stored before observers run, so an observer calling getAppLaunchUri sees the
	 * new URI; observers are called on the caller's thread.
	 */
	override fun setAppLaunchUri(data: Uri) {
		info(this, "setAppLaunchUri $data")
		this.launchUri = data
		launchUriObservers.forEach { it.onNewAppLaunchUri(data) }
	}

	/**
	 * Observers are not notified of the clear.
	 */
	override fun clearAppLaunchUri() {
		launchUri = null
	}

	//region AppStateObserver
	/**
	 * Returns true while the app is in the foreground. Otherwise, false is returned.
	 */

	@Suppress("MemberVisibilityCanBePrivate")
	override val isAppInForeground: Boolean
		get() = appState.isAppInForeground

	/**
	 * Derived from the same flag as isAppInForeground, so exactly one of the two is true.
	 */
	override val isAppInBackground: Boolean
		get() = appState.isAppInBackground

	override fun observeAppLaunchUri(obs: AppLaunchUriObserver) {
		if (launchUriObservers.contains(obs)) return
		launchUriObservers.add(obs)
	}

	override fun stopObservingLaunchUri(obs: AppLaunchUriObserver) {
		launchUriObservers.remove(obs)
	}

	//endregion

	//region ActivityLifecycleCallbacks
	override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
		// The dispatcher and currentActivity are set before listeners run, so a listener that adds
		// a fragment callback here reaches the new activity's dispatcher.
		info(this, "onActivityCreated : ${activity.getLogFriendlyName()}")
		lifecycleState = AIMActivityLifecycleState.ON_CREATE
		if (activity is AppCompatActivity) {
			// The copy makes later tracker-level add or remove calls affect only the then-current
			// activity's dispatcher; passing true also reports child fragments.
			FragmentLifecycleDispatcher(CopyOnWriteArrayList(fragmentCallbacks)).also {
				fragmentDispatchers[activity] = it
				activity.supportFragmentManager.registerFragmentLifecycleCallbacks(it, true)
			}
		}
		// Also clears the back press flag, so a back press is only counted as an exit cause if no
		// activity is created after it.
		appState.activityCreated()
		currentActivityRef = WeakReference(activity)
		if (activity is AimActivity) {
			currentAimActivityRef = WeakReference(activity)
		}
		lifecycleCallbacks.forEach { it.onActivityCreated(activity) }
	}

	override fun onActivityDestroyed(activity: Activity) {
		info(this, "onActivityDestroyed : ${activity.getLogFriendlyName()}")
		// currentActivity is not cleared here, so it may still return this activity until it is
		// collected or another activity is created or resumed.
		lifecycleState = AIMActivityLifecycleState.ON_DESTROY
		// The count is decremented before the exit check, so destroying the last activity sees a
		// count of zero.
		appState.activityDestroyed()
		lifecycleCallbacks.forEach { it.onActivityDestroyed(activity) }
		//Only handle exit behaviour when app exit is not suppressed
		if (!suppressAppExit) {
			// Example: two activities exist, back is pressed, and one is destroyed, leaving a
			// count of 1, so nothing happens. When the last one is destroyed, the count is 0 and
			// the flag is still set, so handleExitFromBackPress runs. With no back press, the
			// task-remove path runs only when Android Auto is not connected.
			if (appState.appDidExitFromBackPress()) {
				appCloseBehaviour?.handleExitFromBackPress(activity)
			} else if (appState.appDidExit(activity)) {
				appCloseBehaviour?.handleExitFromTaskRemove()
			}
		}
		// Cleared after listeners and exit handling have run, then dropped from the map.
		fragmentDispatchers[activity]?.clearDown()
		fragmentDispatchers.remove(activity)
	}

	override fun onActivityPaused(activity: Activity) {
		info(this, "onActivityPaused : ${activity.getLogFriendlyName()}")
		lifecycleState = AIMActivityLifecycleState.ON_PAUSE
		lifecycleCallbacks.forEach { it.onActivityPaused(activity) }
		// Detaches the shared callback from the pausing activity's dispatcher, so it is attached
		// to only one activity at a time until the next resume adds it again.
		backPressCallback.remove()
	}

	override fun onActivityResult(
		activity: Activity,
		requestCode: Int,
		resultCode: Int,
		data: Intent?
	) {
		info(
			this, "onActivityResult :- activity: ${activity.getLogFriendlyName()} requestCode: "
					+ "$requestCode resultCode: $resultCode data: $data"
		)
		// Only forwards; lifecycleState and the visibility counts are left unchanged.
		lifecycleCallbacks.forEach { it.onActivityResult(activity, requestCode, resultCode, data) }
	}

	override fun onActivityStarted(activity: Activity) {
		info(this, "onActivityStarted : ${activity.getLogFriendlyName()}")
		lifecycleState = AIMActivityLifecycleState.ON_START
		// Increments the started count, which AppVisibilityState keeps but which does not affect
		// the exit checks.
		appState.activityStarted()
		lifecycleCallbacks.forEach { it.onActivityStarted(activity) }
	}

	override fun onActivityResumed(activity: Activity) {
		info(this, "onActivityResumed : ${activity.getLogFriendlyName()}")
		lifecycleState = AIMActivityLifecycleState.ON_RESUME
		// currentActivity follows every resumed activity, but currentAIMActivity changes only for
		// AimActivity instances, so the two can differ.
		currentActivityRef = WeakReference(activity)
		if (activity is AimActivity) {
			currentAimActivityRef = WeakReference(activity)
		}
		lifecycleCallbacks.forEach { it.onActivityResumed(activity) }

		//Handle back pressed
		if (activity is AppCompatActivity) {
			// Set again on each resume from the current back press suppression.
			backPressCallback.isEnabled = suppressBackPress
			// With a LifecycleOwner, the dispatcher removes the callback when the activity is
			// destroyed; pause removes it sooner.
			activity.onBackPressedDispatcher.addCallback(activity as LifecycleOwner, backPressCallback)
		}
	}

	override fun onActivityStopped(activity: Activity) {
		info(this, "onActivityStopped : ${activity.getLogFriendlyName()}")
		lifecycleState = AIMActivityLifecycleState.ON_STOP
		appState.activityStopped()
		lifecycleCallbacks.forEach { it.onActivityStopped(activity) }
	}

	override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
		info(this, "onActivitySaveInstanceState : ${activity.getLogFriendlyName()}")
		// Listeners get only the activity; outState is not passed on.
		lifecycleCallbacks.forEach { it.onActivitySaveInstanceState(activity) }
	}

	override fun onRequestPermissionsResult(
		activity: Activity,
		requestCode: Int,
		permissions: Array<String>,
		grantResults: IntArray
	) {
		info(
			this, "onRequestPermissionsResult:- activity: ${activity.getLogFriendlyName()} "
					+ "requestCode: $requestCode permissions: ${permissions.joinToString(",")} "
					+ "grantResults: ${grantResults.joinToString(",")}"
		)
		lifecycleCallbacks.forEach {
			it.onRequestPermissionsResult(
				activity,
				requestCode,
				permissions,
				grantResults
			)
		}
	}
	//endregion ActivityLifeCycle

	//region Back Press
	override fun onBackPressed() {
		// Sets the flag that lets a later destroy of the last activity count as a back-press exit.
		info(this, "onBackPressed")
		appState.onBackPressed()
		lifecycleCallbacks.forEach { it.onBackPressed() }
	}
	//endregion

	//region AndroidX Lifecycle callbacks
	@OnLifecycleEvent(Lifecycle.Event.ON_START)
	fun onMoveToForeground() {
		info(this, "onMoveToForeground()")
		// Only the foreground flag changes; the created and started counts come from the activity
		// callbacks.
		appState.foreground = true
		lifecycleCallbacks.forEach { it.appEnteredForeground() }
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_STOP)
	fun onMoveToBackground() {
		info(this, "onMoveToBackground()")
		// isAppInBackground becomes true from here until the next ON_START.
		appState.foreground = false
		lifecycleCallbacks.forEach { it.appEnteredBackground() }
	}
}
