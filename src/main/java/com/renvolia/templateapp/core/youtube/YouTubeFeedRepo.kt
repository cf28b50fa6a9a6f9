/*
 * Builds YouTube feeds from the startup station config and caches their items in maps keyed by
 * station, feature and feed id, mostly wrapped in LiveData. init keeps only YOUTUBE-type features,
 * registers empty LiveData for each feature and feed id, and creates each feed through createFeed,
 * splitting the feeds into startup and deferred lists. On each successful result, a feed's
 * subscription calls generateFeatureYouTubeItemsMap and then generateFeatureSortedYouTubeItemsMap.
 * These refresh that feed's lists and merge all feeds of its feature into one feature list.
 * Callers read the lists or observe the feature LiveData, and clearDown stops every feed and
 * empties the caches.
 */
package com.renvolia.templateapp.core.youtube

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.artwork.ContentFeedImage
import app.feed.http.AdvertRequest
import app.feed.http.HttpFeed
import app.feed3.FeedConfig
import app.feed3.HandlerResult
import app.logging3.debug
import app.logging3.error
import app.logging3.info
import app.logging3.w
import com.renvolia.framework.resource.ResourceManager
import com.renvolia.templateapp.core.startup.Startup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

object YouTubeFeedRepo {

    /**
     * YOUTUBE features per station id, filled by init; clearDown empties each list but keeps the
     * station keys.
     */
    private var featuresByStationId = HashMap<String, MutableList<Startup.Station.Feature>>()
    /**
     * Every feed created for a station, in config order across all of its features.
     */
    private val feedsByStationId: HashMap<String, ArrayList<YouTubeFeed>>
    /**
     * The part of the station's feeds that falls within numFeedsToLoadAtStartup; together with the
     * deferred list it holds the same feeds as feedsByStationId.
     */
    private val startupFeedsByStationId: HashMap<String, ArrayList<YouTubeFeed>>
    private val startupDeferredFeedsByStationId: HashMap<String, ArrayList<YouTubeFeed>>

    /**
     * Latest unsorted items per feed id; entries exist only for feed ids registered in init, so
     * updates for other feeds are dropped.
     */
    private val feedYouTubeItemMap: HashMap<String, MutableLiveData<List<YouTubeItem>>>

    /**
     * Merged unsorted items of all feeds of a feature, rebuilt from featureFeedYouTubeItemMap on
     * each update.
     */
    private val featureYouTubeItemMap: HashMap<String, MutableLiveData<List<YouTubeItem>>>
    /**
     * featureId to feedId to that feed's latest items; the source from which the feature lists are
     * merged.
     */
    private val featureFeedYouTubeItemMap: HashMap<String, HashMap<String, List<YouTubeItem>>>
    private val feedSortedYouTubeItemMap: HashMap<String, MutableLiveData<List<YouTubeItem>>>
    private val featureSortedYouTubeItemMap: HashMap<String, MutableLiveData<List<YouTubeItem>>>
    private val featureFeedSortedYouTubeItemMap: HashMap<String, HashMap<String, List<YouTubeItem>>>

    init {
        feedsByStationId = HashMap()
        startupFeedsByStationId = HashMap()
        startupDeferredFeedsByStationId = HashMap()

        feedYouTubeItemMap = HashMap()

        featureYouTubeItemMap = HashMap()
        featureFeedYouTubeItemMap = HashMap()
        featureFeedSortedYouTubeItemMap = HashMap()
        featureSortedYouTubeItemMap = HashMap()
        feedSortedYouTubeItemMap = HashMap()
    }


