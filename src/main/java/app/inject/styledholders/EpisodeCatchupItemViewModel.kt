package app.inject.styledholders

import app.mvvm.ViewBoundViewModel
import com.renvolia.templateapp.core.ParentViewModelLazy
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.schedule.getDateTime
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import javax.inject.Inject

/**
 * One catch-up episode row of the episode page (schedule_catchup_item_row): its player state in
 * episodeVM and its date and time, as EpisodeViewModel shows them for the page's own episode.
 */
class EpisodeCatchupItemViewModel @Inject constructor() :
    ViewBoundViewModel<EpisodeCatchupItemViewModel.ItemView>() {

    interface ItemView : ViewBoundViewModel.ViewBinderI<EpisodeCatchupItemViewModel> {
        override fun bindData(viewModel: EpisodeCatchupItemViewModel) {}
    }

    val episodeVM: SchedulePlayerViewModel by ParentViewModelLazy(this, SchedulePlayerViewModel::class)

    @Inject
    lateinit var strings: Languages.Language.Strings
    @Inject
    lateinit var style: Styles.Style

    var dateTime: String? = null

    fun init(episode: Episode, episodes: List<Episode>, feature: Startup.Station.Feature) {
        episodeVM.init(episode, episodes, feature)
        dateTime = episode.getDateTime(strings = strings)
        view?.bindData(this)
    }
}
