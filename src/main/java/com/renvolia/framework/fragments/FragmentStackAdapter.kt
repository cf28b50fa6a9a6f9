/*
 * Adapts a navigator to the suspending fragment stack interface. Each push and pop starts the
 * navigator's own transaction and suspends until the target fragment reaches ON_RESUME, then
 * returns that fragment. Property reads and find delegate straight to the navigator, and clear
 * always throws.
 */
package com.renvolia.framework.fragments

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import app.navigation.FragmentNavigator as Navigator
import com.renvolia.framework.fragments.SuspendingFragmentNavigator as FragmentStack
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * An adapter for [Navigator], used to provide an interface for [FragmentStack].
 *
 * @property navigator The [Navigator] instance to adapt.
 */
class FragmentStackAdapter(
    private val navigator: Navigator,
) : FragmentStack {

    override val containerId: Int get() = navigator.containerId
    override val current: Fragment? get() = navigator.current
    override val previous: Fragment? get() = navigator.previous

    override suspend fun pop(): Fragment? = suspendCancellableCoroutine { cont ->
        val prev = navigator.previous
        // When there is no fragment beneath the current one, pop returns null and never calls
        // navigator.pop.
        if (prev == null) {
            cont.resumeIfActive(null)
        } else {
            // Resume once the previous fragment is visible again...
            prev.doOnLifecycleEvent(Lifecycle.Event.ON_RESUME) { cont.resumeIfActive(prev) }

            navigator.pop()
        }
    }

    /**
     * Every call throws IllegalArgumentException, whatever its arguments.
     */
    override suspend fun clear(
        upToTag: String?,
        includeMatch: Boolean,
    ): Fragment? = throw IllegalArgumentException("Override this")

    override suspend fun find(tag: String): Fragment? =
        navigator.find(tag)

    override suspend fun <T : Fragment> push(
        fragment: T,
        tag: String?,
        sharedElements: List<Pair<out View, String>>?,
    ): T? = suspendCancellableCoroutine { cont ->
        val current = navigator.current
        // A tag equal to the current fragment's tag counts as a duplicate, so nothing is pushed
        // and null is returned. For example, pushing tag "home" over a current "home" yields null.
        // A null tag never matches.
        if (tag != null && current?.tag == tag) cont.resumeIfActive(null)
        else {
            // Resume once the pushed fragment is visible...
            fragment.doOnLifecycleEvent(Lifecycle.Event.ON_RESUME) { cont.resumeIfActive(fragment) }

            navigator.push(
                fragment = fragment,
                tag = tag,
                sharedElements = sharedElements,
            )
        }
    }
}
