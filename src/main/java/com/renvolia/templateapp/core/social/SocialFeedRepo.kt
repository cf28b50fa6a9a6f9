/*
 * Builds one HTTP-backed SocialFeed for each social-type feature of every station in a Startup,
 * stores the feeds by station id, and publishes each feed's items into a LiveData stored by
 * feature id. The init call must come first, because the observe and stop-observe calls only act
 * on feature ids whose LiveData init created. Before init, getObservableSocialItemsForFeature
 * hands back a new LiveData that no feed ever writes to. Each feed's subscription callback from
 * createFeed writes into that same map, which is how items reach observers. clearDown empties the
 * lists and nulls the values but keeps every LiveData, so attached observers stay registered.
 */
package com.renvolia.templateapp.core.social

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.renvolia.templateapp.core.applyDynamicParameters
import com.renvolia.templateapp.core.startup.Startup
import app.feed3.FeedConfig
import app.feed.http.AdvertRequest
import app.feed.http.HttpFeed
import java.net.MalformedURLException
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.logging3.d
import app.logging3.e
import app.logging3.i
import app.logging3.w

/**
 * The repository for the social feeds
 */
object SocialFeedRepo {

    private val featuresByStationId = HashMap<String, MutableList<Startup.Station.Feature>>()

    private val feedsByStationId = HashMap<String, ArrayList<SocialFeed>>()

    /**
     * Keyed by feature id; init fills it with getOrPut, so a later init reuses the existing
     * LiveData and keeps its observers.
     */
    private val featureSocialItemsMap = HashMap<String, MutableLiveData<List<SocialItem>>>()

    private fun getFeatures(station: Startup.Station): List<Startup.Station.Feature> {
        // A station with null features gets an empty list, so it gets no feeds.
        return station.features?.filter { it.type == Startup.FeatureType.SOCIAL } ?: listOf()
    }

    /**
     * Clears the repo down
     */
    fun clearDown() {
        feedsByStationId.forEach { it.value.clear() }
        featuresByStationId.forEach { it.value.clear() }
        // Observers are told of the reset with a null list, not an empty one.
        featureSocialItemsMap.forEach { it.value.value = null }
    }

    /**
     * Create a social feed from the given feature
     */
    fun createFeed(station: Startup.Station, feature: Startup.Station.Feature): SocialFeed? {
        val stationId = station.stationId
        val featureId = feature.id
        // A feature or station without an id gets no feed.
        if (featureId == null || stationId == null) return null

        val title = feature.title
        val url = feature.url ?: return null
        // The advert request name is the title plus a suffix, for example "News" becomes "News :
        // SocialFeed"; if the URL cannot be parsed, the raw string is used without dynamic
        // parameters.
        val adReq =
            AdvertRequest("$title : SocialFeed", try {
                URL(url).applyDynamicParameters()
            } catch (me: MalformedURLException) {
                w(me, "Could not apply dynamic url parameters")
                url
            })
        val socialFeed = SocialFeed(FeedConfig(provider = HttpFeed(adReq)))

        // Runs on the main dispatcher so that the LiveData value assignment below happens on the
        // main thread; every update also sets feature.failed.
        CoroutineScope(Dispatchers.Main).launch {
            socialFeed.openSubscription { value ->
                feature.failed = value.successful != true
                if (value.successful == true) {
                    i("$title : SocialFeed refreshed successfully")
                    value.data?.toList()?.let { items ->
                        items.d("num of items : ${items.size}")
                        // This only takes effect if init created a LiveData for this feature id;
                        // otherwise the items are dropped.
                        featureSocialItemsMap[featureId]?.value = items
                    }
                } else {
                    value.exception?.let { exception ->
                        exception.e(exception, "Problem loading $title : SocialFeed")
                    } ?: e("Problem loading $title : SocialFeed")
                }
            }
        }
        return socialFeed
    }

    /**
     * Return a list of [SocialFeed] for a station
     */
    fun getFeedsForStation(stationId: String): List<SocialFeed>? = feedsByStationId[stationId]

    /**
     * Return a list of [SocialItem]s for the given feature id
     * Automatically updates the items
     */
    fun getObservableSocialItemsForFeature(featureId: String) =
        featureSocialItemsMap[featureId] ?: MutableLiveData()

    /**
     * Return a list of [SocialItem]s for the given feature id
     */
    fun getSocialItemsForFeature(featureId: String) =
        featureSocialItemsMap[featureId]?.value ?: listOf()

    /**
     * Initialise the repo with a startup object
     */
    fun init(startup: Startup) {
        d("init")
        startup.stations?.let { stations ->
            if (stations.isNotEmpty()) {
                stations.forEach { station ->
                    station.stationId?.let { stationId ->
                        val features = getFeatures(station)
                        featuresByStationId[stationId] = features.toMutableList()
                        val stationFeeds = ArrayList<SocialFeed>()
                        features.forEach { feature ->
                            feature.id?.let { featureId ->
                                featureSocialItemsMap.getOrPut(featureId) { MutableLiveData() }
                            }
                            // Features whose createFeed returns null are left out of the station's
                            // feed list but keep their LiveData entry.
                            createFeed(station, feature)?.let { feed ->
                                stationFeeds.add(feed)
                            }
                        }
                        feedsByStationId[stationId] = stationFeeds
                    }
                }
            }
        }
    }

    /**
     * Start observing social items for a feature id
     */
    fun startObservingSocialItemsForFeature(
        observer: Observer<List<SocialItem>>, featureId: String
    ) {
        // observeForever ties the observer to no lifecycle, so each call needs a matching
        // stopObservingSocialItemsForFeature; an unknown feature id does nothing.
        featureSocialItemsMap[featureId]?.observeForever(observer)
    }

    /**
     * Stop observing social items for a feature id
     */
    fun stopObservingSocialItemsForFeature(
        observer: Observer<List<SocialItem>>, featureId: String
    ) {
        featureSocialItemsMap[featureId]?.removeObserver(observer)
    }
}
