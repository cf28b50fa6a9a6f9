/*
 * Keeps in-memory RSS news state for the whole app. For each station it holds the RSS-type
 * features and the NewsFeed objects built for them, and it holds each feed's and each feature's
 * items in LiveData, both as received and sorted. init must run with the Startup data first,
 * because it creates the entries that the getters, observers and update methods look up; an id
 * without an entry is skipped or reads as empty. CreateFeedCollector passes feed results into the
 * two synchronized generate methods, which rebuild a feature's merged list each time one of its
 * feeds refreshes. Search and notification feeds are built on demand, and clearDown stops every
 * feed and empties the item state.
 */
package com.renvolia.templateapp.core.news

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.artwork.ContentFeedImage
import com.renvolia.framework.base.resource.AIMBundledResourceDescriptor
import com.renvolia.framework.resource.ResourceManager
import com.renvolia.templateapp.core.applyDynamicParameters
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.startup.StartupFeedRepo
import app.feed3.FeedConfig
import app.feed.http.AdvertRequest
import app.feed.http.HttpFeed
import java.net.MalformedURLException
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.logging3.d
import app.logging3.w

object NewsFeedRepo {

    /**
     * Keyed by station id and holding only RSS-type features; see getFeatures.
     */
    private lateinit var featuresByStationId: HashMap<String, List<Startup.Station.Feature>>
    /**
     * Every feed built for a station by init, in creation order. Each one is also placed in
     * exactly one of the two startup lists below.
     */
    private lateinit var feedsByStationId: HashMap<String, ArrayList<NewsFeed>>

    private lateinit var startupFeedsByStationId: HashMap<String, ArrayList<NewsFeed>>
    private lateinit var startupDeferredFeedsByStationId: HashMap<String, ArrayList<NewsFeed>>
    /**
     * Feed definitions made by startNewsSearch and startRSSFeedFromNotification, keyed by their
     * id, so that getSearchFeed can return them later.
     */
    private lateinit var feedSearchMap: HashMap<String, Startup.Station.Feed>

    /**
     * Each feed's items after FeedPubDateComparator, keyed by feed id. A feed is updated only when
     * it already has an entry here.
     */
    internal lateinit var feedSortedNewsItemMap: HashMap<String, MutableLiveData<List<NewsItem>>>
    private lateinit var featureSortedNewsItemMap: HashMap<String, MutableLiveData<List<NewsItem>>>
    /**
     * Feature id, then feed id, then that feed's sorted items. A feature's merged sorted list is
     * always rebuilt from this map.
     */
    private lateinit var featureFeedSortedNewsItemMap: HashMap<String, HashMap<String, List<NewsItem>>>

    internal lateinit var feedNewsItemMap: HashMap<String, MutableLiveData<List<NewsItem>>>
    private lateinit var featureNewsItemMap: HashMap<String, MutableLiveData<List<NewsItem>>>
    private lateinit var featureFeedNewsItemMap: HashMap<String, HashMap<String, List<NewsItem>>>

    init {
        featuresByStationId = hashMapOf()
        feedsByStationId = hashMapOf()

        startupFeedsByStationId = hashMapOf()
        startupDeferredFeedsByStationId = hashMapOf()
        feedSearchMap = hashMapOf()

        feedSortedNewsItemMap = hashMapOf()
        featureSortedNewsItemMap = hashMapOf()
        featureFeedSortedNewsItemMap = hashMapOf()

        feedNewsItemMap = hashMapOf()
        featureNewsItemMap = hashMapOf()
        featureFeedNewsItemMap = hashMapOf()
    }

    /**
     * Both generate methods share the object's lock, so two feeds finishing together cannot
     * interleave their updates to the shared maps.
     */
    @Synchronized
    internal fun generateFeatureNewsItemsMap(featureId: String, feedId: String, items: List<NewsItem>) {
        // setValue on the feed's LiveData, only if the feed already has an entry; unknown feed ids
        // skip this step.
        feedNewsItemMap[feedId]?.value = items.toMutableList()

        // Only this feed's share of the feature is replaced. For example, if feature F has feed A
        // with 3 items and feed B with 2, and B refreshes with 4, F's merged list then holds 7
        // items.
        val feedItemsMap = featureFeedNewsItemMap[featureId]
        if (feedItemsMap != null) {
            feedItemsMap[feedId] = items
        } else {
            featureFeedNewsItemMap[featureId] = HashMap<String, List<NewsItem>>().apply {
                put(feedId, items)
            }
        }

        // All items of every feed belonging to the feature
        val featureItems = featureFeedNewsItemMap[featureId]?.flatMap { it.value } ?: emptyList()

        val featureLiveData = featureNewsItemMap[featureId]
        if (featureLiveData != null) {
            // postValue delivers the value on the main thread later. If several values are posted
            // before delivery, observers get only the last one.
            featureLiveData.postValue(featureItems)
        } else {
            // A LiveData created here has no observers yet, because the observe methods do nothing
            // for a feature without an entry.
            featureNewsItemMap[featureId] = MutableLiveData(featureItems)
        }
    }