    /**
     * Holds the object's monitor, as generateFeatureYouTubeItemsMap does, so that two feeds
     * reporting at once cannot interleave their map updates.
     */
    @Synchronized
    internal fun generateFeatureSortedYouTubeItemsMap(
        featureId: String,
        feedId: String,
        items: List<YouTubeItem>
    ) {

        // Newest first by pubDateTimeMs; the sort is stable, so items with equal timestamps keep
        // their feed order.
        val feedSortedItems = items.sortedByDescending { it.item.pubDateTimeMs }

        // new feed sorted item for a feed
        val feedSortedMLD = feedSortedYouTubeItemMap[feedId]
        // setValue is synchronous and must run on the main thread; a feed id without a registered
        // LiveData is skipped.
        feedSortedMLD?.value = feedSortedItems.toMutableList()

        // new feed sorted items for a feature
        if (featureFeedSortedYouTubeItemMap[featureId] != null) {
            // Replaces this feed's previous entry, so repeated refreshes of one feed never
            // duplicate its items in the merged list.
            featureFeedSortedYouTubeItemMap[featureId]!![feedId] = feedSortedItems
        } else {
            featureFeedSortedYouTubeItemMap[featureId] = hashMapOf(feedId to feedSortedItems)
        }


        // create all feature sorted feed items
        val snapShot: List<YouTubeItem>? =
            featureFeedSortedYouTubeItemMap[featureId]?.let { feedSortedItemsMap ->
                val syndicatedFeedSortedItems = ArrayList<YouTubeItem>()
                // Concatenation follows HashMap key order, which has no meaning; the re-sort below
                // gives the final order. Example: feed A at times 5 and 1 plus feed B at 3 becomes
                // 5, 3, 1.
                for (key: String in feedSortedItemsMap.keys) {
                    syndicatedFeedSortedItems.addAll(feedSortedItemsMap[key]!!)
                }
                syndicatedFeedSortedItems
            }

        // The entry was just written above, so snapShot is not null here; the empty-list fallback
        // only satisfies the type.
        val syndicatedFeedSorteditemsTobePosted: List<YouTubeItem> =
            snapShot?.sortedByDescending { it.item.pubDateTimeMs } ?: emptyList()

        val featureSortedMLD = featureSortedYouTubeItemMap[featureId]
        if (featureSortedMLD != null) {
            // postValue is asynchronous: getSortedYouTubeItemsForFeature may still return the old
            // list right after, and several posts before the main thread runs deliver only the
            // last one.
            featureSortedMLD.postValue(syndicatedFeedSorteditemsTobePosted)
        } else {
            // Covers a feature not registered in init; observers can only attach once this
            // LiveData exists.
            featureSortedYouTubeItemMap[featureId] =
                MutableLiveData(syndicatedFeedSorteditemsTobePosted)
        }


    }

    /**
     * Same merge as the sorted variant, but the feature list keeps HashMap key order of feeds and
     * each feed's own item order.
     */
    @Synchronized
    internal fun generateFeatureYouTubeItemsMap(
        featureId: String,
        feedId: String,
        items: List<YouTubeItem>
    ) {

        // new youTube items for a feed
        feedYouTubeItemMap[feedId]?.value = items.toMutableList()

        // new youTube items for a feature
        if (featureFeedYouTubeItemMap[featureId] != null) {
            featureFeedYouTubeItemMap[featureId]!![feedId] = items
        } else {
            featureFeedYouTubeItemMap[featureId] = hashMapOf(feedId to items)
        }


        // create all feature feed youTube items
        val snapShot: List<YouTubeItem> = featureFeedYouTubeItemMap[featureId]?.let {
            val syndicatedList = ArrayList<YouTubeItem>()
            for (key: String in it.keys) {
                syndicatedList.addAll(it[key]!!)
            }
            syndicatedList
        } ?: emptyList()

        // new youTube items for a feature
        if (featureYouTubeItemMap[featureId] != null) {
            featureYouTubeItemMap[featureId]!!.postValue(snapShot)
        } else {
            featureYouTubeItemMap[featureId] = MutableLiveData(snapShot)
        }


    }

    /**
     * Keeps only YOUTUBE features in config order; a station with null features yields an empty
     * list.
     */
    private fun getFeatures(station: Startup.Station): List<Startup.Station.Feature> {
        val features = ArrayList<Startup.Station.Feature>()
        station.features?.let {
            for (feat: Startup.Station.Feature in it) {
                if (feat.type == Startup.FeatureType.YOUTUBE) features.add(feat)
            }
        }
        return features
    }

