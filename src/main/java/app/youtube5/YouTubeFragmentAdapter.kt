package app.youtube5

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.youtube.YouTubeDetailFragment
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.youtube.YouTubeItem

/**
 * <p>
 * A view pager adapter for use with YouTube detail pages. Manages
 * the various Fragment instances and allows swiping between
 * videos
 * </p>
 *
 * @param frag the hosting Fragment
 * @property feature Startup.Station.Feature
 * @property feed Startup.Station.Feed
 * @property items List<YouTubeItem>
 */
class YouTubeFragmentAdapter(
    frag: Fragment,
    val feature: Startup.Station.Feature,
    val feed: Startup.Station.Feed,
    val items: List<YouTubeItem>
) :
    FragmentStateAdapter(frag) {

    // ============================================================== \\
    // Cleanup

    fun cleanUp() {

    }

    /**
     * There is one page per item; the list is fixed for the adapter's lifetime.
     */
    override fun getItemCount() = items.size

    override fun createFragment(position: Int): Fragment {
        // The page gets only the feature id, feed id and the item's guid, not the item itself.
        // position must be below items.size.
        return YouTubeDetailFragment.newInstance(feature.id, feed.id, items[position].item.guid)
    }

}
