/*
 * Adapts a FragmentNavigator to suspending calls. push and pop start the navigation, then suspend
 * until the fragment that ends up on top receives ON_RESUME, and return that fragment.
 * containerId, current, previous and find pass straight through to the wrapped navigator.
 */
package com.renvolia.framework.fragments

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import app.navigation.FragmentNavigator
import kotlinx.coroutines.suspendCancellableCoroutine

class CommonSuspendingNavigator(private val navigator: FragmentNavigator) : SuspendingFragmentNavigator {

    override val containerId: Int
        get() = navigator.containerId

    override val current: Fragment?
        get() = navigator.current

    override val previous: Fragment?
        get() = navigator.previous

    override suspend fun <T : Fragment> push(fragment: T, tag: String?, sharedElements: List<Pair<out View, String>>?) =
        suspendCancellableCoroutine<T?> { continuation ->
            if (tag != null && navigator.current?.tag == tag) {
                // Already on top, nothing to push
                continuation.resumeIfActive(null)
            } else {
                // The resume callback is registered before navigator.push is called, so a resume
                // that happens during the push is still observed.
                fragment.doOnLifecycleEvent(Lifecycle.Event.ON_RESUME) {
                    continuation.resumeIfActive(fragment)
                }
                navigator.push(fragment, tag, sharedElements)
            }
        }

    override suspend fun pop() = suspendCancellableCoroutine<Fragment?> { continuation ->
        val fragment = navigator.previous
        // With no previous fragment there is nothing to reveal, so the call returns null without
        // calling pop.
        if (fragment == null) {
            continuation.resumeIfActive(null)
        } else {
            fragment.doOnLifecycleEvent(Lifecycle.Event.ON_RESUME) {
                continuation.resumeIfActive(fragment)
            }
            navigator.pop()
        }
    }

    override suspend fun find(tag: String): Fragment? = navigator.find(tag)

    override suspend fun clear(upToTag: String?, includeMatch: Boolean): Fragment? {
        throw IllegalArgumentException("Override this")
    }

}