    /**
     * Each created feed sits in feedsByStationId and in one startup list, so the loops below reach
     * it from both. After this call the feature and feed maps are empty until init runs again.
     */
    fun clearDown() {

        // clear down
        for (featEntry in featuresByStationId) {
            // Emptied, not removed: getFeaturesForStation then returns an empty list rather than
            // null.
            featEntry.value.clear()
        }
        for (feedsEntry in feedsByStationId) {
            for (feed in feedsEntry.value) {
                feed.stopFeed()
            }
            feedsEntry.value.clear()
        }
        for (startupFeedsEntry in startupFeedsByStationId) {
            for (feed in startupFeedsEntry.value) {
                feed.stopFeed()
            }
            startupFeedsEntry.value.clear()
        }
        for (startupDeferredFeedsEntry in startupDeferredFeedsByStationId) {
            for (deferredFeed in startupDeferredFeedsEntry.value) {
                deferredFeed.stopFeed()
            }
            startupDeferredFeedsEntry.value.clear()
        }
        // Clearing the values view removes every entry from the map; observers stay on the
        // detached LiveData objects.
        feedYouTubeItemMap.values.clear()

        featureFeedYouTubeItemMap.clear()
        featureYouTubeItemMap.clear()
        featureFeedSortedYouTubeItemMap.clear()
        featureSortedYouTubeItemMap.clear()
        feedSortedYouTubeItemMap.clear()
    }

    /**
     * Returns null when the station, feature or feed id is null or the feed has no url. A null
     * title still builds, showing as "null" in the request name and logs.
     */
    fun createFeed(
        station: Startup.Station,
        feature: Startup.Station.Feature,
        feed: Startup.Station.Feed
    ): YouTubeFeed? {

        val stationId = station.stationId
        val featureId = feature.id
        val feedId = feed.id

        if (featureId == null || feedId == null || stationId == null) return null
        val featureTitle = feature.title
        val feedTitle = feed.title
        val feedUrl = feed.url ?: return null

        // The logo image is keyed by the three ids; a missing resourceId is passed as -1.
        val logoImage = ContentFeedImage(stationId, featureId, feedId)
        val feedRequest = AdvertRequest(
            "$featureTitle : $feedTitle YouTubeFeed",
            feedUrl,
            logoImage.resourceId ?: -1,
        )
        // The bundled logo descriptor is null when the resource map or its entry for the logo file
        // name is absent.
        val retrievedFeed =
            YouTubeFeed(
                station,
                feature,
                feed,
                FeedConfig(
                    provider = HttpFeed(feedRequest),
                    bundledResourceDescriptor = ResourceManager.resourceMap?.get(logoImage.fileName),
                )
            )
        // Each feed gets its own scope on the main dispatcher, so collection starts on the main
        // thread, where the setValue calls in the generate methods are allowed.
        val scope = CoroutineScope(Dispatchers.Main)

        // launch returns at once, so createFeed hands back the feed before any items arrive.
        scope.launch {
            retrievedFeed.openSubscription(object : FlowCollector<HandlerResult<List<YouTubeItem>>> {
                override suspend fun emit(value: HandlerResult<List<YouTubeItem>>) {
                    // successful is nullable; null is treated as a failure.
                    if (value.successful == true) {
                        info(this@launch, "$featureTitle : $feedTitle YouTubeFeed refreshed successfully")
                        // toList copies the handler's data before caching it; null data leaves
                        // every map unchanged. The unsorted update runs before the sorted one.
                        value.data?.toList()?.let { youTubeItems ->
                            debug(youTubeItems, "num of items : ${youTubeItems.size}")
                            // post the new feeds
                            // update the feature youTubeItems with the new values
                            generateFeatureYouTubeItemsMap(featureId, feedId, youTubeItems)
                            // create a new sorted list
                            generateFeatureSortedYouTubeItemsMap(featureId, feedId, youTubeItems)
                        }
                    } else {
                        // Logs with the exception when one is attached, otherwise with the
                        // coroutine as source.
                        value.exception?.let { exception ->
                            error(
                                exception,
                                exception,
                                "Problem loading $featureTitle : $feedTitle YouTubeFeed"
                            )
                        } ?: error(this@launch, "Problem loading $featureTitle : $feedTitle YouTubeFeed")
                    }
                }
            })
        }
        return retrievedFeed
    }


