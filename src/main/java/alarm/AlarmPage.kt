/*
 * Page view model for an alarm screen. `init` first moves the optional page indexer to the
 * ALARM_DAYS page, passing it the current station's alarm feature. It then initializes the shared
 * `AlarmViewModel` with the given provider and alarm. Last, it asks the bound view, if any, to
 * bind. Text and style come from the fields set on the page.
 */
package alarm

import androidx.lifecycle.ViewModel

import app.alarm3.AlarmViewModel
import alarms.AlarmEntry
import alarms.AlarmProvider
import app.color.PrimaryColor
import app.mvvm.ViewBoundViewModel

import com.renvolia.framework.analytics.Analytics
import com.renvolia.templateapp.core.ParentViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.utils.PageIndexer

class AlarmPage : ViewBoundViewModel<AlarmPage.AlarmView>() {

    interface AlarmView : ViewBoundViewModel.ViewBinderI<AlarmPage> {
        override fun bindData(viewModel: AlarmPage)
    }

    /**
     * Resolved lazily through `ParentViewModelLazy`, so the `AlarmViewModel` is looked up on the
     * first read of `alarmVM` and reused after that.
     */
    private val alarmVMLazy: Lazy<AlarmViewModel> =
        ParentViewModelLazy(this, AlarmViewModel::class)
    val alarmVM: AlarmViewModel get() = alarmVMLazy.value

    /**
     * Must be set before `init` whenever the station has no alarm feature, because the fallback
     * feature reads `alarm_page_title` from it.
     */
    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style
    lateinit var primaryColor: PrimaryColor

    fun init(
        alarmProviderType: AlarmProvider<*, *>,
        alarm: AlarmEntry,
        pageIndexer: PageIndexer?
    ) {

        // Uses the first ALARM feature of the current station. If there is none, it builds a
        // feature whose type is ALARM and whose title is the localized alarm page title.
        pageIndexer?.setPageAndNotifyListeners(PageIndexer.Page.ALARM_DAYS, (TemplateAppCore.getCurrentStationFeaturesByType(Startup.FeatureType.ALARM)
            .firstOrNull() ?: Startup.Station.Feature().apply {
            type = Startup.FeatureType.ALARM
            title = strings.alarm_page_title
        }))

        alarmProviderType?.let {
            alarmVM.init(it, alarm, true, Analytics)
        }

        // If no view is bound yet, nothing is bound here.
        view?.bindData(this)
    }

}
