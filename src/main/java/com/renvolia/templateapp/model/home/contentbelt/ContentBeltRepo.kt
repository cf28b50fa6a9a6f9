/*
 * Builds the ordered list of station features shown as home-screen content belts and publishes it
 * through contentBeltFeatures. init subscribes to each of the station's content feeds and
 * registers forever-observers for login state and the recently played list. Each of these triggers
 * rebuilds the list through setContentBeltFeaturesForCurrentStation. That method keeps home-page
 * features of belt types, may insert an internal MPU advert item, then drops belts whose backing
 * data is currently empty. cleanUp cancels the feed jobs and removes the observers that init
 * registered.
 */
package com.renvolia.templateapp.model.home.contentbelt

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.feed3.AbstractFeedHandler
import app.logging3.debug
import app.logging3.info
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.news.NewsFeedRepo
import com.renvolia.templateapp.core.od.ODFeedRepo
import com.renvolia.templateapp.core.schedule.ScheduleFeedRepo
import com.renvolia.templateapp.core.social.SocialFeedRepo
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.tracks.NowPlaying
import com.renvolia.templateapp.core.tracks.TracksFeedRepo
import com.renvolia.templateapp.core.youtube.YouTubeFeedRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import login2.LoginDelegate

object ContentBeltRepo {

    /**
     * Set only by init; cleanUp reads it only when loggedInLiveData is non-null, because a safe
     * call skips evaluating its argument, so calling cleanUp before init does not touch this
     * uninitialised property.
     */
    private lateinit var loggedInObserver: Observer<Boolean>
    private var loggedInLiveData: MutableLiveData<Boolean>? = null

    private var recentlyPlayedObserver: Observer<List<NowPlaying>>? = null

    private var feeds: ArrayList<AbstractFeedHandler<*>>? = null

    /**
     * One coroutine per subscribed feed, cancelled both on re-init and on cleanUp so feeds of a
     * previous station stop triggering rebuilds.
     */
    private val feedJobs = arrayListOf<Job>()

    /**
     * Only membership is checked against this array, so its order and repeated entries do not
     * affect the result.
     */
    private val contentBeltFeatureTypes = arrayOf(
        Startup.FeatureType.TRACK,
        Startup.FeatureType.SCHEDULE,
        Startup.FeatureType.SOCIAL,
        Startup.FeatureType.RSS,
        Startup.FeatureType.WEB,
        Startup.FeatureType.ON_DEMAND,
        Startup.FeatureType.YOUTUBE,
        Startup.FeatureType.STATIONS,
        Startup.FeatureType.CONTACT,
        Startup.FeatureType.MGS,
        Startup.FeatureType.ADVERT_INTERNAL,
        Startup.FeatureType.CATCHUP,
        Startup.FeatureType.SOCIAL_BELT,
        Startup.FeatureType.ADVERT_INTERNAL
    )

    // Observable LiveData //
    val contentBeltFeatures = MutableLiveData<List<Startup.Station.Feature>>()

