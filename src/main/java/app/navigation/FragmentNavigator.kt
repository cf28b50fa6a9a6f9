package app.navigation

import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment

/**
 * Gives fragment lookup relative to the container holding the current fragment.
 */
interface FragmentNavigator {
    val previous: Fragment?
    val current: Fragment?
    fun find(tag: String): Fragment?
    @get:IdRes
    val containerId: Int

    fun push(fragment: Fragment, tag: String?, sharedElements: List<Pair<out View, String>>?)

    fun push(fragment: Fragment, sharedElements: List<Pair<out View, String>>? = null) = push(fragment, null, sharedElements)

    /** Returns false when nothing is left to pop. */
    fun pop(): Boolean

    /** Implemented by an activity that hosts a navigator. */
    interface Host {
        val navigator: FragmentNavigator
    }
}
