/*
 * Supplies one day's episodes to a schedule view and sends episode selection to a detail page.
 * init has to run first: it stores the day and page indexer, takes the current station's first
 * schedule feature, loads the day's episodes and binds any attached view. The selection callback
 * keeps one disposer at a time, and onCleared disposes it.
 */
package ui.schedule

import androidx.lifecycle.ViewModel
import app.mvvm.ViewBoundViewModel
import app.resource.Disposable
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.schedule.ScheduleFeedRepo
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.view.view.EpisodeSelectionCallback

class ScheduleDayViewModel : ViewBoundViewModel<ScheduleDayViewModel.ScheduleDayView>() {

    private var dayOfYear: Int? = null
    private var pageIndexer: PageIndexer? = null
    private var disposable: Disposable? = null
    var feature: Startup.Station.Feature? = null
    var episodes: List<Episode>? = null

    fun init(dayOfTheYear: Int?, pageIndexer: PageIndexer?) {

        this.dayOfYear = dayOfTheYear
        // first() throws if the current station has no schedule feature.
        this.feature = TemplateAppCore.getCurrentStationFeaturesByType(Startup.FeatureType.SCHEDULE).first()
        episodes = dayOfTheYear?.let { ScheduleFeedRepo.getEpisodesForDay(it) }
        this.pageIndexer = pageIndexer
        view?.bindData(this)
    }

    var callback: EpisodeSelectionCallback = object :EpisodeSelectionCallback {
        override fun acquire(disposer: Disposable) {
            // Only the latest disposer is kept; an earlier one is disposed when it is replaced.
            val previous = disposable
            if (previous !== disposer) previous?.dispose()
            disposable = disposer
        }

        override fun onEpisodeSelected(item: Episode) {
            // The detail page gets a pair of day and episode index, e.g. day 42 with the third
            // episode gives (42, 2); a missing day becomes 0, and an episode not in the list or a
            // null list gives -1.
            pageIndexer?.showPageFor(PageIndexer.Page.SCHEDULE_DETAIL, feature, null, Pair(dayOfYear ?: 0, episodes?.indexOf(item) ?: -1), null)

        }
    }

    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
        disposable = null
    }

    interface ScheduleDayView : ViewBoundViewModel.ViewBinderI<ScheduleDayViewModel> {
        override fun bindData(viewModel: ScheduleDayViewModel)
    }
}