    @Synchronized
    internal fun generateFeatureSortedNewsItemsMap(featureId: String, feedId: String, items: List<NewsItem>) {
        val sortedItems = items.sortedWith(
            FeedPubDateComparator()
        )
        // The same merge steps as above, on the sorted maps.
        feedSortedNewsItemMap[feedId]?.value = sortedItems.toMutableList()

        val feedItemsMap = featureFeedSortedNewsItemMap[featureId]
        if (feedItemsMap != null) {
            feedItemsMap[feedId] = sortedItems
        } else {
            featureFeedSortedNewsItemMap[featureId] = HashMap<String, List<NewsItem>>().apply {
                put(feedId, sortedItems)
            }
        }

        // All items of every feed belonging to the feature, sorted again as a whole
        val featureItems = featureFeedSortedNewsItemMap[featureId]?.flatMap { it.value }
            ?.sortedWith(FeaturePubDateComparator())
            ?: emptyList()

        val featureLiveData = featureSortedNewsItemMap[featureId]
        if (featureLiveData != null) {
            featureLiveData.postValue(featureItems)
        } else {
            featureSortedNewsItemMap[featureId] = MutableLiveData(featureItems)
        }
    }

    private fun getFeatures(station: Startup.Station): List<Startup.Station.Feature> {
        // Null features give an empty list.
        return station.features?.filter {
            (it.type == Startup.FeatureType.RSS)
        } ?: arrayListOf()
    }

    /**
     * Stops every feed and empties the lists, but keeps the station keys, so after this call
     * getFeedsForStation returns an empty list rather than null. The feature lookup itself is
     * fully cleared.
     */
    fun clearDown() {
        featuresByStationId.clear()
        feedsByStationId.forEach { feedsTo ->
            feedsTo.value.forEach { feed ->
                feed.stopFeed()
            }
            feedsTo.value.clear()
        }
        startupFeedsByStationId.forEach { feedsTo ->
            feedsTo.value.forEach { feed ->
                feed.stopFeed()
            }
            feedsTo.value.clear()
        }
        startupDeferredFeedsByStationId.forEach { feedsTo ->
            feedsTo.value.forEach { feed ->
                feed.stopFeed()
            }
            feedsTo.value.clear()
        }
        // Removes every per-feed LiveData, so any later update for those feeds is skipped until
        // init creates the entries again.
        feedNewsItemMap.values.clear()
        featureFeedNewsItemMap.forEach { it.value.values.clear() }
        // Feature LiveData objects are kept and set to null, so observers that are still
        // registered stay attached and receive null.
        featureNewsItemMap.forEach { it.value.value = null }
        feedSortedNewsItemMap.values.clear()
        featureFeedSortedNewsItemMap.forEach { it.value.values.clear() }
        featureSortedNewsItemMap.forEach { it.value.value = null }

    }

    /**
     * Returns null, and starts nothing, when the station, feature or feed id is null or the feed
     * has no URL.
     */
    fun createFeed(
        station: Startup.Station,
        feature: Startup.Station.Feature,
        feed: Startup.Station.Feed
    ): NewsFeed? {

        val stationId = station.stationId
        val featureId = feature.id
        val feedId = feed.id

        if (featureId != null && feedId != null && stationId != null) {
            val featureTitle = feature.title
            val feedTitle = feed.title

            feed.url?.also { url ->
                val feedUrl = URL(url).applyDynamicParameters()
                val feedImage = ContentFeedImage(
                    stationId,
                    featureId,
                    feedId
                )
                val advertConfig = AdvertRequest(
                    feedName = "$featureTitle : $feedTitle NewsFeed",
                    url = feedUrl,
                    res = feedImage.resourceId ?: -1
                )

                val imageDescriptor: AIMBundledResourceDescriptor? =
                    ResourceManager.resourceMap?.get(feedImage.fileName)

                val newsFeed = NewsFeed(
                    station,
                    feature,
                    feed,
                    FeedConfig(
                        provider = HttpFeed(advertConfig),
                        bundledResourceDescriptor = imageDescriptor
                    )
                )

                // A new main-thread scope is created for each feed and is not kept, so this object
                // cannot cancel the job.
                CoroutineScope(Dispatchers.Main).launch(
                    block = NewsFeedRepoCreateFeedClosure(newsFeed, featureTitle, feedTitle, featureId, feedId)
                )
                return newsFeed
            }
        }
        return null
    }

