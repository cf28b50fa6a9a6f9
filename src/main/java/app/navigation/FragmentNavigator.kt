package app.navigation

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
}
