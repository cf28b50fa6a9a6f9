/*
 * Gathers the callback interfaces of the station screen's belt adapters (tracks, catch-up, news,
 * stations, YouTube, web, social, series, on-demand) into one type. A single implementer can then
 * be handed to every adapter, and the type adds one extra action keyed by a feature.
 */
package feature

import app.catchup.CatchupAdapter
import app.home.WebItemBeltAdapter
import news.belt.NewsAdapter
import app.home.belt.OnDemandAdapter
import app.stations3.OtherStationsAdapter
import app.channels2.SeriesAdapter
import app.social.ui.SocialItemsAdapter
import app.ui.socialprofiles.SocialBeltAdapter
import app.fensano.RecentTracksAdapter
import youtube.belt.YouTubeAdapter
import com.renvolia.templateapp.core.startup.Startup

interface StationItemListener : RecentTracksAdapter.TracksAdapterCallback,
                                CatchupAdapter.CatchupAdapterCallback,
        NewsAdapter.NewsAdapterCallback,
        OtherStationsAdapter.OtherStationsAdapterCallback,
        YouTubeAdapter.YouTubeAdapterCallback,
        WebItemBeltAdapter.WebItemListener,
        SocialBeltAdapter.SocialBeltAdapterCallback,
        SocialItemsAdapter.SocialItemsAdapterCallback,
        SeriesAdapter.SeriesAdapterCallback,
        OnDemandAdapter.OnDemandAdapterCallback  {

    /**
     * The one action declared here rather than inherited from an adapter callback; it receives the
     * Startup.Station.Feature it concerns.
     */
    fun seeMore(feature: Startup.Station.Feature)

}