    fun getFeaturesForStation(stationId: String): List<Startup.Station.Feature>? {
        return featuresByStationId[stationId]
    }

    fun getFeedsForStation(stationId: String): List<NewsFeed>? {
        return feedsByStationId[stationId]
    }

    fun getNewsItemForId(feedId: String?, id: String?): NewsItem? {
        // Linear search through a copy of the feed's current unsorted list. Returns null when the
        // feed is unknown or has no value.
        feedNewsItemMap[feedId]?.value?.toList()?.forEach { newsItem ->
            if (newsItem.id?.equals(id) == true) {
                return newsItem
            }
        }
        return null
    }

    fun getNewsItems(): List<NewsItem> {
        val newsItems = arrayListOf<NewsItem>()
        // Includes search and notification feeds, which also get entries in this map. The result
        // follows HashMap order and is not sorted.
        feedNewsItemMap.forEach {
            newsItems.addAll(it.value.value ?: emptyList())
        }
        return newsItems
    }

    fun getNewsItemsForFeature(featureId: String): List<NewsItem> {
        return featureNewsItemMap[featureId]?.value ?: emptyList()
    }

    fun getNewsItemsForFeed(feedId: String): MutableLiveData<List<NewsItem>>? {
        return feedNewsItemMap[feedId]
    }

    fun getNewsItemsForStation(stationId: String): List<NewsItem> {
        val newsItems = arrayListOf<NewsItem>()

        // Gathers items through each feature's per-feed lists, so features with no stored results
        // add nothing.
        featuresByStationId[stationId]?.forEach { feature ->
            featureFeedNewsItemMap[feature.id]?.toList()?.forEach { feed ->
                feed.second.apply {
                    newsItems.addAll(this)
                }
            }
        }
        return newsItems
    }

    fun getSearchFeed(id: String): Startup.Station.Feed? {
        return feedSearchMap[id]
    }

    fun getSortedNewsItemsForFeature(featureId: String): List<NewsItem>? {
        // The declared return type is nullable, but this method returns an empty list rather than
        // null.
        return featureSortedNewsItemMap[featureId]?.value ?: emptyList()
    }

    fun getStartupDeferredFeedsForStation(stationId: String): List<NewsFeed>? {
        return startupDeferredFeedsByStationId[stationId]
    }

    fun getStartupFeedsForStation(stationId: String): List<NewsFeed>? {
        return startupFeedsByStationId[stationId]
    }

    fun hasNewsItemsForFeature(featureId: String): Boolean {
        // True as soon as any one feed of the feature has items. False for an unknown feature.
        return (featureFeedNewsItemMap[featureId]?.map { it.value }?.any { it.isNotEmpty() }
            ?: false)
    }

    fun init(startup: Startup) {
        d("init")
        // Stations with a null id are skipped.
        startup.stations?.apply {
            if (isNotEmpty()) {
                forEach { station ->
                    station.stationId?.also { stationId ->
                        val features = getFeatures(station)
                        featuresByStationId[stationId] = features

                        val newsFeeds = arrayListOf<NewsFeed>()
                        val startupNewsFeeds = arrayListOf<NewsFeed>()
                        val deferredStartupNewsFeeds = arrayListOf<NewsFeed>()

                        for (feature in features) {
                            feature.id?.also {
                                // getOrPut keeps an existing feature LiveData when init runs
                                // again, so registered observers stay attached. The per-feed
                                // entries below are replaced with new objects each time.
                                featureSortedNewsItemMap.getOrPut(it) { MutableLiveData() }
                                featureNewsItemMap.getOrPut(it) { MutableLiveData() }
                            }
                            feature.feeds?.forEach { feed ->
                                feed.id?.also {
                                    featureFeedSortedNewsItemMap[it] = hashMapOf()
                                    featureFeedNewsItemMap[it] = hashMapOf()
                                    feedSortedNewsItemMap[it] = MutableLiveData()
                                    feedNewsItemMap[it] = MutableLiveData()
                                }
                                // A feed that createFeed rejects is left out of every list, even
                                // though entries were already made for it above.
                                createFeed(station, feature, feed)?.also {
                                    with(newsFeeds) {
                                        add(it)
                                        // Feeds beyond the feature's startup count are loaded later
                                        if (size > feature.numFeedsToLoadAtStartup) {
                                            deferredStartupNewsFeeds.add(it)
                                        } else {
                                            startupNewsFeeds.add(it)
                                        }
                                    }
                                }
                            }
                        }
                        feedsByStationId[stationId] = newsFeeds
                        startupFeedsByStationId[stationId] = startupNewsFeeds
                        startupDeferredFeedsByStationId[stationId] = deferredStartupNewsFeeds
                    }
                }
            }
        }
    }

