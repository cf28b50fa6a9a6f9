/*
 * Feeds a ViewPager2 one NewsDetailFragment per news item, built from the feature id, the feed id
 * and that item's id; the page count is the item count.
 */
package app.news2

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.startup.Startup

import newsdetail2.NewsDetailFragment

class NewsPagerAdapter(
    frag: Fragment,
    val feature: Startup.Station.Feature,
    val feed: Startup.Station.Feed,
    val items: List<NewsItem>
) : FragmentStateAdapter(frag) {

    override fun createFragment(position: Int): Fragment =
        NewsDetailFragment.newInstance(feature.id, feed.id, items[position].id)

    override fun getItemCount(): Int = items.size

    fun cleanUp() {

    }
}
