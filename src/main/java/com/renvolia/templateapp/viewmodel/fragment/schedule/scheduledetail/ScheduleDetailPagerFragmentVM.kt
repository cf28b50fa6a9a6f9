/*
 * Sets up the pager that swipes through the episode details of one day. init records the starting
 * index and the day, loads that day's episodes, tells the page indexer that the schedule detail
 * page is showing, and binds the view. style is lateinit and is not set here. Disposers follow the
 * same pattern as the other schedule view models: stored on acquire, then disposed and released in
 * onViewCleared.
 */
package com.renvolia.templateapp.viewmodel.fragment.schedule.scheduledetail

import base.BaseViewModel
import androidx.lifecycle.ViewModel
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.schedule.ScheduleFeedRepo
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.view.view.ScheduleDetailCallback as ScheduleDetailPagerFragmentCallback
import app.resource.Disposable as Disposer

class ScheduleDetailPagerFragmentVM : BaseViewModel<ScheduleDetailPagerFragmentVM.ScheduleDetailPagerFragmentView>() {

    interface ScheduleDetailPagerFragmentView : BaseViewModel.BaseViewI<ScheduleDetailPagerFragmentVM> {
        override fun bindData(viewModel: ScheduleDetailPagerFragmentVM)
    }

    // Values

    lateinit var style: Styles.Style

    /**
     * Keeps the value init received, including null, even though the episode lookup falls back to
     * day 0.
     */
    var dayOfTheYear: Int? = null

    // Variables

    var startIdx: Int? = null
    var episodes: List<Episode>? = null
    private var disposable: Disposer? = null

    // Capabilities

    var callback: ScheduleDetailPagerFragmentCallback = object : ScheduleDetailPagerFragmentCallback {

        override fun acquire(disposer: Disposer) {
            this@ScheduleDetailPagerFragmentVM.disposable = disposer
        }

    }

    fun init(startIdx: Int?, dayOfTheYear: Int?, pageIndexer: PageIndexer?) {

        // A null start index becomes 0, so the pager opens at the first episode.
        this.startIdx = startIdx ?: 0
        // A null day loads the episodes for day 0, while dayOfTheYear itself stays null.
        episodes = ScheduleFeedRepo.getEpisodesForDay(dayOfTheYear ?: 0)
        this.dayOfTheYear = dayOfTheYear

        val feature = TemplateAppCore.getCurrentStationFeaturesByType(Startup.FeatureType.SCHEDULE).first()
        // first() assumes at least one schedule feature exists. A null pageIndexer skips the
        // notification, but the view is still bound.
        pageIndexer?.setPageAndNotifyListeners(PageIndexer.Page.SCHEDULE_DETAIL, feature)

        getView()?.bindData(this)

    }

    override fun onViewCleared() {
        super.onViewCleared()
        // Both the disposer and its reference are cleared, so a repeated call does nothing.
        disposable?.dispose()
        disposable = null
    }

}
