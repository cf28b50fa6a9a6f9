/*
 * Builds the single list adapter shown for one search feature and keeps it fed from SearchRepo.
 * getAdapter picks the adapter type by feature and seeds it with the repo's current list. It also
 * registers a LiveData observer whose callback reads that list from SearchRepo again and pushes it
 * into the adapter. The observer is kept in a field so that cleanUp can detach it, and cleanUp
 * also releases the adapter and drops the listener. Only the adapter and observer from the latest
 * getAdapter call are held.
 */
package app.search

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.adapters.CappedAdapter
import login2.LoginDelegate
import news.belt.NewsAdapter
import app.home.belt.OnDemandAdapter
import app.channels2.SeriesAdapter
import app.stations3.OtherStationsAdapter
import app.fensano.RecentTracksAdapter
import youtube.belt.YouTubeAdapter
import com.renvolia.framework.download.DownloadManager
import com.renvolia.framework.player.Player
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.od.ODFeed
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.tracks.NowPlaying
import com.renvolia.templateapp.core.youtube.YouTubeItem
import com.renvolia.templateapp.model.search.SearchRepo

/**
 * feature decides which adapter getAdapter builds, and theme is passed to every adapter. callback
 * is handed to each adapter when it is created and is nulled by cleanUp, so an adapter built after
 * cleanUp receives null.
 */
