/*
 * Binds a news item's media gallery to a ViewPager2 backed by MediaItemsAdapter and reports each
 * shown page to AnalyticsRepo. Each binding sets the adapter at once but defers the start position
 * and page listener to a posted task. pageListeners keeps each pager's listener so the next
 * binding can unregister it. Pages fade in as they enter view, and the callback's Disposable tears
 * down the adapter, listener and map entry.
 */
@file:JvmName("NewsGalleryBindings")

package com.renvolia.templateapp.view.view

import android.view.View
import androidx.databinding.BindingAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import com.renvolia.framework.feed.rss.MediaGroupItem
import com.renvolia.framework.utils.extensions.findFragmentAtPosition
import com.renvolia.framework.utils.extensions.recyclerView
import com.renvolia.templateapp.core.analytics.AnalyticsRepo
import com.renvolia.templateapp.core.startup.Startup
import app.media2.MediaItemsAdapter
import app.resource.Disposable
import java.util.WeakHashMap

/**
 * Keys are held weakly, so an entry never keeps a discarded pager in memory.
 */
private val pageListeners = WeakHashMap<ViewPager2, ViewPager2.OnPageChangeCallback>()

@androidx.databinding.BindingAdapter(requireAll = true, value = ["currentIdx"] )
fun androidx.viewpager2.widget.ViewPager2.setCurrentIdx(currentIdx: Int?) {
    currentIdx?.let { this.setCurrentItem(it, true)}
}

@BindingAdapter(
    requireAll = true,
    value = [
        "newsFeature", "newsFeed", "newsItemId", "galleryItems", "startIdx",
        "newsGalleryFragment", "newsGalleryCallback"
    ]
)
fun ViewPager2.setNewsGalleryItems(
    feature: Startup.Station.Feature?,
    feed: Startup.Station.Feed?,
    newsItemId: String?,
    galleryItems: List<MediaGroupItem>?,
    startIdx: Int?,
    fragment: Fragment?,
    callback: AcquirableCallback?
) {

    if (feature == null || feed == null) return
    if (fragment == null) return

    val items = galleryItems ?: listOf()

    // Only let the user swipe between the gallery items when there is more than one
    this.isUserInputEnabled = items.size > 1

    // Unregisters the previous binding's listener, so page changes are not reported twice.
    pageListeners.remove(this)?.let { unregisterOnPageChangeCallback(it) }

    val adapter = MediaItemsAdapter(fragment, feature, feed, newsItemId, items)

    // Add the gallery items to the view pager
    this.adapter = adapter

    val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            postNavigationEvent(this@setNewsGalleryItems, fragment.childFragmentManager, position)
        }
    }

    this.post {
        // Skips setup if a newer binding replaced the adapter before this task ran, so a stale
        // start index and listener are not applied.
        if (this.adapter !== adapter) return@post
        pageListeners[this] = pageChangeListener
        setupPager(this, startIdx, fragment, pageChangeListener)
    }

    // Keep the pager's list to a single scroll direction
    recyclerView.enforceSingleScrollDirection()

    // Fade in pages
    setPageTransformer { page, position ->
        fadeInPage(page, position)
    }

    // Clean up recyclerView entries when the owner is being disposed of
    callback?.let { rc ->
        rc.acquire(object : Disposable {
            override fun dispose() {
                adapter.cleanUp()
                this@setNewsGalleryItems.adapter = null
                unregisterOnPageChangeCallback(pageChangeListener)
                // Removes the entry only while it still holds this binding's listener, leaving a
                // newer binding's entry in place.
                if (pageListeners[this@setNewsGalleryItems] === pageChangeListener) pageListeners.remove(this@setNewsGalleryItems)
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
    // The jump to startIdx (0 when null) happens before the listener is registered. The opening
    // page is therefore reported once, by the posted event, and not also by onPageSelected.
    pager.setCurrentItem(startIdx ?: 0, false)
    postNavigationEvent(pager, fragment.childFragmentManager, startIdx ?: 0)
    pager.registerOnPageChangeCallback(listener)
}

/**
 * A page that is off screen is set to invisible; once it comes into view it starts a 500 ms fade
 * to opaque.
 */
private fun fadeInPage(
    page: View,
    position: Float
) {
    // For example, position 1 (a full page to the right) hides the page, while 0.3 is partly on
    // screen and may start the fade.
    if (position <= -1f || position >= 1f) {
        page.animate().cancel()
        page.alpha = 0f
    } else if (page.alpha == 0f) {
        page.visibility = View.VISIBLE
        page.animate()
            .alpha(1f)
            .setDuration(500L)
    }
}
