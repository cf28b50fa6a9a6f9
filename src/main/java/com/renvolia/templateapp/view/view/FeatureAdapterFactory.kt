/*
 * Builds the adapter for one home-screen feature and keeps it supplied with data. getAdapter picks
 * an adapter by feature.type and seeds it with the repository's current list. For live feeds it
 * also registers an observer that pushes each new list into the adapter through the private update
 * methods. Each observer is kept in a matching field so that cleanUp can remove it from the same
 * repository, clean up the adapter and drop the callback. Only what getAdapter registered can be
 * released, so cleanUp does nothing useful before getAdapter has run.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.adapters.CappedAdapter
import app.comparison.isGreaterThan
import app.home.WebItemBeltAdapter
import app.home.advert.HomeBeltAdvertAdapter
import com.renvolia.framework.download.DownloadManager
import com.renvolia.framework.player.Player
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.core.news.NewsFeedRepo
import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.od.ODFeedRepo
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.schedule.ScheduleFeedRepo
import com.renvolia.templateapp.core.social.SocialFeedRepo
import com.renvolia.templateapp.core.social.SocialItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.tracks.NowPlaying
import com.renvolia.templateapp.core.tracks.TracksFeedRepo
import com.renvolia.templateapp.core.youtube.YouTubeFeedRepo
import com.renvolia.templateapp.core.youtube.YouTubeItem
import com.renvolia.templateapp.model.socialprofile.SocialProfilesProvider
import login2.LoginDelegate
import app.catchup.CatchupAdapter
import news.belt.NewsAdapter
import app.home.belt.OnDemandAdapter
import app.channels2.SeriesAdapter
import app.schedule4.ComingUpAdapter
import app.social.ui.SocialItemsAdapter
import app.ui.socialprofiles.SocialBeltAdapter
import app.stations3.OtherStationsAdapter
import app.fensano.RecentTracksAdapter
import youtube.belt.YouTubeAdapter

class FeatureAdapterFactory(
    val feature: Startup.Station.Feature,
    val theme: Startup.LayoutType,
    callback: FeatureCallback?
) {

    /**
     * Handed to each adapter when getAdapter builds it. cleanUp sets it to null, so an adapter
     * built after cleanUp receives null.
     */
    var callback: FeatureCallback? = callback
    /**
     * Each observer field stays null until getAdapter takes the matching branch. It holds only the
     * most recent observer, and that is the one cleanUp removes.
     */
    private var nowPlayingObserver: Observer<List<NowPlaying>>? = null
    private var comingUpObserver: Observer<List<Episode>>? = null
    private var newsObserver: Observer<List<NewsItem>>? = null
    private var onDemandObserver: Observer<List<ODItem>>? = null
    private var youTubeObserver: Observer<List<YouTubeItem>>? = null
    private var socialObserver: Observer<List<SocialItem>>? = null
    private var loggedInObserver: Observer<Boolean>? = null
    private var catchupObserver: Observer<List<Episode>>? = null
    /**
     * The last result of getAdapter, which may be null. cleanUp cleans it up.
     */
    private var adapter: CappedAdapter<*>? = null

    /**
     * Undoes the registrations made by getAdapter. Each removal is skipped when its field is null,
     * so feature types that registered nothing pass straight through.
     */
    fun cleanUp() {
        nowPlayingObserver?.let {
            // The same flag decides which list getAdapter observed, so reading it again here picks
            // the list the observer was added to.
            if (feature.excludeNowPlayingOnHomeScreen)
                TracksFeedRepo.stopObservingRecentlyPlayedList(it)
            else
                TracksFeedRepo.stopObservingRecentlyPlayedPlusNowPlayingList(it)
        }
        comingUpObserver?.let { ScheduleFeedRepo.stopObservingComingUpEpisodes(it) }
        // When feature.id is null, getAdapter registered nothing for these feeds, so nothing is
        // removed here either.
        newsObserver?.let {
            feature.id?.let { id -> NewsFeedRepo.stopObservingSortedNewsItemsForFeature(it, id) }
        }
        onDemandObserver?.let {
            feature.id?.let { id -> ODFeedRepo.stopObservingSortedODForFeature(it, id) }
        }
        youTubeObserver?.let {
            feature.id?.let { id ->
                YouTubeFeedRepo.stopObservingSortedYouTubeItemsForFeature(
                    it,
                    id
                )
            }
        }
        socialObserver?.let {
            feature.id?.let { id ->
                SocialFeedRepo.stopObservingSocialItemsForFeature(
                    it,
                    id
                )
            }
        }
        loggedInObserver?.let { LoginDelegate.getLoggedInObs().removeObserver(it) }
        catchupObserver?.let { ScheduleFeedRepo.stopObservingCatchupEpisodes(it) }
        // The adapter is cleaned up after its observers have been removed, and the callback is
        // dropped last.
        adapter?.cleanUp()
        callback = null
    }

    /**
     * Returns null for ADVERT_INTERNAL when there is no MPU advert, and for any type not listed.
     * The result, null included, is stored in the adapter field for cleanUp.
     */
    fun getAdapter(context: Context, lifecycleOwner: LifecycleOwner): CappedAdapter<*>? {
        val adapter = when (feature.type) {
            // The initial list and the observed stream both come from the
            // excludeNowPlayingOnHomeScreen choice, and cleanUp repeats that choice when it
            // unregisters.
            Startup.FeatureType.TRACK -> {
                val adapter = RecentTracksAdapter(
                    context, lifecycleOwner,
                    theme, LanguagesFeedRepo.strings,
                    if (feature.excludeNowPlayingOnHomeScreen)
                        TracksFeedRepo.getRecentlyPlayedList()
                    else
                        TracksFeedRepo.getRecentlyPlayedPlusNowPlayingList(), feature, callback
                )
                val observer = Observer<List<NowPlaying>> { updateRecentTracks(adapter, it) }
                if (feature.excludeNowPlayingOnHomeScreen)
                    TracksFeedRepo.startObservingRecentlyPlayedList(observer)
                else
                    TracksFeedRepo.startObservingRecentlyPlayedPlusNowPlayingList(observer)
                nowPlayingObserver = observer
                adapter
            }

            Startup.FeatureType.SCHEDULE -> {
                val adapter = ComingUpAdapter(
                    context, lifecycleOwner,
                    theme, ScheduleFeedRepo.getShowsComingUp(), feature, callback
                )
                val observer = Observer<List<Episode>> { updateComingUpEpisodes(adapter, it) }
                ScheduleFeedRepo.startObservingComingUpEpisodes(observer)
                comingUpObserver = observer
                adapter
            }

            // Feature-keyed feeds (social, RSS, on demand, YouTube) start from an empty list when
            // feature.id is null. In that case they register no observer, so they stay empty.
            Startup.FeatureType.SOCIAL -> {
                val adapter = SocialItemsAdapter(
                    context, lifecycleOwner,
                    theme, feature.id?.let { SocialFeedRepo.getSocialItemsForFeature(it) } ?: listOf(), feature,
                    callback
                )
                val observer = Observer<List<SocialItem>> { updateSocialItems(adapter, it) }
                feature.id?.let { SocialFeedRepo.startObservingSocialItemsForFeature(observer, it) }
                socialObserver = observer
                adapter
            }

            Startup.FeatureType.RSS -> {
                val adapter = NewsAdapter(
                    context, lifecycleOwner,
                    theme, feature.id?.let { NewsFeedRepo.getSortedNewsItemsForFeature(it) } ?: listOf(), feature,
                    callback
                )
                val observer = Observer<List<NewsItem>> { updateNewsItems(adapter, it) }
                feature.id?.let { NewsFeedRepo.startObservingSortedNewsItemsForFeature(observer, it) }
                newsObserver = observer
                adapter
            }

            // Web links here, and social profiles under SOCIAL_BELT, are read once with no
            // observer, so later changes do not reach these adapters.
            Startup.FeatureType.WEB -> {
                val adapter = WebItemBeltAdapter(
                    context, lifecycleOwner,
                    theme, feature.id?.let { TemplateAppCore.getCurrentStationWebLinksForFeature(it) } ?: listOf(), feature,
                    callback
                )
                adapter
            }

            Startup.FeatureType.ON_DEMAND -> {
                val feeds = feature.feeds
                // Example: with displaySeriesOnHomepage true and two feeds, a SeriesAdapter is
                // built over the feeds. With one feed, or with the flag false, an OnDemandAdapter
                // is built instead. The series branch registers no observer, which leaves
                // onDemandObserver null.
                if (feature.displaySeriesOnHomepage && feeds?.size isGreaterThan 1)
                    SeriesAdapter(
                        context, lifecycleOwner,
                        theme, LanguagesFeedRepo.strings,
                        TemplateAppCore.currentStationStyle,
                        feeds ?: listOf(), feature, callback
                    ) else {
                    val adapter = OnDemandAdapter(
                        context, lifecycleOwner,
                        theme, feature.id?.let { ODFeedRepo.getSortedODItemsForFeature(it) } ?: listOf(), DownloadManager, Player, feature,
                        callback
                    )
                    val observer = Observer<List<ODItem>> { updateOnDemandItems(adapter, it) }
                    feature.id?.let { ODFeedRepo.startObservingSortedODForFeature(observer, it) }
                    onDemandObserver = observer
                    adapter
                }
            }

            Startup.FeatureType.YOUTUBE -> {
                val adapter = YouTubeAdapter(
                    context, lifecycleOwner,
                    theme, feature.id?.let { YouTubeFeedRepo.getSortedYouTubeItemsForFeature(it) } ?: listOf(), feature,
                    callback
                )
                val observer = Observer<List<YouTubeItem>> { updateYouTubeItems(adapter, it) }
                feature.id?.let { YouTubeFeedRepo.startObservingSortedYouTubeItemsForFeature(observer, it) }
                youTubeObserver = observer
                adapter
            }

            Startup.FeatureType.STATIONS -> {
                // The list is filtered by the current login state, and its size is passed to the
                // adapter as a separate argument.
                val stations = TemplateAppCore.getOtherStationsFilteredByState(LoginDelegate.isLoggedIn())
                val adapter = OtherStationsAdapter(
                    context, lifecycleOwner,
                    theme,
                    stations,
                    callback,
                    stations.size
                )
                // On every login-state change the adapter's list is rebuilt by filtering again.
                // For example, logging out re-runs the filter with false.
                val observer = Observer<Boolean> { updateOtherStations(adapter, it) }
                // observeForever is not tied to lifecycleOwner, so the removal in cleanUp is the
                // only thing that detaches this observer.
                LoginDelegate.getLoggedInObs().observeForever(observer)
                loggedInObserver = observer
                adapter
            }

            Startup.FeatureType.ADVERT_INTERNAL -> {
                // Only an MPU advert from the current station's home feature is used. Without one,
                // this feature produces no adapter.
                val mpu = TemplateAppCore.getCurrentStationHomeFeature()
                    ?.getAdvertByType(Startup.AdvertType.MPU)
                if (mpu != null) {
                    HomeBeltAdvertAdapter(context, lifecycleOwner, mpu)
                } else null
            }

            Startup.FeatureType.CATCHUP -> {
                val adapter = CatchupAdapter(
                    context, lifecycleOwner,
                    theme, ScheduleFeedRepo.getRecentCatchupEpisodes(), feature, callback
                )
                val observer = Observer<List<Episode>> { updateCatchupEpisodes(adapter, it) }
                ScheduleFeedRepo.startObservingCatchupEpisodes(observer)
                catchupObserver = observer
                adapter
            }

            Startup.FeatureType.SOCIAL_BELT -> {
                val adapter = SocialBeltAdapter(
                    context, lifecycleOwner,
                    SocialProfilesProvider.socialProfilesForCurrentStation, callback
                )
                adapter
            }

            else -> null
        }
        this.adapter = adapter
        return adapter
    }

    /**
     * The update helpers run on each observed emission and replace the adapter's list. A null
     * emission becomes an empty list.
     */
    private fun updateRecentTracks(adapter: RecentTracksAdapter, tracks: List<NowPlaying>?) {
        adapter.updateList(tracks ?: listOf())
    }

    private fun updateComingUpEpisodes(adapter: ComingUpAdapter, episodes: List<Episode>?) {
        adapter.updateList(episodes ?: listOf())
    }

    private fun updateOnDemandItems(adapter: OnDemandAdapter, channelItems: List<ODItem>?) {
        adapter.updateList(channelItems ?: listOf())
    }

    private fun updateYouTubeItems(adapter: YouTubeAdapter, newYouTubeItems: List<YouTubeItem>) {
        adapter.updateList(newYouTubeItems)
    }

    /**
     * The Boolean is the new login state. The station list is recomputed from TemplateAppCore with
     * it.
     */
    private fun updateOtherStations(adapter: OtherStationsAdapter, isLoggedIn: Boolean) {
        adapter.updateList(TemplateAppCore.getOtherStationsFilteredByState(isLoggedIn))
    }

    /**
     * The emitted list is ignored. The adapter is refilled by reading the recent catch-up episodes
     * from the repository again, the same call that seeded it.
     */
    private fun updateCatchupEpisodes(adapter: CatchupAdapter, newCatchupItems: List<Episode>) {
        adapter.updateList(ScheduleFeedRepo.getRecentCatchupEpisodes())
    }

    private fun updateSocialItems(adapter: SocialItemsAdapter, socialItems: List<SocialItem>?) {
        adapter.updateList(socialItems ?: listOf())
    }

    private fun updateNewsItems(adapter: NewsAdapter, news: List<NewsItem>?) {
        adapter.updateList(news ?: listOf())
    }
}
