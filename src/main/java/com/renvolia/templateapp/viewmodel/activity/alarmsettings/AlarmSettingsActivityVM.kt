/*
 * Backs the alarm settings screen. init gives the toolbar child view model a callback that
 * forwards its initMediaRouter and onBackPressed requests to this screen's View. It then hands the
 * same View to the wearable child and binds this view model to the View. style and strings are
 * lateinit, so they must be assigned before anything reads them.
 */
package com.renvolia.templateapp.viewmodel.activity.alarmsettings

import base.BaseViewModel
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.styles.Styles
import toolbar.AlarmSettingsToolbarVM
import wearable.WearableVM
import station.StationChangeListener

class AlarmSettingsActivityVM : BaseViewModel<AlarmSettingsActivityVM.View>() {

    lateinit var style: Styles.Style
    lateinit var strings: Languages.Language.Strings

    interface View : BaseViewModel.BaseViewI<AlarmSettingsActivityVM>, StationChangeListener {
        fun initMediaRouter()
        fun onBackPressed()
    }

    val alarmSettingsToolbarVM : AlarmSettingsToolbarVM by ChildAIMViewModelLazy(this, AlarmSettingsToolbarVM::class)
    /**
     * Each forward uses view?., so a request that arrives while no View is attached is dropped
     * without error.
     */
    var toolbarVMCallback : AlarmSettingsToolbarVM.ToolbarVMCallback? = object : AlarmSettingsToolbarVM.ToolbarVMCallback {
        override fun initMediaRouter() {
            view?.initMediaRouter()
        }

        override fun onBackPressed() {
            view?.onBackPressed()
        }
    }

    val wearableVM : WearableVM by ChildAIMViewModelLazy(this, WearableVM::class)

    //region Init /////////////////////////////////////////////////////////////////////////////////////////////////////

    private fun initToolbar() {
        // The callback is set before init() so the toolbar already holds it when it initialises.
        alarmSettingsToolbarVM.setView(toolbarVMCallback)
        alarmSettingsToolbarVM.init()
    }

    fun init() {
        initToolbar()

        // The View may be null here if init runs before a View is attached; the child receives it
        // as is.
        wearableVM.init(this@AlarmSettingsActivityVM.view)

        //View
        view?.bindData(this)
    }

    //endregion Init

}