    // Init //
    fun init(stationId: String) {

        debug(this@ContentBeltRepo, "Init")

        // Cancel jobs from an earlier init first, otherwise their callbacks would keep rebuilding
        // the belts with the old stationId.
        feedJobs.forEach { it.cancel() }
        feedJobs.clear()

        // Get content feeds
        feeds = arrayListOf<AbstractFeedHandler<*>>().apply {
            // Both lists of the returned pair are merged, so every feed handler the core reports
            // for the station is subscribed.
            TemplateAppCore.getContentFeedsForStation(stationId).apply {
                addAll(this.first)
                addAll(this.second)
            }
        }

        feeds?.forEach { feed ->

            feedJobs += CoroutineScope(Dispatchers.Main).launch {

                try {

                    // The callback runs on every feed update and schedules a full rebuild, since
                    // any feed may change whether its belt has items.
                    feed?.openSubscription {

                        info(this@ContentBeltRepo, "Checking for changes to content belts, due to feed (${feed.feedName}) update")
                        // LiveData.value may only be set on the main thread, so the rebuild is
                        // posted to Dispatchers.Main.
                        CoroutineScope(Dispatchers.Main).launch {
                            setContentBeltFeaturesForCurrentStation(stationId)
                        }

                    }

                } catch (e: Exception) {
                    // A failing subscription ends only this feed's job; the other feeds and
                    // observers stay active.
                    e.printStackTrace()
                }

            }

        }

        // Observe login changes
        loggedInObserver = Observer { isLoggedIn ->
            onLoggedInChanged(stationId, isLoggedIn)
        }

        // The LiveData instance is kept so cleanUp removes the observer from the same object it
        // was added to.
        loggedInLiveData = LoginDelegate.getLoggedInObs().apply {
            observeForever(loggedInObserver)
        }

        // Observe recently played changes
        val observer = Observer<List<NowPlaying>> { recentlyPlayed ->
            onRecentlyPlayedChanged(stationId, recentlyPlayed)
        }
        recentlyPlayedObserver = observer

        // When the tracks repo returns no observable list, nothing is registered, and cleanUp's
        // matching call is skipped the same way.
        TracksFeedRepo.getRecentlyPlayedPlusNowPlayingObservableList()?.observeForever(observer)

        // Set initial Content Belt features
        setContentBeltFeaturesForCurrentStation(stationId)

    }

    // On changes to logged in state
    private fun onLoggedInChanged(stationId: String, isLoggedIn: Boolean) {
        setContentBeltFeaturesForCurrentStation(stationId)
    }

    // On changes to Recently Played
    private fun onRecentlyPlayedChanged(stationId: String, recentlyPlayed: List<NowPlaying>?) {
        // An empty or null list cannot make a track belt appear, so no rebuild is needed.
        if (recentlyPlayed.isNullOrEmpty()) return
        // Before the first rebuild has published a value there is nothing to compare against, so
        // the change is ignored.
        val features = contentBeltFeatures.value ?: return
        // A shown track belt is already present, nothing to refresh
        if (features.any { feature -> feature.showOnHomePage && feature.type == Startup.FeatureType.TRACK }) return
        setContentBeltFeaturesForCurrentStation(stationId)
    }

    // Clean up //
    fun cleanUp() {
        feedJobs.forEach { it.cancel() }
        feedJobs.clear()
        loggedInLiveData?.removeObserver(loggedInObserver)
        recentlyPlayedObserver?.let { obs ->
            TracksFeedRepo.getRecentlyPlayedPlusNowPlayingObservableList()?.removeObserver(obs)
        }
    }

