/*
 * Each invoke builds a new StackNavigator over the fragment's child fragment manager and the given
 * container.
 */
package com.renvolia.framework.fragments

import androidx.fragment.app.Fragment

internal class ChildStackNavigatorFactory(private val fragment: Fragment, private val containerId: Int) :
        () -> StackNavigator {
    override fun invoke(): StackNavigator = StackNavigator(fragment.childFragmentManager, containerId)
}
