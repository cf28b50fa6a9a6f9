/*
 * Binds a feed's YouTube items to a ViewPager2 backed by YouTubeFragmentAdapter and sends an
 * AnalyticsRepo navigation event for each page shown. The adapter is set right away. The start
 * position and page listener wait for a posted task, which first checks that the adapter is still
 * current. pageListeners, a weak map keyed by pager, lets the next binding unregister the previous
 * listener. The Disposable given to the callback clears the adapter, listener and map entry.
 */
@file:JvmName("YouTubeBindings")

package com.renvolia.templateapp.view.view

import androidx.databinding.BindingAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import com.renvolia.framework.utils.extensions.findFragmentAtPosition
import com.renvolia.framework.utils.extensions.recyclerView
import com.renvolia.templateapp.core.analytics.AnalyticsRepo
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.youtube.YouTubeItem
import app.resource.Disposable
import app.youtube5.YouTubeFragmentAdapter
import java.util.WeakHashMap

private val pageListeners = WeakHashMap<ViewPager2, ViewPager2.OnPageChangeCallback>()

@BindingAdapter(
    requireAll = true,
    value = [
        "youTubeFeature", "youTubeFeed", "youTubeItems", "startIdx",
        "youTubeDetailPagerFragment", "youTubeDetailCallback"
    ]
)
fun ViewPager2.setYouTubeItems(
    feature: Startup.Station.Feature?,
    feed: Startup.Station.Feed?,
    youTubeItems: List<YouTubeItem>?,
    startIdx: Int?,
    fragment: Fragment?,
    callback: ReleasableCallback?
) {

    if (feature == null || feed == null) return
    if (fragment == null) return

    val items = youTubeItems ?: listOf()

    // Only let the user swipe between the videos when there is more than one
    this.isUserInputEnabled = items.size > 1

    // Unregistering the last binding's listener first keeps each page change from being reported
    // more than once.
    pageListeners.remove(this)?.let { unregisterOnPageChangeCallback(it) }

    val adapter = YouTubeFragmentAdapter(fragment, feature, feed, items)

    // Add the videos to the view pager
    this.adapter = adapter

    val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            postNavigationEvent(this@setYouTubeItems, fragment.childFragmentManager, position)
        }
    }

    this.post {
        // A newer binding may have set its own adapter before this task runs; if so, this stale
        // setup is dropped.
        if (this.adapter !== adapter) return@post
        pageListeners[this] = pageChangeListener
        setupPager(this, startIdx, fragment, pageChangeListener)
    }

    // Keep the pager's list to a single scroll direction
    recyclerView.enforceSingleScrollDirection()

    // Clean up recyclerView entries when the owner is being disposed of
    callback?.let { rc ->
        rc.acquire(object : Disposable {
            override fun dispose() {
                adapter.cleanUp()
                this@setYouTubeItems.adapter = null
                unregisterOnPageChangeCallback(pageChangeListener)
                // Removes only this binding's own entry, so a newer binding's listener stays
                // recorded.
                if (pageListeners[this@setYouTubeItems] === pageChangeListener) pageListeners.remove(this@setYouTubeItems)
            }
        })
    }

}

/**
 * The fragment lookup is posted to the pager's queue, so it runs later rather than inside the
 * page-change callback.
 */
private fun postNavigationEvent(
    viewPager: ViewPager2,
    fm: FragmentManager,
    position: Int
) = viewPager.post { sendNavigationEvent(viewPager, fm, position) }

private fun sendNavigationEvent(
    pager: ViewPager2,
    manager: FragmentManager,
    index: Int
) {
    pager.findFragmentAtPosition(manager, index)?.let {
        AnalyticsRepo.sendNavigationEventFor(fragment = it)
    }
}

private fun setupPager(
    pager: ViewPager2,
    startIdx: Int?,
    fragment: Fragment,
    listener: ViewPager2.OnPageChangeCallback
) {
    // The jump to startIdx (0 when null) happens before the listener is registered, so the opening
    // page is reported once, by the posted event.
    pager.setCurrentItem(startIdx ?: 0, false)
    postNavigationEvent(pager, fragment.childFragmentManager, startIdx ?: 0)
    pager.registerOnPageChangeCallback(listener)
}