    /**
     * These lookups return null for a station id not seen by init, and expose the internal lists
     * as read-only views.
     */
    fun getFeaturesForStation(stationId: String): List<Startup.Station.Feature>? =
        featuresByStationId[stationId]

    fun getFeedsForStation(stationId: String): List<YouTubeFeed>? =
        feedsByStationId[stationId]

    fun getSortedYouTubeItemsFor(feedId: String): MutableLiveData<List<YouTubeItem>>? =
        feedSortedYouTubeItemMap[feedId]

    /**
     * Reads the LiveData value, which can lag behind a pending postValue.
     */
    fun getSortedYouTubeItemsForFeature(featureId: String): List<YouTubeItem> =
        featureSortedYouTubeItemMap[featureId]?.value ?: emptyList()

    fun getStartupDeferredFeedsForStation(stationId: String): List<YouTubeFeed>? =
        startupDeferredFeedsByStationId[stationId]

    fun getStartupFeedsForStation(stationId: String): List<YouTubeFeed>? =
        startupFeedsByStationId[stationId]


    /**
     * Linear scan of one feed's current items by guid; a null or unknown feedId, a null id, or
     * items without guid yield null.
     */
    fun getYouTubeItemFor(feedId: String?, id: String?): YouTubeItem? {
        feedYouTubeItemMap[feedId]?.let { items ->
            for (item: YouTubeItem in items.value?.toList() ?: emptyList()) {
                if (item.item.guid != null && item.item.guid == id) {
                    return item
                }
            }
        }
        return null
    }

    /**
     * Concatenates the current items of every feed in HashMap order, unsorted.
     */
    fun getYouTubeItems(): List<YouTubeItem> {
        val youTubeItemsInclAdverts = ArrayList<YouTubeItem>()
        for (entry in feedYouTubeItemMap) {
            youTubeItemsInclAdverts.addAll(entry.value.value ?: emptyList())
        }
        return youTubeItemsInclAdverts
    }

    fun getYouTubeItemsFor(feedId: String): MutableLiveData<List<YouTubeItem>>? =
        feedYouTubeItemMap[feedId]

    /**
     * Reads the plain nested map, which is updated synchronously, unlike the posted feature
     * LiveData.
     */
    fun getYouTubeItemsFor(featureId: String, feedId: String): List<YouTubeItem>? =
        featureFeedYouTubeItemMap[featureId]?.let { ftrFeedIdYtItms ->
            ftrFeedIdYtItms[feedId]
        }

    fun getYouTubeItemsForFeature(featureId: String): List<YouTubeItem> =
        featureYouTubeItemMap[featureId]?.value ?: emptyList()

    /**
     * Features are walked in station order; feeds within a feature in HashMap order, over a copy
     * of the entries.
     */
    fun getYouTubeItemsForStation(stationId: String): List<YouTubeItem> {
        val ytItmsForStn = ArrayList<YouTubeItem>()
        featuresByStationId[stationId]?.let { ftrs ->
            for (ftr in ftrs) {
                featureFeedYouTubeItemMap[ftr.id]?.let { ftrFeedIdYtItms ->
                    for ((_, ytItms) in ftrFeedIdYtItms.toList()) ytItmsForStn.addAll(ytItms)
                }
            }
        }
        return ytItmsForStn
    }

    /**
     * True when any feed of the feature currently holds at least one item; false for an unknown
     * feature.
     */
    fun hasYouTubeItemsFor(featureId: String): Boolean {
        featureFeedYouTubeItemMap[featureId]?.let { ftrFeedIdYtItms ->
            for (ftrFeedIdYtItm in ftrFeedIdYtItms) {
                if (ftrFeedIdYtItm.value.isNotEmpty()) return true
            }
        }
        return false
    }

