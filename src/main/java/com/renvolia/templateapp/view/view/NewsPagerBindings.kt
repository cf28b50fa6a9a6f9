/*
 * Binds a ViewPager2 to news articles shown as pages of a detail fragment and sends a navigation
 * analytics event for each page that becomes current. Each binding drops the previous page
 * listener held in a weak map keyed by pager, then sets a new NewsPagerAdapter. On a posted pass
 * it restores the start position, sends the event for that page and only then registers the new
 * listener. The callback's Disposable cleans the adapter, detaches it and unregisters the
 * listener.
 */
@file:JvmName("NewsPagerBindings")

package com.renvolia.templateapp.view.view

import androidx.databinding.BindingAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import app.news2.NewsPagerAdapter
import app.resource.Disposable
import com.renvolia.framework.utils.extensions.findFragmentAtPosition
import com.renvolia.framework.utils.extensions.recyclerView
import com.renvolia.templateapp.core.analytics.AnalyticsRepo
import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.startup.Startup
import java.util.WeakHashMap

/**
 * Weakly keyed by pager; holds at most one listener per pager, namely the last one registered by a
 * posted restore.
 */
private val pageListeners = WeakHashMap<ViewPager2, ViewPager2.OnPageChangeCallback>()

@BindingAdapter(
    requireAll = true,
    value = ["newsFeature", "newsFeed", "newsItems", "startIdx", "newsDetailPagerFragment", "newsDetailCallback"]
)
fun ViewPager2.setNewsItems(
    feature: Startup.Station.Feature?,
    feed: Startup.Station.Feed?,
    newsItems: List<NewsItem>?,
    startIdx: Int?,
    newsDetailPagerFragment: Fragment?,
    callback: NewsDetailCallback?
) {

    if (feature == null || feed == null || newsDetailPagerFragment == null) return
    val items = newsItems.orEmpty()

    // Disable scrolling when there is only one article
    setUserInputEnabled(items.size > 1)

    // Removing the old listener first keeps a rebind from reporting each page change twice.
    pageListeners.remove(this)?.let { unregisterOnPageChangeCallback(it) }

    val pagerAdapter =
        NewsPagerAdapter(
            frag = newsDetailPagerFragment,
            feature = feature,
            feed = feed,
            items = items
        )

    val newsItemsPageListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            postNavigationEvent(
                viewPager = this@setNewsItems,
                fm = newsDetailPagerFragment.childFragmentManager,
                position = position
            )
        }
    }

    adapter = pagerAdapter
    post {
        // If another binding has replaced the adapter before this post runs, the stale restore and
        // listener are skipped.
        if (adapter !== pagerAdapter) return@post
        pageListeners[this] = newsItemsPageListener
        restorePagerPosition(
            pager = this,
            startIdx = startIdx,
            newsDetailPagerFragment = newsDetailPagerFragment,
            newsItemsPageListener = newsItemsPageListener
        )
    }

    recyclerView.enforceSingleScrollDirection()

    callback?.acquire(object : Disposable {
        override fun dispose() {
            pagerAdapter.cleanUp()
            adapter = null
            unregisterOnPageChangeCallback(newsItemsPageListener)
            // Removes the map entry only while it still belongs to this binding, so a newer
            // binding's listener stays tracked.
            if (pageListeners[this@setNewsItems] === newsItemsPageListener) pageListeners.remove(this@setNewsItems)
        }
    })
}

/**
 * Posted so the fragment lookup runs after the current page change has been handled. If no
 * fragment is found at that position, no event is sent.
 */
private fun postNavigationEvent(viewPager: ViewPager2, fm: FragmentManager, position: Int) {
    viewPager.post {
        sendNavigationEvent(viewPager, fm, position)
    }
}

private fun sendNavigationEvent(
    pager: ViewPager2,
    manager: FragmentManager,
    position: Int
) {
    val f = pager.findFragmentAtPosition(manager, position)
    f?.let { fragment -> AnalyticsRepo.sendNavigationEventFor(fragment) }
}

private fun restorePagerPosition(
    pager: ViewPager2,
    startIdx: Int?,
    newsDetailPagerFragment: Fragment,
    newsItemsPageListener: ViewPager2.OnPageChangeCallback
) {
    // A null startIdx means page 0. The listener is registered only after this jump, so the jump
    // fires no onPageSelected, and the event for it is posted by hand below.
    pager.setCurrentItem(startIdx ?: 0, false)

    // Manually run logic in 'onPagerChangeCallback'
    val fm = newsDetailPagerFragment.childFragmentManager
    postNavigationEvent(pager, fm, startIdx ?: 0)
    pager.registerOnPageChangeCallback(newsItemsPageListener)
}
