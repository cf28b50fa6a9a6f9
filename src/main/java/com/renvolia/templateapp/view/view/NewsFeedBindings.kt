/*
 * Connects a news feature's feeds to a pager and an optional tab strip. The pager gets one page
 * per feed through NewsFeedsAdapter, and the callback receives a Disposable that releases that
 * adapter. When a TabLayout is given, a mediator links tabs to pages and each tab gets an inflated
 * title view. Selecting a tab jumps to its page, and after layout the tab mode switches to fixed
 * if all tabs fit inside the pager's parent.
 */
@file:JvmName("NewsFeedBindings")

package com.renvolia.templateapp.view.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.databinding.BindingAdapter
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.renvolia.framework.mvvvm.view.AimTextView
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import app.feed4.NewsFeedsAdapter
import app.resource.Disposable
import app.resources4.LayoutIds
import app.resources4.ViewIds
import app.binding.setTextColor

@BindingAdapter(
    "newsFeature",
    "newsFeedsCallback",
    "newsFragment",
    "style",
    "tabLayout",
    requireAll = true
)
fun ViewPager2.setNewsFeeds(
    feature: Startup.Station.Feature?,
    callback: DisposableAcquirerCallback?,
    newsFragment: Fragment?,
    style: Styles.Style,
    tabLayout: TabLayout?
) {
    // Without a fragment or a feature nothing is bound, including the tabs.
    if (newsFragment != null && feature != null) {
        val newsFeeds = feature.feeds ?: listOf()
        // Swiping between pages is enabled only with two or more feeds; with zero or one feed it
        // is turned off.
        isUserInputEnabled = newsFeeds.size > 1
        val fpa = NewsFeedsAdapter(newsFragment, feature, newsFeeds)
        adapter = fpa
        // Dispose releases the adapter first and then detaches it from the pager.
        callback?.acquire(object : Disposable {
            override fun dispose() {
                fpa.cleanUp()
                adapter = null
            }
        })

        tabLayout?.let { tl ->

            TabLayoutMediator(tl, this) { newsTab, position ->
                configureTab(newsTab, position)
            }.attach()

            // inflate custom tab views for styling
            for (i in 0..tl.tabCount) {
                tl.getTabAt(i)?.let { tab ->
                    tab.customView =
                        getNewsTabView(
                            context,
                            newsFeeds[i].title ?: "",
                            style
                        )
                }
            }

            // Selecting a tab jumps straight to its page without a smooth scroll animation.
            tl.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.position?.let {
                        setCurrentItem(it, false)
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {}
                override fun onTabUnselected(tab: TabLayout.Tab?) {}
            })

            // Start scrollable, then check once laid out whether the tabs fit
            tl.tabMode = TabLayout.MODE_SCROLLABLE
            // Posting delays the width check until after the pending layout pass, when measured
            // widths are set.
            tl.post { this.updateTabMode(tl) }
        }
    }
}

private fun configureTab(newsTab: TabLayout.Tab, position: Int) {
    // Nothing to do here; tabs get custom views after attaching
}

/**
 * Inflates the tab layout with no parent, then sets the title text and a color taken from the
 * style. The cast throws if the title view is not an AimTextView.
 */
fun getNewsTabView(context: Context, title: String, style: Styles.Style): View {
    val view = LayoutInflater.from(context).inflate(LayoutIds.news_tab_view, null)
    view.findViewById<View>(ViewIds.txtVwTitle)
        .let { it as AimTextView }
        .apply {
            setTextColor(style.scheduleDayOfWeekTextColor)
            text = title
        }
    return view
}

/**
 * Does nothing if the pager's parent is not a ViewGroup. Example: a parent measured at 1080 pixels
 * with tab children summing to 900 switches to fixed, filled tabs; children summing to 1200 stay
 * scrollable.
 */
private fun ViewPager2.updateTabMode(tabLayout: TabLayout) {
    (parent as? ViewGroup)?.let { container ->
        // Calculate the total width required by all tabs
        val tabsWidth = tabLayout.children.sumOf { it.measuredWidth }

        // Compare the total tabs width with available container width
        if (container.measuredWidth >= tabsWidth) {
            // If all tabs can fit, switch to fixed mode and set TabLayout width to match_parent
            tabLayout.layoutParams = tabLayout.layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            tabLayout.tabMode = TabLayout.MODE_FIXED
            tabLayout.tabGravity = TabLayout.GRAVITY_FILL
        } else {
            // Otherwise keep it scrollable
            tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        }
    }
}
