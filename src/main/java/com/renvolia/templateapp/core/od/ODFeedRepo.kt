/*
 * Keeps the on-demand podcast items of every station in one process-wide object. init walks the
 * startup stations, keeps only on-demand features, builds an ODFeed for each feed through
 * createFeed and splits the feeds into startup and deferred groups. Each feed's subscription runs
 * on the main dispatcher and passes its items to two synchronized builders. These refresh the
 * per-feed, per-feature and all-items views, one set in arrival order and one sorted, plus the
 * single latest item. Callers read the views through getters or observe the feature and
 * latest-item LiveData, and clearDown stops every feed and empties the views while keeping the
 * feature LiveData objects.
 */
package com.renvolia.templateapp.core.od

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.artwork.ContentFeedImage
import app.feed3.FeedConfig
import app.feed.http.AdvertRequest
import app.feed.http.HttpFeed
import app.logging3.d
import app.logging3.e
import app.logging3.i
import app.logging3.w
import com.renvolia.framework.download.DownloadManager
import com.renvolia.framework.resource.ResourceManager
import com.renvolia.templateapp.core.applyDynamicParameters
import com.renvolia.templateapp.core.startup.Startup
import java.net.MalformedURLException
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object ODFeedRepo {
    /**
     * Assigned only by init, which stores the on-demand features of each station under its station
     * id.
     */
    private val featuresByStationId = HashMap<String, MutableList<Startup.Station.Feature>>()
    /**
     * Holds every feed built for a station; the startup and deferred maps below split these same
     * ODFeed objects between them.
     */
    private val feedsByStationId = HashMap<String, ArrayList<ODFeed>>()
    private val startupFeedsByStationId = HashMap<String, ArrayList<ODFeed>>()
    private val startupDeferredFeedsByStationId = HashMap<String, ArrayList<ODFeed>>()

    /**
     * Rebuilt from every feed's sorted list on each refresh, and its first element becomes
     * latestPodcast.
     */
    private var allPodcastsSorted: MutableList<ODItem> = mutableListOf()
    private val feedSortedPodcastMap: HashMap<String, MutableLiveData<List<ODItem>>> = hashMapOf()
    private val featureSortedPodcastMap: HashMap<String, MutableLiveData<List<ODItem>>> = hashMapOf()
    /**
     * Sorted counterpart of featureFeedPodcastMap: within a feature, each feed id maps to that
     * feed's own sorted slice, so one feed's refresh replaces only its slice before the feature
     * list is merged again.
     */
    private val featureFeedSortedPodcastMap: HashMap<String, HashMap<String, List<ODItem>>> = hashMapOf()

    private val feedPodcastMap: HashMap<String, MutableLiveData<List<ODItem>>> = hashMapOf() // feedId, podcasts
    private val featurePodcastMap: HashMap<String, MutableLiveData<List<ODItem>>> = hashMapOf() // featureId, podcasts
    private val featureFeedPodcastMap: HashMap<String, HashMap<String, List<ODItem>>> = hashMapOf() // featureId, map<feedId, podcasts>

    private val latestPodcast: MutableLiveData<ODItem> = MutableLiveData()

    @Synchronized
    private fun generateFeaturePodcastMap(featureId: String, feedId: String, podcastList: List<ODItem>) {
        // If init never registered this feed id, the feed-level update is skipped silently while
        // the feature maps below are still updated.
        feedPodcastMap[feedId]?.value = podcastList.toMutableList()
        val podcastsByFeed = featureFeedPodcastMap[featureId]
        // Replaces only this feed's slice, so the other feeds of the same feature keep their last
        // items.
        podcastsByFeed?.let { it[feedId] = podcastList } ?: run { featureFeedPodcastMap[featureId] = hashMapOf(feedId to podcastList) }
        // Concatenates the feature's feed slices in HashMap iteration order, so items from
        // different feeds have no defined order relative to each other.
        val feedPodcasts: List<ODItem> = featureFeedPodcastMap[featureId]?.let { map ->
            mutableListOf<ODItem>().apply {
                map.forEach { entry ->
                    addAll(entry.value)
                }
            }
        } ?: listOf()
        // Posts to the existing feature LiveData, or creates one already holding the list if the
        // feature was never registered.
        featurePodcastMap[featureId]?.postValue(feedPodcasts) ?: run { featurePodcastMap[featureId] = MutableLiveData(feedPodcasts) }
    }

    @Synchronized
    private fun generateFeatureSortedPodcastMap(featureId: String, feedId: String, podcastList: List<ODItem>) {
        val sortedList = podcastList.sortedWith(FeedPodcastsNewestFirstComparator())
        feedSortedPodcastMap[feedId]?.value = sortedList.toMutableList()
        val podcastsByFeed = featureFeedSortedPodcastMap[featureId]
        podcastsByFeed?.let { it[feedId] = sortedList } ?: run { featureFeedSortedPodcastMap[featureId] = hashMapOf(feedId to sortedList) }
        // Concatenated sorted slices are not sorted overall, so the merged feature list is sorted
        // again with FeaturePodcastsNewestFirstComparator.
        val feedPodcasts: List<ODItem> = (featureFeedSortedPodcastMap[featureId]?.let { map ->
            mutableListOf<ODItem>().apply {
                map.forEach { entry ->
                    addAll(entry.value)
                }
            }
        })?.let { feedPodcasts ->
             feedPodcasts.sortedWith(FeaturePodcastsNewestFirstComparator())
        } ?: listOf()
        featureSortedPodcastMap[featureId]?.postValue(feedPodcasts) ?: run { featureSortedPodcastMap[featureId] = MutableLiveData(feedPodcasts) }

        // Recomputed over every feed's sorted LiveData value, with feeds that have no value
        // counted as empty.
        allPodcastsSorted = mutableListOf<ODItem>().apply {
            feedSortedPodcastMap.forEach {
                addAll(it.value.value ?: listOf())
            }
        }.sortedWith(AllPodcastsNewestFirstComparator()).toMutableList()
        // When every feed is empty, latestPodcast keeps its previous value instead of being
        // cleared.
        if (allPodcastsSorted.isNotEmpty()) {
            latestPodcast.value = allPodcastsSorted[0]
        }
    }

    /**
     * Keeps only features whose type is ON_DEMAND; a station whose features list is null yields an
     * empty list.
     */
    private fun getFeatures(station: Startup.Station): List<Startup.Station.Feature> {
        return station.features?.let { features ->
            mutableListOf<Startup.Station.Feature>().apply {
                features.forEach { feature ->
                    if (feature.type == Startup.FeatureType.ON_DEMAND) {
                        add(feature)
                    }
                }
            }
        } ?: mutableListOf()
    }

    /**
     * Stops each feed in the three feed maps and empties their lists, but leaves the station keys
     * in place.
     */
    fun clearDown() {
        featuresByStationId.forEach { it.value.clear() }
        feedsByStationId.forEach {
            it.value.forEach { odFeed ->
                odFeed.stopFeed()
            }
            it.value.clear()
        }
        startupFeedsByStationId.forEach {
            it.value.forEach { odFeed ->
                odFeed.stopFeed()
            }
            it.value.clear()
        }
        startupDeferredFeedsByStationId.forEach {
            it.value.forEach { odFeed ->
                odFeed.stopFeed()
            }
            it.value.clear()
        }

        // Clearing the values view removes every feed entry, so later refreshes skip the
        // feed-level update until init registers the feeds again.
        feedPodcastMap.values.clear()
        featureFeedPodcastMap.forEach { it.value.values.clear() }
        // The feature LiveData objects are kept and set to null so that observers added through
        // the start methods stay attached; setValue here needs the main thread.
        featurePodcastMap.forEach { it.value.value = null }

        feedSortedPodcastMap.values.clear()
        featureFeedSortedPodcastMap.forEach { it.value.values.clear() }
        featureSortedPodcastMap.forEach { it.value.value = null }
        latestPodcast.value = null

        allPodcastsSorted.clear()
    }

    /**
     * Returns null when the station id, feature id, feed id or url is missing.
     */
    fun createFeed(station: Startup.Station, feature: Startup.Station.Feature, feed: Startup.Station.Feed): ODFeed? {
        val stationId = station.stationId ?: return null
        val featureId = feature.id ?: return null
        val feedId = feed.id ?: return null
        val featureTitle = feature.title
        val feedTitle = feed.title
        val feedUrl = feed.url ?: return null

        // Produces a pair of the advert request and the bundled resource file name; a malformed
        // URL falls back to the raw feed URL without dynamic parameters.
        val resourceId = try {
            URL(feedUrl).applyDynamicParameters().toString()
        } catch (me: MalformedURLException) {
            w(this, me, "Could not apply dynamic url parameters")
            feedUrl
        }.let { url ->
            ContentFeedImage(stationId, featureId, feedId).let { cfi ->
                Pair(
                    AdvertRequest(
                        feedName = "$featureTitle : $feedTitle ODFeed",
                        url = url,
                        res = cfi.resourceId ?: -1
                    ), cfi.fileName
                )
            }
        }
        // After the ODFeed is built, its subscription is opened in a new main-dispatcher scope,
        // and every response updates feed.failed.
        return ODFeed(
            station = station, feature = feature, feed = feed,
            feedConfig = FeedConfig(
                provider = HttpFeed(resourceId.first),
                bundledResourceDescriptor = ResourceManager.resourceMap?.get(resourceId.second)
            )
        ).also {
            CoroutineScope(Dispatchers.Main).launch {
                it.openSubscription { response ->
                    feed.failed = response.successful != true
                    if (response.successful == true) {
                        i(this, "$featureTitle : $feedTitle ODFeed refreshed successfully")
                        // A successful response with null data leaves every map unchanged.
                        response.data?.toList()?.let { items ->
                            d(items, "num of items : ${items.size}")
                            // Content URIs and thumbnails are applied before the items reach the
                            // maps, so every view holds the updated items.
                            items.forEach { item ->
                                DownloadManager.applyContentUriAndThumbnail(item)
                            }
                            // The unsorted maps are built first and then the sorted ones, both
                            // from the same item list.
                            generateFeaturePodcastMap(featureId, feedId, items)
                            generateFeatureSortedPodcastMap(featureId, feedId, items)
                        }
                    } else {
                        // Logs with the exception when one is present, otherwise with only the
                        // feature and feed titles.
                        response.exception?.let { e(it, it, "Problem loading $featureTitle : $feedTitle ODFeed") } ?: e(this, "Problem loading $featureTitle : $feedTitle ODFeed")
                    }
                }
            }
        }
    }

    fun getFeaturesForStation(stationId: String) = featuresByStationId[stationId]
    fun getFeedsForStation(stationId: String) = feedsByStationId[stationId]
    fun getLatestPodcast() = latestPodcast.value
    /**
     * Flattens every feed's current list; feeds with no value yet count as empty.
     */
    fun getODItems(): List<ODItem> = mutableListOf<ODItem>().apply {
        feedPodcastMap.forEach {
            addAll(it.value.value ?: listOf())
        }
    }
    fun getODItemsForFeature(featureId: String) = featurePodcastMap[featureId]?.value ?: listOf()
    fun getODItemsForFeed(feedId: String) = feedPodcastMap[feedId]
    fun getODItemsForId(featureId: String, feedId: String) = featureFeedPodcastMap[featureId]?.get(feedId)
    /**
     * Reads the unsorted feed slices of the features that init stored for the station; an unknown
     * station yields an empty list.
     */
    fun getODItemsForStation(stationId: String): List<ODItem> = mutableListOf<ODItem>().apply {
        featuresByStationId[stationId]?.let {
            it.forEach { feature ->
                featureFeedPodcastMap[feature.id]?.let { fp ->
                    fp.toList().forEach { feedData ->
                        addAll(feedData.second)
                    }
                }
            }
        }
    }
    fun getSortedODItemsForFeature(featureId: String) = featureSortedPodcastMap[featureId]?.value ?: listOf()

    fun getStartupDeferredFeedsForStation(stationId: String) = startupDeferredFeedsByStationId[stationId]
    fun getStartupFeedsForStation(stationId: String) = startupFeedsByStationId[stationId]

    /**
     * Returns true as soon as any feed slice of the feature is non-empty; return@loop leaves the
     * labelled run to end the scan early, and an unknown feature gives false.
     */
    fun hasOdItemsFor(featureId: String): Boolean = featureFeedSortedPodcastMap[featureId]?.let { podcasts ->
        var hasPodcasts = false
        kotlin.run loop@ {
            podcasts.forEach { fp ->
                if (fp.value.isNotEmpty()) {
                    hasPodcasts = true
                    return@loop
                }
            }
        }
        hasPodcasts
    } ?: false

    /**
     * Registers LiveData for each feature and feed before calling createFeed, so the first
     * subscription response finds entries to update.
     */
    fun init(startup: Startup) {
        d(this, "init")
        startup.stations?.let { stations ->
            if (stations.isEmpty()) return@let
            stations.forEach { station ->
                station.stationId?.let { stationId ->
                    getFeatures(station).let { stationFeatures ->
                        featuresByStationId[stationId] = stationFeatures.toMutableList()
                        val stationFeeds = ArrayList<ODFeed>()
                        val stationStartupFeeds = ArrayList<ODFeed>()
                        val stationDeferredFeeds = ArrayList<ODFeed>()
                        feedsByStationId[stationId] = stationFeeds
                        stationFeatures.forEach { feature ->
                            feature.id?.let { featureId ->
                                featureSortedPodcastMap.getOrPut(featureId) { MutableLiveData() }
                                featurePodcastMap.getOrPut(featureId) { MutableLiveData() }
                            }
                            feature.feeds?.forEach { feed ->
                                feed.id?.let { feedId ->
                                    featureFeedSortedPodcastMap[feedId] = hashMapOf()
                                    featureFeedPodcastMap[feedId] = hashMapOf()
                                    // The per-feed LiveData is replaced with a new, empty instance
                                    // each time init runs.
                                    feedSortedPodcastMap[feedId] = MutableLiveData()
                                    feedPodcastMap[feedId] = MutableLiveData()
                                }
                                createFeed(station, feature, feed)?.let { odFeed ->
                                    if (stationFeeds.size >= feature.numFeedsToLoadAtStartup) {
                                        stationDeferredFeeds.add(odFeed)
                                    } else {
                                        stationStartupFeeds.add(odFeed)
                                    }
                                    // Each created feed also goes into the full station list,
                                    // whichever group it joined.
                                    stationFeeds.add(odFeed)
                                }
                            }
                        }
                        startupFeedsByStationId[stationId] = stationStartupFeeds
                        startupDeferredFeedsByStationId[stationId] = stationDeferredFeeds
                    }
                }
            }
        }
    }

    /**
     * observeForever ignores lifecycle, so the observer stays registered until
     * stopObservingLatestPodcast removes it.
     */
    fun startObservingLatestPodcast(observer: Observer<ODItem>) {
        latestPodcast.observeForever(observer)
    }

    /**
     * Does nothing when the feature has no LiveData yet, for example before init.
     */
    fun startObservingODForFeature(observer: Observer<List<ODItem>>, featureId: String) {
        featurePodcastMap[featureId]?.observeForever(observer)
    }

    fun startObservingSortedODForFeature(observer: Observer<List<ODItem>>, featureId: String) {
        featureSortedPodcastMap[featureId]?.observeForever(observer)
    }

    fun stopObservingLatestPodcast(observer: Observer<ODItem>) {
        latestPodcast.removeObserver(observer)
    }

    /**
     * Removal takes effect only when the same observer instance given to the matching start call
     * is passed.
     */
    fun stopObservingODForFeature(observer: Observer<List<ODItem>>, featureId: String) {
        featurePodcastMap[featureId]?.removeObserver(observer)
    }

    fun stopObservingSortedODForFeature(observer: Observer<List<ODItem>>, featureId: String) {
        featureSortedPodcastMap[featureId]?.removeObserver(observer)
    }
}
