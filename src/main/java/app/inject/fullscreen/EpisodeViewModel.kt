/*
 * Backs a full-screen episode page. init takes the current station's first SCHEDULE feature and
 * the episodes for a given day. When the index finds an episode, it initialises the schedule
 * player child, builds past catch-up episodes of the same series and gives the player child the
 * day's episodes as its playlist. It then formats the date-time text, stores the feature and binds
 * the view. player and strings are read only when an episode is found. A disposable received
 * through callback is disposed when the view is cleared.
 */
package app.inject.fullscreen

import androidx.lifecycle.ViewModel
import app.color.PrimaryColor
import com.renvolia.framework.base.player.PlayerController
import com.renvolia.templateapp.core.ParentViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.schedule.ScheduleFeedRepo
import com.renvolia.templateapp.core.schedule.getDateTime
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.view.view.EventCallback
import app.mvvm.ViewBoundViewModel
import app.playback.viewmodel.PlayerViewModel
import app.resource.Disposable
import app.inject.styledholders.SchedulePlayerViewModel

class EpisodeViewModel : ViewBoundViewModel<EpisodeViewModel.EpisodeView>() {

    /**
     * Holds the disposable given to callback.acquire until onViewCleared disposes it.
     */
    private var disposable: Disposable? = null

    var feature: Startup.Station.Feature? = null
    var dateTime: String? = null
    var catchupEpisodes: MutableList<Episode>? = null

    lateinit var player: PlayerController

    lateinit var primaryColor: PrimaryColor
    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style

    val episodeVM: SchedulePlayerViewModel by ParentViewModelLazy(
        parentViewModel = this, viewModelClass = SchedulePlayerViewModel::class
    )

    val playableItemVM: PlayerViewModel by ParentViewModelLazy(
        parentViewModel = this, viewModelClass = PlayerViewModel::class
    )

    var callback: EventCallback = object : EventCallback {

        override fun acquire(disposer: Disposable) {
            disposable = disposer
        }
    }

    val title: String
        get() = episodeVM.episode?.episodeTitle ?: ""

    fun init(dayOfTheYear: Int, episodeIdx: Int) {
        // first() throws NoSuchElementException when the station has no SCHEDULE feature.
        val feature = TemplateAppCore.getCurrentStationFeaturesByType(
            featureType = Startup.FeatureType.SCHEDULE
        ).first()

        val episodes = ScheduleFeedRepo
            .getEpisodesForDay(day = dayOfTheYear)

        // An out-of-range index gives null. Then no child is initialised, catchupEpisodes keeps
        // its previous value and dateTime becomes null.
        val episode = episodes.getOrNull(episodeIdx)

        episode?.let {
            episodeVM.init(
                scheduleEpisode = it,
                episodes = episodes,
                feature = feature
            )

            // Past episodes of the same series in reverse order, without this one
            catchupEpisodes = it.seriesId?.let { seriesId ->
                ScheduleFeedRepo
                    .getCatchupForSeries(
                        seriesId = seriesId
                    )
            }?.toMutableList()?.asReversed()?.apply {
                // asReversed is a view backed by the mutable list, so removals here change the
                // list that is assigned; a null seriesId leaves catchupEpisodes null.
                remove(it)

                // Iterates a toList copy so that removing from the live list does not disturb the
                // loop. Example: series [A past, B past, C this, D future] reverses to [D, C, B,
                // A], and the removals leave [B, A].
                toList().forEach { episode ->
                    if (!episode.isInPast) {
                        remove(episode)
                    }
                }
            }

            // The episode is the current item, and the whole day's list is the playlist.
            playableItemVM.init(
                service = it,
                playlist = episodes,
                player = this.player
            )
        }

        dateTime = episode?.getDateTime(
            strings = strings
        )

        this.feature = feature

        view?.bindData(this)
    }

    override fun onViewCleared() {
        super.onViewCleared()

        disposable?.dispose()
        disposable = null
    }

    interface EpisodeView : ViewBoundViewModel.ViewBinderI<EpisodeViewModel> {
        override fun bindData(viewModel: EpisodeViewModel)
    }
}
