package com.renvolia.framework.fragments

import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.navigation.FragmentNavigator

/**
 * One stack of fragments in [containerId] of [fragmentManager]. Every pushed fragment, the root
 * too, is a back stack entry named by its tag, so the stack survives recreation with the manager.
 */
class StackNavigator(
    val fragmentManager: FragmentManager,
    @IdRes override val containerId: Int,
) : FragmentNavigator {

    /** Applied to each push transaction. */
    var transactionModifier: (FragmentTransaction.() -> Unit)? = null

    /** Tags of the stacked fragments, bottom first. */
    val fragmentTags: List<String?>
        get() = (0 until fragmentManager.backStackEntryCount).map { fragmentManager.getBackStackEntryAt(it).name }

    override val current: Fragment?
        get() = fragmentManager.findFragmentById(containerId)

    override val previous: Fragment?
        get() = fragmentTags.getOrNull(fragmentTags.size - 2)?.let { find(it) }

    override fun find(tag: String): Fragment? = fragmentManager.findFragmentByTag(tag)

    override fun push(fragment: Fragment, tag: String?, sharedElements: List<Pair<out View, String>>?) {
        // Without a tag, each push gets its own so that the entries below stay distinguishable.
        val fragmentTag = tag ?: fragment.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(fragment))
        fragmentManager.beginTransaction().apply {
            transactionModifier?.invoke(this)
            setReorderingAllowed(true)
            sharedElements?.forEach { (view, name) -> addSharedElement(view, name) }
            replace(containerId, fragment, fragmentTag)
            addToBackStack(fragmentTag)
        }.commit()
    }

    /** The root stays: returns false when only the root is left. */
    override fun pop(): Boolean {
        if (fragmentManager.backStackEntryCount <= 1) return false
        fragmentManager.popBackStack()
        return true
    }

    /**
     * Pops down to the fragment tagged [upToTag] (the root when null), and that one too when
     * [includeMatch].
     */
    fun clear(upToTag: String?, includeMatch: Boolean) {
        val tag = upToTag ?: fragmentTags.firstOrNull() ?: return
        fragmentManager.popBackStack(tag, if (includeMatch) FragmentManager.POP_BACK_STACK_INCLUSIVE else 0)
    }
}