    fun startNewsSearch(
        stationId: String,
        featureId: String,
        query: String,
        callback: (generatedNewsItems: List<NewsItem>?) -> Unit
    ): Startup.Station.Feed {
        val station = StartupFeedRepo.getStationWithId(stationId)
        val feature = station?.getFeatureById(featureId)

        val newsFeed = Startup.Station.Feed().apply {
            // The id comes from the current time in milliseconds. It is registered in
            // feedSearchMap before validation, even if the request then fails.
            id = "search_${System.currentTimeMillis()}"
            title = query
            // The query is percent-encoded into the #QUERY# placeholder; for example, a b becomes
            // a%20b. The URL is null when the feature has no searchUrl.
            url = feature?.searchUrl?.replace("#QUERY#", Uri.encode(query))
            feedSearchMap[id ?: ""] = this
        }

        if (station == null || feature == null) {
            // The callback is called synchronously on this early-failure path.
            callback(null)
            newsFeed.failed = true
            return newsFeed
        }

        val advertConfig = AdvertRequest(
            feedName = "${feature.title} : search ${newsFeed.title} search NewsFeed",
            url = try {
                URL(newsFeed.url).applyDynamicParameters()
            } catch (me: MalformedURLException) {
                w(me, "Could not apply dynamic url parameters")
                // If parsing fails, the raw URL string is used. When that string is null, the feed
                // is returned as it is, without calling the callback or setting failed.
                newsFeed.url ?: return newsFeed
            }
        )

        val feed = NewsFeed(
            station,
            feature,
            newsFeed,
            FeedConfig(
                provider = HttpFeed(advertConfig)
            )
        )

        // A fresh entry, so that feed updates for this id are stored.
        feedNewsItemMap[newsFeed.id ?: ""] = MutableLiveData()

        CoroutineScope(Dispatchers.Main).launch(
            block = NewsFeedRepoStartNewsSearchClosure(feed, newsFeed, feature.title, newsFeed.title, callback)
        )
        return newsFeed
    }

    fun startObservingNewsItemsForFeature(
        observer: Observer<List<NewsItem>>,
        featureId: String
    ) {
        // observeForever keeps the observer until stopObservingNewsItemsForFeature removes it.
        // Nothing happens for a feature that init did not create.
        featureNewsItemMap[featureId]?.observeForever(observer)
    }

    fun startObservingSortedNewsItemsForFeature(
        observer: Observer<List<NewsItem>>,
        featureId: String
    ) {
        featureSortedNewsItemMap[featureId]?.observeForever(observer)
    }

    fun startRSSFeedFromNotification(
        id: String,
        stationId: String,
        feedUrl: String,
        callback: (generatedNewsItems: List<NewsItem>?) -> Unit
    ): Startup.Station.Feed {
        val station = StartupFeedRepo.getStationWithId(stationId)

        // This feature is built locally with the same id as the feed, and it is not added to the
        // feature maps.
        val feature = Startup.Station.Feature().apply {
            this.id = id
            title = "RSSNotificationFeature"
        }

        val newsFeed = Startup.Station.Feed().apply {
            this.id = id
            title = "RSSNotificationFeed"
            this.url = feedUrl
            feedSearchMap[id] = this
        }

        if (station == null) {
            callback(null)
            newsFeed.failed = true
            return newsFeed
        }

        val advertConfig = AdvertRequest(
            feedName = "RSSNotification NewsFeed",
            url = try {
                URL(newsFeed.url).applyDynamicParameters()
            } catch (me: MalformedURLException) {
                // Unlike search, a malformed notification URL fails the request and reports null
                // to the callback.
                w(me, "Could not parse notification feed url")
                callback(null)
                newsFeed.failed = true
                return newsFeed
            }
        )

        val feed = NewsFeed(
            station,
            feature,
            newsFeed,
            FeedConfig(
                provider = HttpFeed(advertConfig)
            )
        )

        // Replaces any existing feed entry that has the same id.
        feedNewsItemMap[newsFeed.id ?: ""] = MutableLiveData()

        CoroutineScope(Dispatchers.Main).launch(
            block = NewsFeedRepoStartRSSFeedFromNotificationClosure(feed, newsFeed, callback)
        )
        return newsFeed
    }

    fun stopObservingNewsItemsForFeature(
        observer: Observer<List<NewsItem>>,
        featureId: String
    ) {
        // Must be passed the same observer and feature id used to start observing.
        featureNewsItemMap[featureId]?.removeObserver(observer)
    }

    fun stopObservingSortedNewsItemsForFeature(
        observer: Observer<List<NewsItem>>,
        featureId: String
    ) {
        featureSortedNewsItemMap[featureId]?.removeObserver(observer)
    }

}