    /**
     * Rebuilds and publishes the belt list; must run on the main thread because it assigns
     * LiveData.value directly.
     */
    fun setContentBeltFeaturesForCurrentStation(stationId: String) {

        // Content Belt Features
        val contentBeltFeatures = arrayListOf<Startup.Station.Feature>()
        TemplateAppCore.getStationFeatures(stationId).forEach { feature ->
            if (!contentBeltFeatureTypes.contains(feature.type)) return@forEach
            if (!feature.showOnHomePage) return@forEach
            contentBeltFeatures.add(feature)
        }

        // Internal advert belt item(s)
        val mpuAdvert =
            TemplateAppCore.getCurrentStationHomeFeature()?.getAdvertByType(Startup.AdvertType.MPU)

        // Add internal advert feature item to Content Belts
        val contentBeltsWithInternalAdverts = arrayListOf<Startup.Station.Feature>()
        // The advert is only inserted when at least one belt exists; otherwise the belts are
        // copied through unchanged.
        mpuAdvert?.let { mpuAdvert ->
            if (contentBeltFeatures.isNotEmpty()) {

                val mpuAdvertFeature = Startup.Station.Feature().apply {
                    // A non-null id derived from the station is needed because the filtering step
                    // below drops features without an id.
                    id = "${stationId}ADVERT_INTERNAL"
                    type = Startup.FeatureType.ADVERT_INTERNAL
                }

                var i = 0
                // The advert index is capped at the last belt, so it is placed before that belt at
                // the latest: with belts A, B, C and index 5, insertAt is 2, giving A, B, advert,
                // C; index 0 gives advert, A, B, C. A negative index matches no position, so no
                // advert is added.
                val insertAt = (contentBeltFeatures.size - 1).coerceAtMost(mpuAdvert.insertAtIndexAsInt())
                contentBeltFeatures.forEach { feature ->
                    if (i == insertAt) contentBeltsWithInternalAdverts.add(mpuAdvertFeature)
                    contentBeltsWithInternalAdverts.add(feature)
                    i++
                }

            } else contentBeltsWithInternalAdverts.addAll(contentBeltFeatures)
        } ?: contentBeltsWithInternalAdverts.addAll(contentBeltFeatures)

        val contentBeltFeaturesAfterFiltering = arrayListOf<Startup.Station.Feature>()
        contentBeltsWithInternalAdverts.forEach { feature ->

            val featureId = feature.id ?: return@forEach

            // Each data-backed type is kept only when its repo currently has items for it.
            when (feature.type) {

                Startup.FeatureType.TRACK -> {
                    // When the feature excludes now playing, only the recently played list counts,
                    // so a station playing its first track shows no belt yet.
                    if (when {
                            feature.excludeNowPlayingOnHomeScreen -> TracksFeedRepo.getRecentlyPlayedList()
                            else -> TracksFeedRepo.getRecentlyPlayedPlusNowPlayingList()
                        }.isEmpty()
                    ) return@forEach
                }
                Startup.FeatureType.SCHEDULE -> if (ScheduleFeedRepo.getShowsComingUp().isEmpty()) return@forEach
                Startup.FeatureType.SOCIAL -> if (SocialFeedRepo.getSocialItemsForFeature(featureId).isEmpty()) return@forEach
                Startup.FeatureType.RSS -> if (NewsFeedRepo.getNewsItemsForFeature(featureId).isEmpty()) return@forEach
                Startup.FeatureType.ON_DEMAND -> if (ODFeedRepo.getODItemsForFeature(featureId).isEmpty()) return@forEach
                Startup.FeatureType.YOUTUBE -> if (YouTubeFeedRepo.getYouTubeItemsForFeature(featureId).isEmpty()) return@forEach
                // This result depends on login state, which is why login changes trigger a
                // rebuild.
                Startup.FeatureType.STATIONS -> if (TemplateAppCore.getOtherStationsFilteredByState(
                        LoginDelegate.isLoggedIn()
                    ).isEmpty()
                ) return@forEach
                Startup.FeatureType.CATCHUP -> if (ScheduleFeedRepo.getRecentCatchupEpisodes().isEmpty()) return@forEach
                Startup.FeatureType.WEB -> if (TemplateAppCore.getCurrentStationWebLinksForFeature(
                        featureId
                    ).isEmpty()
                ) return@forEach

                // These types carry no data to check and are always kept.
                Startup.FeatureType.SOCIAL_BELT,
                Startup.FeatureType.ADVERT_INTERNAL,
                Startup.FeatureType.CONTACT -> {
                }

                else -> {
                    // Any other type is dropped even if it passed the first filter, for example
                    // MGS.
                    return@forEach
                }

            }

            contentBeltFeaturesAfterFiltering.add(feature)

        }

        this.contentBeltFeatures.value = contentBeltFeaturesAfterFiltering

    }

    /* OBSERVING */

    // Start Observing
    fun startObservingContentBeltFeatures(observer: Observer<List<Startup.Station.Feature>?>) {
        // Registered with observeForever, so every caller must pass the same observer to
        // stopObservingContentBeltFeatures to release it.
        contentBeltFeatures.observeForever(observer)
    }

    // Stop Observing
    fun stopObservingContentBeltFeatures(observer: Observer<List<Startup.Station.Feature>?>) {
        contentBeltFeatures.removeObserver(observer)
    }

}
