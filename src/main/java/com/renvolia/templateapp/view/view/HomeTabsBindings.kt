/*
 * Binds a list of features to a ViewPager2 through a FeaturePagerAdapter hosted by the given
 * fragment. When a TabLayout is given, it links that layout to the pager with a mediator and gives
 * each tab an inflated title view. Teardown goes through the HomePagerCallback, whose disposal
 * cleans up the adapter and detaches it.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.BindingAdapter
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.renvolia.framework.mvvvm.view.AimTextView
import com.renvolia.framework.utils.extensions.recyclerView
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import app.feature.FeaturePagerAdapter
import app.resource.Disposable
import app.resources4.LayoutIds
import app.resources4.ViewIds
import app.binding.setTextColor

@Suppress("UNUSED")
object HomeTabsBindings {

    /**
     * The view is inflated with no parent, so it has no layout params until the TabLayout takes
     * it; the title is coloured with the style's day-of-week text colour.
     */
    @JvmStatic
    fun getHomeTabView(
        context: Context,
        title: String,
        style: Styles.Style
    ): View {

        // Inflate the tab view
        val tabView = LayoutInflater.from(context).inflate(LayoutIds.news_tab_view, null)

        // Set up the title
        tabView.findViewById<AimTextView>(ViewIds.txtVwTitle).apply {
            setTextColor(style.scheduleDayOfWeekTextColor)
            text = title
        }

        return tabView
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // Custom tab views are set after the mediator has been attached
    }

    @JvmStatic
    @BindingAdapter(requireAll = true, value = ["features", "homePagerFragment", "style", "tabLayout", "homePagerCallback"])
    fun ViewPager2.setFeatures(
        features: List<Startup.Station.Feature>?,
        homePagerFragment: Fragment?,
        style: Styles.Style,
        tabLayout: TabLayout?,
        callback: HomePagerCallback?
    ) {
        if (features == null ||
            homePagerFragment == null
        ) return

        // Swiping works only with more than one feature, so a single-page pager cannot be dragged.
        isUserInputEnabled = features.size > 1
        recyclerView.enforceSingleScrollDirection()
        val pagerAdapter = FeaturePagerAdapter(homePagerFragment, features)
        adapter = pagerAdapter

        callback?.acquire(object : Disposable {
            override fun dispose() {

                // Clean up the adapter
                pagerAdapter.cleanUp()
                adapter = null
            }
        })

        tabLayout?.let {
            // Attaching the mediator builds the tabs from the pager adapter, so the loop below can
            // only find them after this call.
            TabLayoutMediator(it, this) { tab, position -> configureTab(tab, position) }.attach()
            for (i in 0..it.tabCount) {
                val tab = it.getTabAt(i)
                // A missing title shows as empty text.
                tab?.customView = getHomeTabView(context, features[i].title ?: "", style)
            }
            // Besides the mediator's own selection handling, this listener sets the page with
            // smooth scrolling off, so a tab tap lands on its page directly.
            it.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let { t -> setCurrentItem(t.position, false) }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                    // Do nothing
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    // Do nothing
                }

            })
        }
    }
}
