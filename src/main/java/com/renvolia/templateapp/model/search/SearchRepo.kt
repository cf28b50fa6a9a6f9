/*
 * Holds the latest search results for each kind of content as LiveData lists and decides which
 * result sections to show. `init` records the station, subscribes to its content feeds and
 * recomputes the sections each time any feed updates. `computeSearchFeatures` shows a section only
 * when the station has a matching feature and that section has results. `startSearch` runs
 * `SearchAndPublishTask` on the IO dispatcher, and `clearSearchResults` empties every list. `init`
 * must run before `getFilteredOdList`, which reads `stationId`.
 */
package com.renvolia.templateapp.model.search

import androidx.lifecycle.MutableLiveData
import app.logging3.debug
import app.logging3.info
import app.feed3.AbstractFeedHandler
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.od.ODFeed
import com.renvolia.templateapp.core.od.ODFeedRepo
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.tracks.NowPlaying
import com.renvolia.templateapp.core.youtube.YouTubeItem
import com.renvolia.templateapp.model.search.SearchRepo.SearchFeature.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object SearchRepo {

    /**
     * Sections appear in the order the constants are declared here, because `allFeatures` comes
     * from `values()`.
     */
    enum class SearchFeature(val title: String) {
        STATIONS("Stations"), ON_DEMAND("Podcasts"), ON_DEMAND_EPISODE("Podcast Episodes"),
        TRACK("Recently Played Tracks"), RSS("News"), YOUTUBE("Videos");

        /**
         * This is global state shared through the enum constant. It is only written when the
         * section is shown, so a hidden section keeps its last list.
         */
        var features: List<Startup.Station.Feature> = ArrayList()

        val startupFeatureType
            get() = when(this) {
                STATIONS -> Startup.FeatureType.STATIONS
                ON_DEMAND -> Startup.FeatureType.ON_DEMAND
                // Both podcast sections map to the same startup type, so one ON_DEMAND station
                // feature enables both of them.
                ON_DEMAND_EPISODE -> Startup.FeatureType.ON_DEMAND
                TRACK -> Startup.FeatureType.TRACK
                RSS -> Startup.FeatureType.RSS
                YOUTUBE -> Startup.FeatureType.YOUTUBE
            }
    }

    /**
     * Reading this before `init` throws `UninitializedPropertyAccessException`.
     */
    internal lateinit var stationId: String

    /**
     * `clearSearchResults` resets this to null.
     */
    var seeAllFeature: SearchFeature? = null

    private val allFeatures = SearchFeature.values().toList()

    val searchFeatures = MutableLiveData<List<SearchFeature>>()

    /**
     * Each getter below drops the Int and returns only the second value of each pair.
     */
    private val stationResults = MutableLiveData<List<Pair<Int, Startup.Station>>>()
    val stationSearchResult get() = stationResults
    private val odPodcastResults = MutableLiveData<List<Pair<Int, ODFeed>>>()
    val odPodcastsSearchResult get() = odPodcastResults
    private val odEpisodeResults = MutableLiveData<List<Pair<Int, ODItem>>>()
    val odSearchResult get() = odEpisodeResults
    private val trackResults = MutableLiveData<List<Pair<Int, NowPlaying>>>()
    val trackSearchResult get() = trackResults
    private val rssResults = MutableLiveData<List<Pair<Int, NewsItem>>>()
    val rssSearchResult get() = rssResults
    private val youtubeResults = MutableLiveData<List<Pair<Int, YouTubeItem>>>()
    val youtubeSearchResult get() = youtubeResults
    /**
     * Without `JvmName`, this property's getter would clash on the JVM with the
     * `getOnDemandPodcastsList()` function. The same applies to the other four. This one returns
     * the `ODFeed` objects, while that function returns their `feed` values.
     */
    @get:JvmName("onDemandPodcastsListValue") val onDemandPodcastsList: List<ODFeed> get() = odPodcastResults.value?.map { it.second } ?: emptyList()
    @get:JvmName("onDemandListValue") val onDemandList: List<ODItem> get() = odEpisodeResults.value?.map { it.second } ?: emptyList()
    @get:JvmName("trackSearchResultListValue") val trackSearchResultList: List<NowPlaying> get() = trackResults.value?.map { it.second } ?: emptyList()
    @get:JvmName("rssListValue") val rssList: List<NewsItem> get() = rssResults.value?.map { it.second } ?: emptyList()
    @get:JvmName("youtubeListValue") val youtubeList: List<YouTubeItem> get() = youtubeResults.value?.map { it.second } ?: emptyList()

    const val SEARCH_MAX_ITEMS_DISPLAY = 3

    val didFindSearchResult = MutableLiveData(false)

    fun init(stationId: String) {
        debug("Init")
        this.stationId = stationId
        val content = TemplateAppCore.getContentFeedsForStation(stationId)
        val feedHandlers = ArrayList<AbstractFeedHandler<*>?>()
        feedHandlers.addAll(content.first)
        feedHandlers.addAll(content.second)
        feeds = feedHandlers
        // Cancels the subscriptions from any earlier `init`, so feeds of a previous station no
        // longer trigger a recompute.
        feedJobs.forEach { it.cancel() }
        feedJobs.clear()
        feeds?.forEach { feed ->
            feedJobs += CoroutineScope(Dispatchers.Main).launch {
                try {
                    // Recompute the available search features whenever a content feed updates
                    feed?.openSubscription {
                        info("Checking for changes to content belts, due to feed (${feed?.feedName}) update")

                        // Starts a new coroutine on Main because `computeSearchFeatures` sets
                        // `LiveData.value`, which must happen on the main thread.
                        CoroutineScope(Dispatchers.Main).launch {
                            computeSearchFeatures(stationId)
                        }
                    }
                } catch (e: Exception) {
                    // A failed subscription is only printed. The other feeds keep their own jobs.
                    e.printStackTrace()
                }
            }
        }
        // Computes once right away rather than waiting for the first feed update.
        computeSearchFeatures(stationId)
    }

    private var feeds: ArrayList<AbstractFeedHandler<*>?>? = null

    private val feedJobs = arrayListOf<Job>()

    /**
     * For example, if the station has an RSS feature and `rssResults` holds 2 items, RSS is added
     * and its `features` are set. If `rssResults` is empty, RSS is left out.
     */
    internal fun computeSearchFeatures(stationId: String) {
        val enabledFeatures = TemplateAppCore.getStationFeatures(stationId)

        val searchFeatures = arrayListOf<SearchFeature>()

        allFeatures.forEach { s ->
                val features = enabledFeatures.filter { f -> f.type == s.startupFeatureType }
                if (features.isNotEmpty() &&
                    when(s) {
                        STATIONS -> stationResults.value
                        ON_DEMAND -> odPodcastResults.value
                        ON_DEMAND_EPISODE -> odEpisodeResults.value
                        TRACK -> trackResults.value
                        RSS -> rssResults.value
                        YOUTUBE -> youtubeResults.value
                    }.isNullOrEmpty().not())
                {
                    s.features = features
                    searchFeatures.add(s)
                }
                else if (s == STATIONS && TemplateAppCore.getStations().isNotEmpty()) {
                    searchFeatures.add(s)
                }
            }

        this.searchFeatures.value = searchFeatures

    }

    suspend fun startSearch(query: String) {
        // `SearchAndPublishTask(query)` is passed as the suspend block, so the whole search runs
        // on the IO dispatcher.
        withContext(Dispatchers.IO, SearchAndPublishTask(query))
    }

    fun clearSearchResults() {
        // `postValue` can be called from any thread, but the empty lists arrive later on the main
        // thread. Reading `.value` right after this call can still return the old results.
        stationResults.postValue(listOf())
        odEpisodeResults.postValue(listOf())
        odPodcastResults.postValue(listOf())
        trackResults.postValue(listOf())
        rssResults.postValue(listOf())
        youtubeResults.postValue(listOf())
        seeAllFeature = null
    }

    fun getStationsList(): List<Startup.Station> {
        return stationResults.value?.map { s -> s.second }?.toList() ?: listOf()
    }

    /**
     * For example, a WHEN_LOGGED_IN station is dropped when `loggedIn` is false, and a
     * WHEN_LOGGED_OUT station is dropped when it is true. Every other visibility is kept.
     */
    fun getStationsListFilteredByState(loggedIn: Boolean): List<Startup.Station> {
        return getStationsList().filter {
            !((it.loginStationVisibility == Startup.LoginFeatureVisibility.WHEN_LOGGED_IN && !loggedIn) ||
                    (it.loginStationVisibility == Startup.LoginFeatureVisibility.WHEN_LOGGED_OUT && loggedIn))
        }
    }

    /**
     * A null value, meaning nothing has been published yet, counts as 0.
     */
    fun getItemCountForFeature(feature: SearchFeature): Int {
        return when(feature) {
            STATIONS -> stationResults.value?.size ?: 0
            ON_DEMAND -> odPodcastResults.value?.size ?: 0
            ON_DEMAND_EPISODE -> odEpisodeResults.value?.size ?: 0
            TRACK -> trackResults.value?.size ?: 0
            RSS -> rssResults.value?.size ?: 0
            YOUTUBE -> youtubeResults.value?.size ?: 0
        }
    }

    fun getOnDemandList(): List<ODItem> {
        return odEpisodeResults.value?.map {
            it.second
        }?.toList() ?: listOf()
    }

    fun getOnDemandPodcastsList(): List<Startup.Station.Feed> {
        return odPodcastResults.value?.map {
            it.second.feed
        }?.toList() ?: listOf()
    }

    fun getTrackSearchResultList(): List<NowPlaying> {
        return trackResults.value?.map {
            it.second
        }?.toList() ?: listOf()
    }

    fun getRssList(): List<NewsItem> {
        return rssResults.value?.map {
            it.second
        }?.toList() ?: listOf()
    }

    fun getYoutubeList(): List<YouTubeItem> {
        return youtubeResults.value?.map {
            it.second
        }?.toList() ?: listOf()
    }

    fun getFeatureFromOdItem(feed: Startup.Station.Feed): Startup.Station.Feature? {
        // Matches by feed id. Returns null when there are no results or no match.
        return odPodcastResults.value?.firstOrNull { it.second.feed.id == feed.id }?.second?.feature
    }

    /**
     * Returns the station's podcast feeds, in repository order, that contain at least one episode
     * present in the episode results, compared by `theId`. If the repository has no feeds for the
     * station, the list is empty.
     */
    fun getFilteredOdList(): List<Startup.Station.Feed> {
        val feeds = ODFeedRepo.getFeedsForStation(stationId) ?: return listOf()
        val feedsFilteredBySearchResults = mutableListOf<ODFeed>()

        feeds.forEach { feed ->
            var hasAMatchingItem = false
            // Feeds with a null id are never matched and so are left out.
            feed.feed.id?.let { id ->
                ODFeedRepo.getODItemsForFeed(id)?.value?.forEach { odItem ->
                    if (odEpisodeResults.value?.firstOrNull { it.second.theId == odItem.theId } != null) {
                        hasAMatchingItem = true
                    }
                }
            }

            if (hasAMatchingItem) { feedsFilteredBySearchResults.add(feed) }
        }

        val feedList = mutableListOf<Startup.Station.Feed>()
        feedsFilteredBySearchResults.forEach { feedList.add(it.feed) }
        return feedList
    }

}
