/*
 * Sets up the schedule screen in the same way as the on-demand screen. The schedule feature is the
 * first SCHEDULE-type feature of the current station. It is passed, with a page chosen by the
 * caller, into the shared SchedulePageIndexer. Then the play bar and toolbar are initialised and
 * the view is bound. Toolbar back and media-router events are forwarded to the activity's view.
 * onCleared resets the indexer.
 */
package com.renvolia.templateapp.viewmodel.activity.schedule

import base.BaseViewModel
import app.color.PrimaryColor as ThemeColor
import station.StationChangeListener
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import app.ui2.AppNavigator as PageIndex
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.utils.SchedulePageIndexer
import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM
import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM.PlayBarHost
import scheduletoolbar.ScheduleToolbarVM
import wearable.WearableVM

class ScheduleActivityVM : BaseViewModel<ScheduleActivityVM.View2>() {

    interface View2 : BaseViewModel.BaseViewI<ScheduleActivityVM>, StationChangeListener {
        fun initMediaRouter()
        fun onBackPressed()
    }

    //region initiate view models
    val phoneAndTabletPlayBarVM: PhoneAndTabletPlayBarVM by ChildAIMViewModelLazy(this, PhoneAndTabletPlayBarVM::class)
    val scheduleToolbarVM: ScheduleToolbarVM by ChildAIMViewModelLazy(this, ScheduleToolbarVM::class)
    val wearableVM: WearableVM by ChildAIMViewModelLazy(this, WearableVM::class)
    //endregion

    //region theme variables
    lateinit var primaryColor: ThemeColor
    lateinit var style: Styles.Style
    lateinit var strings: Languages.Language.Strings
    //endregion

    //region init ui
    //region play bar
    private fun initPlayBar(playBarHostView: PlayBarHost) =
        phoneAndTabletPlayBarVM.init(playBarHostView)

    //endregion

    //region toolbar
    var toolbarVMCallback = object : ScheduleToolbarVM.View2 {
        // Resolves view at call time, so events after the view detaches are dropped.
        override fun initMediaRouter() {
            view?.initMediaRouter()
        }

        override fun onBackPressed() {
            view?.onBackPressed()
        }
    }

    private fun initToolbar() {
        // setView precedes init so the toolbar can reach its callback during initialisation.
        scheduleToolbarVM.setView(toolbarVMCallback)
        scheduleToolbarVM.init()
    }
    //endregion
    //endregion

    //region init functions

    fun init(
        pageIndex: PageIndex?,
        page: PageIndexer.Page,
        playBarHostView: PlayBarHost
    ) {

        // first() throws NoSuchElementException when the current station has no SCHEDULE feature,
        // so this screen relies on one existing.
        val feature = TemplateAppCore.getCurrentStationFeaturesByType(Startup.FeatureType.SCHEDULE).first()

        // wearable init
        wearableVM.init(view)
        // Unlike the on-demand screen, the page comes from the caller rather than being fixed.
        SchedulePageIndexer.init(pageIndex, page, feature)

        // init bottom bar ui
        initPlayBar(playBarHostView)

        // init toolbar ui
        initToolbar()

        // bind data
        view?.bindData(this)
    }

    override fun onCleared() {
        super.onCleared()
        // SchedulePageIndexer is a shared object, so it is reset when this view model is cleared.
        SchedulePageIndexer.cleanUp()
    }
    //endregion
}
