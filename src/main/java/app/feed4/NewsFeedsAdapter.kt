/*
 * Pages one news-feed fragment per feed of a station feature through ViewPager2. Each page is
 * built from the feature id and the id of the feed at that position.
 */
package app.feed4

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.renvolia.templateapp.core.startup.Startup
import ui.newsfeed.NewsFeedFragment

class NewsFeedsAdapter(frag: Fragment,
                       val feature: Startup.Station.Feature,
                       val feeds: List<Startup.Station.Feed>) : FragmentStateAdapter(frag) {

    fun cleanUp(){

    }

    override fun getItemCount() = feeds.size

    override fun createFragment(position: Int): Fragment {
        return NewsFeedFragment.newInstance(feature.id, feeds[position].id)
    }

}
