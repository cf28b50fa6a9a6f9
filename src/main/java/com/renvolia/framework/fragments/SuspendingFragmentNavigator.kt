package com.renvolia.framework.fragments

import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment

/**
 * A navigator whose calls return once the navigation has happened: push and pop resume with the
 * fragment that is then on top and resumed, or null when nothing was done.
 */
interface SuspendingFragmentNavigator {
    @get:IdRes
    val containerId: Int
    val current: Fragment?
    val previous: Fragment?

    suspend fun <T : Fragment> push(fragment: T): T? = push(fragment, null, null)

    suspend fun <T : Fragment> push(fragment: T, sharedElements: List<Pair<out View, String>>?): T? =
        push(fragment, null, sharedElements)

    suspend fun <T : Fragment> push(fragment: T, tag: String?, sharedElements: List<Pair<out View, String>>?): T?

    suspend fun pop(): Fragment?

    suspend fun find(tag: String): Fragment?

    suspend fun clear(upToTag: String?, includeMatch: Boolean): Fragment?
}
