/*
 * Listener for search results. It has the same six adapter callbacks as FeedListener plus
 * ResourceAcquirer, but not FeedListener's onScroll and seeMore. Every inherited member is
 * declared again without a body, so each implementer supplies it.
 */
package app.search

import app.actionsheet.BannerAction
import app.actionsheet.BannerContent
import news.belt.NewsAdapter
import app.home.belt.OnDemandAdapter
import app.resource.Disposable
import app.resource.ResourceAcquirer
import app.channels2.SeriesAdapter
import app.share.PhoneIntentSender
import app.share.ShareIntentSender
import app.stations3.OtherStationsAdapter
import app.fensano.RecentTracksAdapter
import app.base4.TransitionPairsProvider
import youtube.belt.YouTubeAdapter
import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.tracks.TrackType
import com.renvolia.templateapp.core.youtube.YouTubeItem

interface SearchListener :
    RecentTracksAdapter.TracksAdapterCallback,
    NewsAdapter.NewsAdapterCallback,
    OtherStationsAdapter.OtherStationsAdapterCallback,
    YouTubeAdapter.YouTubeAdapterCallback,
    SeriesAdapter.SeriesAdapterCallback,
    OnDemandAdapter.OnDemandAdapterCallback,
    ResourceAcquirer {
    /**
     * setSearchFeature passes in a Disposable whose dispose calls cleanUp on the bound list. The
     * implementer decides when that happens, and the view is not cleaned up until dispose is
     * called.
     */
    override fun acquire(disposable: Disposable)

    override fun call(sender: PhoneIntentSender)

    override fun displayBottomActionSheet(metadata: BannerContent, actions: List<BannerAction>)

    override fun email(sender: ShareIntentSender)

    override fun onNewsItemSelected(newsItem: NewsItem)

    override fun onODChannelSelected(feed: Startup.Station.Feed, feature: Startup.Station.Feature)

    override fun onODItemSelected(odItem: ODItem)

    override fun onPlaybackToggle()

    /**
     * transitionPairs may be null, so implementers must handle a selection that has no transition
     * pairs provider.
     */
    override fun onStationSelected(station: Startup.Station, transitionPairs: TransitionPairsProvider?)

    override fun onYouTubeItemSelected(youTubeItem: YouTubeItem)

    override fun shareTrack(trackType: TrackType)

    override fun showInExternalBrowser(url: String)

    override fun text(sender: PhoneIntentSender)
}
