/*
 * Prepares the alarm days settings screen. init reports the ALARM_DAYS page to an optional page
 * indexer, then initializes the child alarm view model with the given provider and entry, and then
 * hands itself to the attached view for binding. The style, primaryColor and strings fields are
 * lateinit, so callers must assign them before anything reads them.
 */
package com.renvolia.templateapp.viewmodel.fragment.alarmsettings.alarmsettingsdays

import alarms.AlarmEntry
import alarms.AlarmProvider
import app.alarm3.AlarmViewModel as AlarmVM
import androidx.lifecycle.ViewModel
import base.BaseViewModel
import com.renvolia.framework.analytics.Analytics
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.utils.PageIndexer
import app.color.PrimaryColor as ThemeColor

class AlarmSettingsDaysFragmentVM : BaseViewModel<AlarmSettingsDaysFragmentVM.AlarmSettingsDaysView>() {

    lateinit var style: Styles.Style
    lateinit var primaryColor: ThemeColor
    lateinit var strings: Languages.Language.Strings

    val alarmVM: AlarmVM by ChildAIMViewModelLazy(this, AlarmVM::class)

    fun init(
        alarmProviderType: AlarmProvider<*, *>,
        alarm: AlarmEntry,
        pageIndexer: PageIndexer?
    ) {

        pageIndexer?.let {
            with(TemplateAppCore.getCurrentStationFeaturesByType(Startup.FeatureType.ALARM)) {
                // Fall back to a default alarm feature when the station has none configured
                val fetaure: Startup.Station.Feature = firstOrNull() ?: Startup.Station.Feature().apply {
                    type = Startup.FeatureType.ALARM
                    title = strings.alarm_page_title
                }
                it.setPageAndNotifyListeners(PageIndexer.Page.ALARM_DAYS, fetaure)
            }
        }

        if (alarmProviderType != null) {
            // This runs before bindData, so the view binds against an alarm view model that has
            // already been initialized.
            alarmVM.init(alarmProviderType, alarm, true, Analytics)
        }

        // When no view is attached, view is null and nothing gets bound.
        view?.bindData(this)

    }

    interface AlarmSettingsDaysView : BaseViewModel.BaseViewI<AlarmSettingsDaysFragmentVM> {
        override fun bindData(viewModel: AlarmSettingsDaysFragmentVM)
    }

}
