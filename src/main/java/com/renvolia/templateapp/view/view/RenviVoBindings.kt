@file:JvmName("RenviVoBindings")

package com.renvolia.templateapp.view.view

import androidx.databinding.BindingAdapter
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import app.resource.Disposable
import ui.youtubefeed.YouTubeFeedFragment

/**
 * Pages one YouTubeFeedFragment per feed of the feature, with a tab per feed.
 */
@BindingAdapter(
    "renviVoFeature",
    "renviVoFragment",
    "renviVoCallback",
    "style",
    "tabLayout",
    requireAll = true
)
fun ViewPager2.setRenviVo(
    feature: Startup.Station.Feature?,
    fragment: Fragment?,
    callback: DisposeOnlyCallback?,
    style: Styles.Style?,
    tabLayout: TabLayout?
) {
    if (fragment == null || feature == null) return
    val feeds = feature.feeds ?: listOf()
    // Swiping only makes sense with two or more feeds.
    isUserInputEnabled = feeds.size > 1
    adapter = YouTubeFeedsAdapter(fragment, feature, feeds)
    callback?.acquire(object : Disposable {
        override fun dispose() {
            adapter = null
        }
    })

    tabLayout?.let { tl ->
        TabLayoutMediator(tl, this) { tab, position ->
            val title = feeds[position].title ?: ""
            if (style != null) tab.customView = getNewsTabView(context, title, style) else tab.text = title
        }.attach()
    }
}

private class YouTubeFeedsAdapter(
    frag: Fragment,
    val feature: Startup.Station.Feature,
    val feeds: List<Startup.Station.Feed>
) : FragmentStateAdapter(frag) {

    override fun getItemCount() = feeds.size

    override fun createFragment(position: Int): Fragment =
        YouTubeFeedFragment.newInstance(feature.id, feeds[position].id)
}
