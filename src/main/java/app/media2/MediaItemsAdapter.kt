/*
 * Serves one NewsGalleryItemFragment per media item, and the item count follows the items list.
 * Each page is created from the feature id, the feed id, the news item id and that item's media
 * URL.
 */
package app.media2

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.renvolia.templateapp.view.fragment.news.gallery.NewsGalleryItemFragment
import com.renvolia.framework.feed.rss.MediaGroupItem
import com.renvolia.templateapp.core.startup.Startup

class MediaItemsAdapter(
    frag: Fragment,
    val feature: Startup.Station.Feature,
    val feed: Startup.Station.Feed,
    val newsItemId: String?,
    val items: List<MediaGroupItem>
): FragmentStateAdapter(frag) {

    fun cleanUp() {

    }

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment {
        return NewsGalleryItemFragment.newInstance(feature.id, feed.id, newsItemId, items[position].mediaUrl)
    }
}
