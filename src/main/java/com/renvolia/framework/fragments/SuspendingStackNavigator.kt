/*
 * Adapts a single StackNavigator to suspending calls, handing push, pop and find to a
 * CommonSuspendingNavigator. Only clear is worked out here. It predicts which fragment will be
 * left on top, clears the stack, and resumes once that fragment is resumed.
 */
package com.renvolia.framework.fragments

import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.suspendCancellableCoroutine

class SuspendingStackNavigator(private val navigator: StackNavigator) : SuspendingFragmentNavigator {
    //region Private Coroutine Methods

    private val commonNavigator = CommonSuspendingNavigator(navigator)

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
        return suspendCancellableCoroutine { cont ->
            // Work out which fragment will be on top once the stack has been cleared
            val tag = upToTag ?: navigator.fragmentTags.firstOrNull() ?: ""
            // Example: with tags [a, b, c] and upToTag b, index is 1, and includeMatch drops it to
            // 0, so a is expected on top. A null upToTag falls back to the first tag. A tag that
            // is not found gives -1 and so null.
            var index = navigator.fragmentTags.indexOf(tag)
            if (includeMatch) index--

            val childFragment: Fragment? = if (index < 0) {
                null
            } else {
                navigator.find(navigator.fragmentTags[index] ?: "")
            }

            // The expected fragment is looked up before clearing, because the clear changes the
            // tags and fragments that the lookup reads.
            navigator.clear(upToTag, includeMatch)

            if (childFragment != null) {
                // Waits for the surviving fragment to reach ON_RESUME. With no survivor the call
                // completes at once with null.
                doOnLifecycleEvent(childFragment, Lifecycle.Event.ON_RESUME) {
                    resumeIfActive(cont, childFragment)
                }
            } else {
                resumeIfActive(cont, null)
            }
        }
    }

    //endregion
}
