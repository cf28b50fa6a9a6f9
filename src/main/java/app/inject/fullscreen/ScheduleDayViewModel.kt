/*
 * Backs the schedule day detail page. init loads the episodes for a day, falling back to day 0
 * when none is given, and keeps a start index that defaults to 0. It then announces
 * SCHEDULE_DETAIL with the station's first SCHEDULE feature and binds the view. A disposable
 * received through callback is disposed when the view is cleared.
 */
package app.inject.fullscreen

import androidx.lifecycle.ViewModel
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.schedule.ScheduleFeedRepo
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.view.view.ScheduleDetailCallback
import app.mvvm.ViewBoundViewModel
import app.resource.Disposable

class ScheduleDayViewModel : ViewBoundViewModel<ScheduleDayViewModel.ScheduleDayView>() {

    private var disposable: Disposable? = null

    var episodes: List<Episode>? = null
    var startIdx: Int? = null
    var dayOfTheYear: Int? = null

    lateinit var style: Styles.Style

    var callback: ScheduleDetailCallback = object : ScheduleDetailCallback {

        override fun acquire(disposer: Disposable) {
            disposable = disposer
        }
    }

    fun init(
        startIdx: Int?,
        dayOfTheYear: Int?,
        pageIndexer: PageIndexer?
    ) {
        // A null start index becomes 0, so after init startIdx is never null.
        this.startIdx = startIdx ?: 0
        episodes = ScheduleFeedRepo.getEpisodesForDay(
            dayOfTheYear ?: 0
        )
        // Stored as given, so it can be null even though the episodes above were loaded for day 0.
        this.dayOfTheYear = dayOfTheYear

        // first() throws NoSuchElementException when the station has no SCHEDULE feature.
        val feature = TemplateAppCore.getCurrentStationFeaturesByType(
            featureType = Startup.FeatureType.SCHEDULE
        ).first()

        pageIndexer?.setPageAndNotifyListeners(
            page = PageIndexer.Page.SCHEDULE_DETAIL,
            feature = feature
        )

        view?.bindData(this)
    }

    override fun onViewCleared() {
        super.onViewCleared()

        // Cleared after disposing, so a later clear does not dispose it again.
        disposable?.dispose()
        disposable = null
    }

    interface ScheduleDayView : ViewBoundViewModel.ViewBinderI<ScheduleDayViewModel> {
        override fun bindData(viewModel: ScheduleDayViewModel)
    }
}