class SearchAdapterFactory(val feature: SearchRepo.SearchFeature,
                      val theme: Startup.LayoutType,
                      var callback: SearchListener?) {
    /**
     * The last adapter built by getAdapter, kept so that cleanUp can release it. It is null until
     * getAdapter returns one.
     */
    private var adapter: CappedAdapter<*>? = null
    /**
     * There is one slot per result stream, and getAdapter fills only the slot for its feature, so
     * the null checks in cleanUp skip the rest.
     */
    private var stationObserver: Observer<List<Pair<Int, Startup.Station>>>? = null
    private var trackObserver: Observer<List<Pair<Int, NowPlaying>>>? = null
    private var rssObserver: Observer<List<Pair<Int, NewsItem>>>? = null
    private var odPodcastsObserver: Observer<List<Pair<Int, ODFeed>>>? = null
    private var odObserver: Observer<List<Pair<Int, ODItem>>>? = null
    private var youtubeObserver: Observer<List<Pair<Int, YouTubeItem>>>? = null

    /**
     * Each updater ignores the emitted result and reloads the adapter from the list SearchRepo
     * currently holds, so an emission only signals that the repo changed.
     */
    private fun updateTrackList(adapter: RecentTracksAdapter, result: List<Pair<Int, NowPlaying>>) = adapter.updateList(SearchRepo.trackSearchResultList)
    private fun updateRssList(adapter: NewsAdapter, result: List<Pair<Int, NewsItem>>) = adapter.updateList(SearchRepo.rssList)
    private fun updateOnDemandPodcastsList(adapter: SeriesAdapter, result: List<Pair<Int, ODFeed>>) = adapter.updateList(SearchRepo.getOnDemandPodcastsList())
    private fun updateOnDemandList(adapter: OnDemandAdapter, result: List<Pair<Int, ODItem>>) = adapter.updateList(SearchRepo.onDemandList)
    private fun updateYoutubeList(adapter: YouTubeAdapter, result: List<Pair<Int, YouTubeItem>>) = adapter.updateList(SearchRepo.youtubeList)
    /**
     * The station list is filtered again by login state at each emission, so a login or logout
     * shows only at the next stationSearchResult change.
     */
    private fun updateStationsFeatureList(adapter: OtherStationsAdapter, result: List<Pair<Int, Startup.Station>>) = adapter.updateList(SearchRepo.getStationsListFilteredByState(LoginDelegate.isLoggedIn()))
    private fun updateStationsDefaultList(adapter: OtherStationsAdapter, result: List<Pair<Int, Startup.Station>>) = adapter.updateList(SearchRepo.getStationsListFilteredByState(LoginDelegate.isLoggedIn()))

    /**
     * Detaches every observer this factory registered without waiting for the LifecycleOwner to be
     * destroyed, then releases the adapter and the listener. Slots that were never filled are null
     * and skipped, so with no adapter built this only clears callback.
     */
    fun cleanUp() {
        trackObserver?.let { SearchRepo.trackSearchResult.removeObserver(it) }
        rssObserver?.let { SearchRepo.rssSearchResult.removeObserver(it) }
        odPodcastsObserver?.let { SearchRepo.odPodcastsSearchResult.removeObserver(it) }
        odObserver?.let { SearchRepo.odSearchResult.removeObserver(it) }
        youtubeObserver?.let { SearchRepo.youtubeSearchResult.removeObserver(it) }
        stationObserver?.let { SearchRepo.stationSearchResult.removeObserver(it) }
        adapter?.cleanUp()
        callback = null
    }

    /**
     * Returns the adapter for feature, or null when the feature has no entries and isn't STATIONS.
     * The first entry of feature.features goes to every adapter except OtherStationsAdapter.
     */
    fun getAdapter(context: Context, lifecycleOwner: LifecycleOwner): CappedAdapter<*>? {
        // This is null when features is empty and also when its first element is itself null; the
        // isEmpty branch below tells the two cases apart.
        val item = feature.features.firstOrNull()
        when {
            item != null -> {
                // This when is an expression with no else branch, so it must cover every
                // SearchFeature case, and a new case won't compile until it gets a branch here.
                adapter = when (feature) {
                    SearchRepo.SearchFeature.TRACK -> {
                        // The adapter is seeded with the repo's current list so that existing
                        // results show on creation, and the observer below keeps it current.
                        val ad = RecentTracksAdapter(context, lifecycleOwner, theme, LanguagesFeedRepo.strings, SearchRepo.trackSearchResultList, item, callback, 3)
                        val obs = Observer<List<Pair<Int, NowPlaying>>> { updateTrackList(ad, it) }
                        // LiveData gives a new observer the current value once lifecycleOwner is
                        // at least STARTED, so the adapter may be refreshed right after creation.
                        // The observer is also removed on its own when the owner is destroyed.
                        SearchRepo.trackSearchResult.observe(lifecycleOwner, obs)
                        trackObserver = obs
                        ad
                    }
                    SearchRepo.SearchFeature.RSS -> {
                        val ad = NewsAdapter(context, lifecycleOwner, theme, SearchRepo.rssList, item, callback, 3)
                        val obs = Observer<List<Pair<Int, NewsItem>>> { updateRssList(ad, it) }
                        SearchRepo.rssSearchResult.observe(lifecycleOwner, obs)
                        rssObserver = obs
                        ad
                    }
                    SearchRepo.SearchFeature.ON_DEMAND -> {
                        // Unlike the other adapters, the podcasts list comes from a getter call,
                        // both here and on each emission.
                        val ad = SeriesAdapter(context, lifecycleOwner, theme, LanguagesFeedRepo.strings, TemplateAppCore.currentStationStyle, SearchRepo.getOnDemandPodcastsList(), item, callback, 3)
                        val obs = Observer<List<Pair<Int, ODFeed>>> { updateOnDemandPodcastsList(ad, it) }
                        SearchRepo.odPodcastsSearchResult.observe(lifecycleOwner, obs)
                        odPodcastsObserver = obs
                        ad
                    }
                    SearchRepo.SearchFeature.ON_DEMAND_EPISODE -> {
                        val ad = OnDemandAdapter(context, lifecycleOwner, theme, SearchRepo.onDemandList, DownloadManager, Player, item, callback, 3)
                        val obs = Observer<List<Pair<Int, ODItem>>> { updateOnDemandList(ad, it) }
                        SearchRepo.odSearchResult.observe(lifecycleOwner, obs)
                        odObserver = obs
                        ad
                    }
                    SearchRepo.SearchFeature.YOUTUBE -> {
                        val ad = YouTubeAdapter(context, lifecycleOwner, theme, SearchRepo.youtubeList, item, callback, 3)
                        val obs = Observer<List<Pair<Int, YouTubeItem>>> { updateYoutubeList(ad, it) }
                        SearchRepo.youtubeSearchResult.observe(lifecycleOwner, obs)
                        youtubeObserver = obs
                        ad
                    }
                    SearchRepo.SearchFeature.STATIONS -> {
                        // Stations are seeded with the login-filtered list and take no feature
                        // entry.
                        val ad = OtherStationsAdapter(context, lifecycleOwner, theme, SearchRepo.getStationsListFilteredByState(LoginDelegate.isLoggedIn()), callback, 3)
                        val obs = Observer<List<Pair<Int, Startup.Station>>> { updateStationsFeatureList(ad, it) }
                        SearchRepo.stationSearchResult.observe(lifecycleOwner, obs)
                        stationObserver = obs
                        ad
                    }
                }
                return adapter
            }
            // An empty feature list still yields a stations adapter, wired the same way but
            // refreshed through updateStationsDefaultList. Any other feature with no entries gets
            // no adapter.
            feature.features.isEmpty() -> {
                when (feature) {
                    SearchRepo.SearchFeature.STATIONS -> {
                        val ad = OtherStationsAdapter(context, lifecycleOwner, theme, SearchRepo.getStationsListFilteredByState(LoginDelegate.isLoggedIn()), callback, 3)
                        val obs = Observer<List<Pair<Int, Startup.Station>>> { updateStationsDefaultList(ad, it) }
                        SearchRepo.stationSearchResult.observe(lifecycleOwner, obs)
                        stationObserver = obs
                        adapter = ad
                        return adapter
                    }
                    else -> return null
                }
            }
            else -> return null
        }
    }
}
