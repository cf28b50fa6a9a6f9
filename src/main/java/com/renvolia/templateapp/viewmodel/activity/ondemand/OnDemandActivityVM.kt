/*
 * Sets up the on-demand screen by resolving a station feature and one of its feeds from string
 * ids, then wiring the wearable, play bar and toolbar child view models to them. The shared
 * OnDemandPageIndexer object is filled with the page index, feature and feed before the toolbar is
 * given it. Toolbar events go back to the activity's view. If the view is still null when init
 * runs, the wearable receives null and data binding is skipped. onCleared resets the indexer.
 */
package com.renvolia.templateapp.viewmodel.activity.ondemand

import base.BaseViewModel
import app.color.PrimaryColor as ThemeColor
import station.StationChangeListener
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.utils.OnDemandPageIndexer
import app.ui2.AppNavigator as PageIndex
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM
import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM.PlayBarHost
import com.renvolia.templateapp.viewmodel.view.toolbar.odtoolbar.OnDemandToolbarViewVM
import wearable.WearableVM

class OnDemandActivityVM : BaseViewModel<OnDemandActivityVM.View2>() {

    interface View2 : BaseViewModel.BaseViewI<OnDemandActivityVM>, StationChangeListener {
        fun initMediaRouter()
        fun onBackPressed()
    }

    //region feature variables
    private var feature: Startup.Station.Feature? = null
    /**
     * The feed is only looked up inside the resolved feature, so it stays null if either id is
     * null or the feature lookup finds nothing.
     */
    private var feed: Startup.Station.Feed? = null
    //endregion

    //region initiate view models
    val wearableVM: WearableVM by ChildAIMViewModelLazy(this, WearableVM::class)
    val onDemandTBViewVM: OnDemandToolbarViewVM by ChildAIMViewModelLazy(this, OnDemandToolbarViewVM::class)
    val phoneAndTabletPlayBarVM: PhoneAndTabletPlayBarVM by ChildAIMViewModelLazy(this, PhoneAndTabletPlayBarVM::class)
    //endregion

    //region theme variables
    lateinit var primaryColor: ThemeColor
    /**
     * Declared lateinit and not assigned in this class, so reading it before something else sets
     * it throws UninitializedPropertyAccessException.
     */
    lateinit var style: Styles.Style
    lateinit var strings: Languages.Language.Strings
    //endregion

    //region init ui
    //region play bar
    private fun initPlayBar(playBarHostView: PlayBarHost) = phoneAndTabletPlayBarVM.init(playBarHostView)

    /**
     * Delegates to the child play bar view model, which is created on first access.
     */
    fun closePlayBar() = phoneAndTabletPlayBarVM.collapsePlayBar()
    //endregion

    //region toolbar
    var toolbarVMCallback = object : OnDemandToolbarViewVM.View {
        // Reads view when the event fires, so an event arriving after the view detaches does
        // nothing.
        override fun initMediaRouter() {
            view?.initMediaRouter()
        }

        override fun onBackPressed() {
            view?.onBackPressed()
        }
    }

    /**
     * The callback is set before init so the toolbar already has its forwarding target when it is
     * initialised with the title and indexer.
     */
    private fun initToolbar(title: String?, pageIndexer: OnDemandPageIndexer) {
        onDemandTBViewVM.setView(toolbarVMCallback)
        onDemandTBViewVM.init(title, pageIndexer)
    }
    //endregion
    //endregion

    //region init functions

    fun init(
        featureId: String?,
        feedId: String?,
        pageIndex: PageIndex?,
        playBarHostView: PlayBarHost
    ) {
        // feature
        feature = featureId?.let { TemplateAppCore.getCurrentStationFeatureById(it) }

        // feed
        feed = if (feedId != null && feature != null) feature!!.getFeedById(feedId) else null

        // init wearable vm
        wearableVM.init(view)

        // init page indexer
        OnDemandPageIndexer.init(pageIndex, PageIndexer.Page.ON_DEMAND, feature, feed)

        // init play bar
        initPlayBar(playBarHostView)

        // init toolbar
        initToolbar(feed?.title, OnDemandPageIndexer)

        // bind data
        view?.bindData(this)
    }

    override fun onCleared() {
        super.onCleared()
        // OnDemandPageIndexer is a singleton object that outlives this view model, so its state is
        // cleared here.
        OnDemandPageIndexer.cleanUp()
    }

    //endregion
}
