/*
 * Feeds ViewPager2 one YouTubeFeedFragment per feed of a station feature. Each page is created
 * from the feature id plus the id of the feed at that position.
 */
package app.pager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.renvolia.templateapp.core.startup.Startup
import ui.youtubefeed.YouTubeFeedFragment

class FeaturePagerAdapter(
    frag: Fragment,
    val feature: Startup.Station.Feature,
    val feeds: List<Startup.Station.Feed>
) : FragmentStateAdapter(frag) {

    /**
     * An empty feeds list yields zero pages.
     */
    override fun getItemCount(): Int = feeds.size

    override fun createFragment(position: Int): Fragment =
        YouTubeFeedFragment.newInstance(feature.id, feeds[position].id)

    fun cleanUp() = Unit
}
