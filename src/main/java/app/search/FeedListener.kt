/*
 * Combines six adapter callback interfaces into one listener for a feed screen and adds onScroll
 * and seeMore. Each inherited member is declared again without a body, so every implementer has to
 * supply it.
 */
package app.search

import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.tracks.TrackType
import com.renvolia.templateapp.core.youtube.YouTubeItem
import app.actionsheet.BannerAction
import app.actionsheet.BannerContent
import app.share.PhoneIntentSender
import app.share.ShareIntentSender
import app.base4.TransitionPairsProvider
import news.belt.NewsAdapter
import app.home.belt.OnDemandAdapter
import app.channels2.SeriesAdapter
import app.stations3.OtherStationsAdapter
import app.fensano.RecentTracksAdapter
import youtube.belt.YouTubeAdapter

interface FeedListener :
    RecentTracksAdapter.TracksAdapterCallback,
    NewsAdapter.NewsAdapterCallback,
    OtherStationsAdapter.OtherStationsAdapterCallback,
    YouTubeAdapter.YouTubeAdapterCallback,
    SeriesAdapter.SeriesAdapterCallback,
    OnDemandAdapter.OnDemandAdapterCallback {
    /**
     * With no body here, the member is abstract in this interface even if the adapter callback
     * gives it a default implementation.
     */
    override fun call(sender: PhoneIntentSender)

    override fun displayBottomActionSheet(metadata: BannerContent, actions: List<BannerAction>)

    override fun email(sender: ShareIntentSender)

    override fun onNewsItemSelected(newsItem: NewsItem)

    override fun onODChannelSelected(feed: Startup.Station.Feed, feature: Startup.Station.Feature)

    override fun onODItemSelected(odItem: ODItem)

    override fun onPlaybackToggle()

    override fun onStationSelected(station: Startup.Station, transitionPairs: TransitionPairsProvider?)

    override fun onYouTubeItemSelected(youTubeItem: YouTubeItem)

    override fun shareTrack(trackType: TrackType)

    /**
     * Receives the url as a plain String, and nothing here checks its format.
     */
    override fun showInExternalBrowser(url: String)

    override fun text(sender: PhoneIntentSender)

    fun onScroll()

    /**
     * The feature may be null, so implementers must handle a call that has no feature.
     */
    fun seeMore(feature: Startup.Station.Feature?)
}
