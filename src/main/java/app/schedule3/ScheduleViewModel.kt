/*
 * Holds the schedule screen's state for a bound view. init takes the first schedule feature of the
 * current station, reports the schedule page with that feature to an optional page indexer, reads
 * whether the feed covers fourteen days, and then asks any attached view to bind. A disposable
 * handed over through the callback is kept so that clearing the view can dispose it. strings,
 * primaryColor and style are lateinit and are set outside this class, so reading them earlier
 * throws.
 */
package app.schedule3

import androidx.lifecycle.ViewModel
import app.color.PrimaryColor
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.schedule.ScheduleFeedRepo
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.view.view.DisposableCallback
import app.mvvm.ViewBoundViewModel
import app.resource.Disposable

class ScheduleViewModel : ViewBoundViewModel<ScheduleViewModel.ScheduleView>() {

    interface ScheduleView : ViewBoundViewModel.ViewBinderI<ScheduleViewModel> {
        override fun bindData(viewModel: ScheduleViewModel)
    }

    private var pageIndexer: PageIndexer? = null
    private var disposer: Disposable? = null

    private var feature: Startup.Station.Feature? = null
    var isFourteenDaySchedule: Boolean? = null
    lateinit var strings: Languages.Language.Strings
    lateinit var primaryColor: PrimaryColor
    lateinit var style: Styles.Style

    fun init(pageIndexer: PageIndexer?) {
        // first() throws NoSuchElementException when the current station has no schedule feature.
        val feature = TemplateAppCore.getCurrentStationFeaturesByType(Startup.FeatureType.SCHEDULE).first()
        this.feature = feature
        this.pageIndexer = pageIndexer

        pageIndexer?.let { it.setPageAndNotifyListeners(PageIndexer.Page.SCHEDULE, feature) }
        isFourteenDaySchedule = ScheduleFeedRepo.isFourteenDaySchedule()
        // When no view is attached, binding is skipped.
        getView()?.bindData(this)
    }

    var callback: DisposableCallback = object : DisposableCallback {
        override fun acquire(disposer: Disposable) {
            // Only the most recent disposer is stored for onViewCleared.
            this@ScheduleViewModel.disposer = disposer
        }
    }

    override fun onViewCleared() {
        super.onViewCleared()
        disposer?.dispose()
        // Clearing the reference keeps a second clear from disposing the same resource again.
        disposer = null;
    }
}
