/*
 * Each invoke builds a new StackNavigator over the activity's support fragment manager and the
 * given container id.
 */
package com.renvolia.framework.fragments

import androidx.fragment.app.FragmentActivity

internal class ActivityStackNavigatorFactory(private val activity: FragmentActivity, private val containerId: Int) :
        () -> StackNavigator {
    override fun invoke(): StackNavigator = StackNavigator(activity.supportFragmentManager, containerId)
}
