/*
 * Finds ViewPager2 fragments by the "f" plus item id tag that FragmentStateAdapter gives them, and
 * exposes the pager's internal RecyclerView.
 */
package com.renvolia.framework.utils.extensions

import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * ViewPager2 Extensions Kt
 *
 * Extensions for ViewPager2
 *
 */

fun ViewPager2.findCurrentFragment(fragmentManager: FragmentManager): Fragment? {
    // This finds the fragment only when item ids equal positions, as with the adapter's default
    // getItemId.
    return fragmentManager.findFragmentByTag("f$currentItem")
}

fun ViewPager2.findFragmentAtPosition(fragmentManager: FragmentManager, position: Int): Fragment? {
    return fragmentManager.findFragmentByTag("f$position")
}

/**
 * ViewPager2 holds its RecyclerView as child 0, and the cast throws if that child is anything
 * else.
 */
val ViewPager2.recyclerView: RecyclerView
    get() = this[0] as RecyclerView
