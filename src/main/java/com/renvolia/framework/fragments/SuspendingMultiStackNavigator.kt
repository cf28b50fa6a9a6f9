/*
 * Wraps a MultiStackNavigator so that stack switches and resets can be awaited as coroutines,
 * resuming with the fragment left on top. Push, pop and find go through a shared
 * CommonSuspendingNavigator. Clear goes to a SuspendingStackNavigator built over whichever stack
 * is active at call time. StackFragment.waitForChild does the waiting and resumes the continuation
 * once a child is available.
 */
package com.renvolia.framework.fragments

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.suspendCancellableCoroutine

class SuspendingMultiStackNavigator(private val navigator: MultiStackNavigator) : SuspendingFragmentNavigator {
    //region Private Coroutine Methods

    private val commonNavigator = CommonSuspendingNavigator(navigator)

    /**
     * Runs on the main looper. It clears the navigator, then suspends until the stack fragment at
     * index 0 yields its top child, which becomes the result.
     */
    internal suspend fun internalClearAll() = suspendCancellableCoroutine<Fragment?> { cont ->
        Handler(Looper.getMainLooper()).post {
            navigator.clearAll()
            navigator.stackFragments[0].waitForChild(cont)
        }
    }

    //endregion

    //region MultiStackNavigator Coroutines

    suspend fun clearAll() {
        // Discards the fragment that internalClearAll resumes with.
        internalClearAll()
    }

    /**
     * Nothing happens until the currently active stack fragment hits ON_RESUME. The waiter on the
     * target stack is registered before navigator.show, so a child resumed by the switch is not
     * missed. An index outside stackFragments resumes with null.
     */
    suspend fun show(index: Int) = suspendCancellableCoroutine<Fragment?> { cont ->
        doOnLifecycleEvent(navigator.stackFragments[navigator.activeIndex], Lifecycle.Event.ON_RESUME) {
            val stackFragment = navigator.stackFragments.getOrNull(index)

            if (stackFragment == null) {
                resumeIfActive(cont, null)
            } else {
                stackFragment.waitForChild(cont)
            }

            navigator.show(index)
        }
    }

    //endregion

    //region SuspendingFragmentNavigator overrides/implementations
    @get:IdRes
    override val containerId: Int
        get() = commonNavigator.containerId

    override val current: Fragment?
        get() = commonNavigator.current

    override val previous: Fragment?
        get() = commonNavigator.previous

    override suspend fun <T : Fragment> push(fragment: T, sharedElements: List<Pair<out View, String>>?): T? =
            commonNavigator.push(fragment, sharedElements)

    override suspend fun <T : Fragment> push(fragment: T): T? = commonNavigator.push(fragment)

    override suspend fun <T : Fragment> push(fragment: T, tag: String?, sharedElements: List<Pair<out View, String>>?): T? =
            commonNavigator.push(fragment, tag, sharedElements)

    override suspend fun pop(): Fragment? = commonNavigator.pop()

    override suspend fun find(tag: String): Fragment? = commonNavigator.find(tag)

    override suspend fun clear(upToTag: String?, includeMatch: Boolean): Fragment? {
        // A new wrapper is built on each call, so only the stack that is active at that moment
        // gets cleared.
        return SuspendingStackNavigator(navigator.activeNavigator).clear(upToTag, includeMatch)
    }
    //endregion
}
