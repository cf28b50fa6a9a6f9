/*
 * Holds the state the schedule screen binds to. init takes the station's first schedule feature,
 * tells the page indexer that the schedule page is showing, and asks the schedule feed whether a
 * fourteen-day schedule applies, then hands itself to the attached view through bindData. The view
 * passes a disposer back through callback, and onViewCleared disposes it. primaryColor, strings
 * and style are lateinit and are not set here, so something else must assign them before they are
 * read.
 */
package com.renvolia.templateapp.viewmodel.fragment.schedule

import base.BaseViewModel
import app.color.PrimaryColor as ThemeColor
import androidx.lifecycle.ViewModel
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.schedule.ScheduleFeedRepo
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.view.view.DisposableCallback as ScheduleFragmentCallback
import app.resource.Disposable as Disposer

class ScheduleFragmentVM : BaseViewModel<ScheduleFragmentVM.ScheduleFragmentView>() {

    interface ScheduleFragmentView : BaseViewModel.BaseViewI<ScheduleFragmentVM> {
        override fun bindData(viewModel: ScheduleFragmentVM)
    }

    // Values

    lateinit var primaryColor: ThemeColor
    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style

    /**
     * Stays null until init runs, so the view can tell "not loaded yet" apart from false.
     */
    var isFourteenDaySchedule: Boolean? = null

    // Disposable

    private var disposable: Disposer? = null

    // Variables

    private var feature: Startup.Station.Feature? = null
    private var pageIndexer: PageIndexer? = null

    // Capabilities

    var callback: ScheduleFragmentCallback = object : ScheduleFragmentCallback {
        // Each call overwrites the stored disposer without disposing the earlier one, so only the
        // latest one is disposed in onViewCleared.
        override fun acquire(disposer: Disposer) {
            this@ScheduleFragmentVM.disposable = disposer
        }
    }

    /**
     * The feature and indexer are stored before bindData so the view reads filled fields. first()
     * assumes the station has at least one schedule feature. A null pageIndexer skips the page
     * notification, and a missing view skips the bind.
     */
    fun init(pageIndexer: PageIndexer?) {
        val feature = TemplateAppCore.getCurrentStationFeaturesByType(Startup.FeatureType.SCHEDULE).first()
        this.feature = feature
        this.pageIndexer = pageIndexer
        pageIndexer?.setPageAndNotifyListeners(PageIndexer.Page.SCHEDULE, feature)
        isFourteenDaySchedule = ScheduleFeedRepo.isFourteenDaySchedule()
        getView()?.bindData(this)
    }

    override fun onViewCleared() {
        super.onViewCleared()
        disposable?.dispose()
        // Clearing the reference stops a second onViewCleared from disposing the same disposer
        // twice.
        disposable = null
    }

}
