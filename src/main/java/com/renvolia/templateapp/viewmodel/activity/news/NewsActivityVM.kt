/*
 * Sets up the news screen. init resolves the optional feature and feed ids against the current
 * station, passes them with the page to the news page controller, then initialises the wearable,
 * play bar and toolbar child view models before binding the view. The toolbar reports back through
 * toolbarVMCallback, and the page controller is cleaned up when this view model is cleared.
 */
package com.renvolia.templateapp.viewmodel.activity.news

import base.BaseViewModel
import app.color.PrimaryColor as ThemeColor
import station.StationChangeListener
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.utils.NewsPageIndexer as PageController
import app.ui2.AppNavigator as PageIndex
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM
import toolbar.NewsToolbarVM
import wearable.WearableVM

class NewsActivityVM : BaseViewModel<NewsActivityVM.NewsActivityView>() {

    interface NewsActivityView : BaseViewModel.BaseViewI<NewsActivityVM>, StationChangeListener {
        fun onBackPressed()
        fun setOrientationPortrait()
        fun initMediaRouter()
    }

    // child view models created with this view model as their parent
    val phoneAndTabletPlayBarVM: PhoneAndTabletPlayBarVM by ChildAIMViewModelLazy(this, PhoneAndTabletPlayBarVM::class)
    val newsToolbarVM: NewsToolbarVM by ChildAIMViewModelLazy(this, NewsToolbarVM::class)
    val wearableVM: WearableVM by ChildAIMViewModelLazy(this, WearableVM::class)

    lateinit var style: Styles.Style
    lateinit var strings: Languages.Language.Strings
    lateinit var primaryColor: ThemeColor

    var isFullScreen: Boolean = false

    /**
     * Initialise and bind data to the VM
     */
    fun init(
        pageIndex: PageIndex?,
        featureId: String?,
        feedId: String?,
        page: PageIndexer.Page,
        playBarHostView: PhoneAndTabletPlayBarVM.PlayBarHost
    ) {
        // A null featureId gives a null feature, and a null feature makes feed null even when
        // feedId is set.
        val feature: Startup.Station.Feature? = featureId?.let {
            TemplateAppCore.getCurrentStationFeatureById(it)
        }
        val feed: Startup.Station.Feed? = feedId?.let {
            feature?.getFeedById(it)
        }
        wearableVM.init(view)
        PageController.init(
            pageIndex,
            page,
            feature,
            feed
        )
        initPlayBar(playBarHostView)
        // Every page except the news item detail page is forced to portrait.
        if (page != PageIndexer.Page.NEWS_ITEM_DETAIL) {
            view?.setOrientationPortrait()
        }
        setupToolbar()
        // Binding comes last, after the page controller, play bar and toolbar are initialised.
        view?.bindData(this)
    }

    /**
     * Initialise the persistent play bar
     */
    private fun initPlayBar(playBarHostView: PhoneAndTabletPlayBarVM.PlayBarHost) = phoneAndTabletPlayBarVM.init(playBarHostView)

    /**
     * Forwards toolbar actions to the current view; while no view is attached, they are dropped.
     */
    var toolbarVMCallback: NewsToolbarVM.ToolbarCallback? = object : NewsToolbarVM.ToolbarCallback {
        override fun initMediaRouter() {
            view?.initMediaRouter()
        }

        override fun onBackPressed() {
            view?.onBackPressed()
        }
    }

    /**
     * Setup the toolbar view model with this view model's callback
     */
    private fun setupToolbar() {
        // The callback is handed over before the toolbar's init runs.
        newsToolbarVM.setView(toolbarVMCallback)
        newsToolbarVM.init()
    }

    fun onFullScreen(fullScreen: Boolean) {
        isFullScreen = fullScreen
    }

    override fun onViewCleared() {
        super.onViewCleared()
    }

    override fun onCleared() {
        super.onCleared()
        // Releases the page controller state set up in init.
        PageController.cleanUp()
    }
}
