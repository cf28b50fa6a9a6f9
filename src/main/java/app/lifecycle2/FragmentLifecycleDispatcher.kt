/*
 * Forwards each FragmentManager lifecycle event to its own list of LifecycleCallbacks, logging the
 * fragment first, and remembers the fragment attached most recently. The tracker creates one for
 * each AppCompatActivity from a copy of its fragment callbacks and registers it with that
 * activity's fragment manager. Because registration is recursive, child fragment events arrive
 * here as well. Add, remove and clearDown change only this instance's list, and an event arriving
 * after clearDown is still logged but reaches no one.
 */
package app.lifecycle2

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.lifecycle.FragmentLifecycleHost
import app.lifecycle.LifecycleCallbacks
import app.logging3.getLogFriendlyName
import app.logging3.info
import java.lang.ref.WeakReference

/**
 * The list is changed in place and iterated during dispatch. The tracker passes a
 * CopyOnWriteArrayList, so a callback can add or remove itself mid-dispatch; an ArrayList would
 * throw ConcurrentModificationException there.
 */
class FragmentLifecycleDispatcher(private val callbacks: MutableList<LifecycleCallbacks>) :
	FragmentManager.FragmentLifecycleCallbacks(), FragmentLifecycleHost {

	/**
	 * Weak, so a detached fragment can still be collected. It is set only on attach and never
	 * cleared on detach, so currentFragment can return a fragment that has already been detached.
	 */
	private var currentFragmentRef: WeakReference<Fragment>? = null

	val currentFragment: Fragment? get() = currentFragmentRef?.get()

	override fun addFragmentLifeCycleCallback(callback: LifecycleCallbacks) {
		// Duplicates are ignored, so each callback gets each event once.
		if (callbacks.contains(callback)) {
			return
		}
		callbacks.add(callback)
	}

	/**
	 * Only empties the list; unregistering from the fragment manager is left to the caller, as the
	 * tracker's clearDown does.
	 */
	override fun clearDown() {
		callbacks.clear()
	}

	override fun onFragmentActivityCreated(
		fm: FragmentManager,
		fragment: Fragment,
		savedInstanceState: Bundle?
	) {
		info(this, "onFragmentActivityCreated : ${fragment.getLogFriendlyName()}")
		callbacks.forEach { it.onFragmentActivityCreated(fragment) }
	}

	override fun onFragmentAttached(fm: FragmentManager, fragment: Fragment, context: Context) {
		info(this, "onFragmentAttached : ${fragment.getLogFriendlyName()}")
		// Set before callbacks run, so a callback reading the tracker's currentFragment sees this
		// fragment; with recursive registration, a child's attach replaces its parent here.
		currentFragmentRef = WeakReference(fragment)
		callbacks.forEach { it.onFragmentAttached(fragment) }
	}

	override fun onFragmentCreated(
		fm: FragmentManager,
		fragment: Fragment,
		savedInstanceState: Bundle?
	) {
		info(this, "onFragmentCreated : ${fragment.getLogFriendlyName()}")
		callbacks.forEach { it.onFragmentCreated(fragment) }
	}

	override fun onFragmentDestroyed(fm: FragmentManager, fragment: Fragment) {
		info(this, "onFragmentDestroyed : ${fragment.getLogFriendlyName()}")
		callbacks.forEach { it.onFragmentDestroyed(fragment) }
	}

	override fun onFragmentDetached(fm: FragmentManager, fragment: Fragment) {
		info(this, "onFragmentDetached : ${fragment.getLogFriendlyName()}")
		callbacks.forEach { it.onFragmentDetached(fragment) }
	}

	override fun onFragmentPaused(fm: FragmentManager, fragment: Fragment) {
		info(this, "onFragmentPaused : ${fragment.getLogFriendlyName()}")
		callbacks.forEach { it.onFragmentPaused(fragment) }
	}

	override fun onFragmentPreAttached(fm: FragmentManager, fragment: Fragment, context: Context) {
		info(this, "onFragmentPreAttached : ${fragment.getLogFriendlyName()}")
		// This runs before onFragmentAttached, so currentFragment still refers to the previously
		// attached fragment.
		callbacks.forEach { it.onFragmentPreAttached(fragment) }
	}

	override fun onFragmentPreCreated(
		fm: FragmentManager,
		fragment: Fragment,
		savedInstanceState: Bundle?
	) {
		info(this, "onFragmentPreCreated : ${fragment.getLogFriendlyName()}")
		callbacks.forEach { it.onFragmentPreCreated(fragment) }
	}

	override fun onFragmentResumed(fm: FragmentManager, fragment: Fragment) {
		info(this, "onFragmentResumed : ${fragment.getLogFriendlyName()}")
		callbacks.forEach { it.onFragmentResumed(fragment) }
	}

	override fun onFragmentSaveInstanceState(
		fm: FragmentManager,
		fragment: Fragment,
		outState: Bundle
	) {
		info(this, "onFragmentSaveInstanceState : ${fragment.getLogFriendlyName()}")
		callbacks.forEach { it.onFragmentSaveInstanceState(fragment) }
	}

	override fun onFragmentStarted(fm: FragmentManager, fragment: Fragment) {
		info(this, "onFragmentStarted : ${fragment.getLogFriendlyName()}")
		callbacks.forEach { it.onFragmentStarted(fragment) }
	}

	override fun onFragmentStopped(fm: FragmentManager, fragment: Fragment) {
		info(this, "onFragmentStopped : ${fragment.getLogFriendlyName()}")
		callbacks.forEach { it.onFragmentStopped(fragment) }
	}

	override fun onFragmentViewCreated(
		fm: FragmentManager,
		fragment: Fragment,
		view: View,
		savedInstanceState: Bundle?
	) {
		info(this, "onFragmentViewCreated : ${fragment.getLogFriendlyName()}")
		callbacks.forEach { it.onFragmentViewCreated(fragment) }
	}

	override fun onFragmentViewDestroyed(fm: FragmentManager, fragment: Fragment) {
		info(this, "onFragmentViewDestroyed : ${fragment.getLogFriendlyName()}")
		callbacks.forEach { it.onFragmentViewDestroyed(fragment) }
	}

	override fun removeFragmentLifeCycleCallback(callback: LifecycleCallbacks) {
		// Removing a callback that is not in the list does nothing.
		callbacks.remove(callback)
	}


}