    /**
     * Calling init again replaces the LiveData entries, so observers on the earlier objects no
     * longer get updates.
     */
    fun init(startup: Startup) {
        debug(this, "init")

        // create maps
        // open youTube feeds creating maps while doing so
        startup.stations?.let { stations ->
            if (stations.isEmpty()) return
            for (station in stations) {
                // Stations without an id are skipped entirely.
                station.stationId?.let { stationId ->
                    val youTubeFeatures = getFeatures(station)
                    featuresByStationId[stationId] = ArrayList(youTubeFeatures)
                    val stationFeeds = ArrayList<YouTubeFeed>()
                    val startupFeedsList = ArrayList<YouTubeFeed>()
                    val startupDeferredFeedsList = ArrayList<YouTubeFeed>()
                    for (feature in youTubeFeatures) {
                        val featureId = feature.id
                        featureId?.let {
                            // A feature with a null id gets no maps, but its feeds are still
                            // processed below.
                            featureYouTubeItemMap[it] = MutableLiveData()
                            featureFeedYouTubeItemMap[it] = HashMap()
                            featureSortedYouTubeItemMap[it] = MutableLiveData()
                            featureFeedSortedYouTubeItemMap[it] = HashMap()
                        }
                        feature.feeds?.let { feeds ->
                            for (feed: Startup.Station.Feed in feeds) {
                                val feedId = feed.id
                                feedId?.let {
                                    feedYouTubeItemMap[it] = MutableLiveData()

                                    feedSortedYouTubeItemMap[it] = MutableLiveData()
                                }
                                // Called even for a null feed id; createFeed then returns null and
                                // the feed is left out.
                                val feedActual = createFeed(station, feature, feed)
                                if (feedActual != null) {
                                    stationFeeds.add(feedActual)
                                    // The count covers all features of the station so far and
                                    // includes this feed. With numFeedsToLoadAtStartup = 3, feeds
                                    // 1 to 3 go to startup and feeds 4 onward are deferred.
                                    if (stationFeeds.size > feature.numFeedsToLoadAtStartup) {
                                        startupDeferredFeedsList.add(feedActual)
                                    } else {
                                        startupFeedsList.add(feedActual)
                                    }
                                }
                            }
                        }
                    }
                    feedsByStationId[stationId] = stationFeeds
                    startupFeedsByStationId[stationId] = startupFeedsList
                    startupDeferredFeedsByStationId[stationId] = startupDeferredFeedsList
                }
            }
        }
    }

    /**
     * observeForever ties the observer to no lifecycle, so it stays until the matching stop call;
     * an unknown feature makes this a no-op.
     */
    fun startObservingSortedYouTubeItemsForFeature(
        observer: Observer<List<YouTubeItem>>,
        featureId: String
    ) {
        featureSortedYouTubeItemMap[featureId]?.observeForever(observer)
    }

    fun startObservingYouTubeItemsForFeature(
        observer: Observer<List<YouTubeItem>>,
        featureId: String
    ) {
        featureYouTubeItemMap[featureId]?.observeForever(observer)
    }

    /**
     * Must be given the same observer instance that was passed to the start call.
     */
    fun stopObservingSortedYouTubeItemsForFeature(
        observer: Observer<List<YouTubeItem>>,
        featureId: String
    ) {
        featureSortedYouTubeItemMap[featureId]?.removeObserver(observer)
    }

    fun stopObservingYouTubeItemsForFeature(
        observer: Observer<List<YouTubeItem>>,
        featureId: String
    ) {
        featureYouTubeItemMap[featureId]?.removeObserver(observer)
    }
}

/**
 * Returns the last path segment of this YouTube URL, or null if it cannot be parsed.
 */
fun String.extractYouTubeVideoId(): String?
{
    try
    {
        // For a URL whose path is /embed/abc the result is abc; an id carried in the query string
        // is not read, and the last path segment is returned instead.
        return Uri.parse(this)?.lastPathSegment
    } catch (e: Exception)
    {
        // Logs at warning level, with the repo object as source, then falls through to return
        // null.
        w(YouTubeFeedRepo, e, "Could not parse YouTube Url $this")
    }

    return null
}
