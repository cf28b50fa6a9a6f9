/*
 * Drives a YouTube screen. It looks up the current station feature and feed from the given ids and
 * sets the shared YouTubePageIndexer object with them. It then initialises three lazily created
 * children: a wearable model, a playbar and a YouTube toolbar. init forces portrait orientation
 * except on the item-detail page, and binds itself to the view last. The toolbar reports back
 * through toolbarVMCallback, which forwards to the current view if one is attached. onCleared
 * resets the shared indexer, and isFullScreen keeps the latest state passed to onFullScreen.
 */
package com.renvolia.templateapp.viewmodel.activity.youtube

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
import com.renvolia.templateapp.utils.YouTubePageIndexer
import com.renvolia.templateapp.viewmodel.activity.youtube.YouTubeActivityVM.YouTubeView
import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM
import toolbar.YouTubeToolbarViewModel
import wearable.WearableVM

class YouTubeActivityVM : BaseViewModel<YouTubeView>() {

    val wearableVM: WearableVM by ChildAIMViewModelLazy(this, WearableVM::class)

    val phoneAndTabletPlayBarVM: PhoneAndTabletPlayBarVM by ChildAIMViewModelLazy(this, PhoneAndTabletPlayBarVM::class)

    val youTubeToolbarVM: YouTubeToolbarViewModel by ChildAIMViewModelLazy(this, YouTubeToolbarViewModel::class)

    var toolbarVMCallback: YouTubeToolbarViewModel.YouTubeToolbarCallback =
        object : YouTubeToolbarViewModel.YouTubeToolbarCallback {
            override fun initMediaRouter() {
                view?.initMediaRouter()
            }

            override fun onBackPressed() {
                view?.onBackPressed()
            }
        }

    interface YouTubeView : BaseViewModel.BaseViewI<YouTubeActivityVM>, StationChangeListener {
        fun initMediaRouter()
        fun onBackPressed()
        fun setOrientationLandscape()
        fun setOrientationPortrait()
    }

    fun init(
        pageIndex: PageIndex?,
        page: PageIndexer.Page,
        featureId: String?,
        feedId: String?,
        playBarHostView: PhoneAndTabletPlayBarVM.PlayBarHost
    ) {

        currentFeature = featureId?.let { TemplateAppCore.getCurrentStationFeatureById(featureId) }

        // feed is null when either id is null or when the feature lookup returned null, since
        // getFeedById is reached only through currentFeature?.
        val feed: Startup.Station.Feed? =
            feedId?.let { currentFeature?.getFeedById(feedId) }

        wearableVM.init(view)
        YouTubePageIndexer.init(pageIndex, page, currentFeature, feed)
        initPlayBar(playBarHostView)
        // Only YOU_TUBE_ITEM_DETAIL gets no orientation call here; every other page is set to
        // portrait before the toolbar is initialised.
        if (page != PageIndexer.Page.YOU_TUBE_ITEM_DETAIL) {
            view?.setOrientationPortrait()
        }
        initYouTubeToolbar()
        view?.bindData(this)
    }


    private fun initYouTubeToolbar() {
        youTubeToolbarVM.apply {
            setView(toolbarVMCallback)
            init()
        }
    }

    private fun initPlayBar(playBarHostView: PhoneAndTabletPlayBarVM.PlayBarHost) {
        phoneAndTabletPlayBarVM.init(playBarHostView)
    }


    override fun onCleared() {
        super.onCleared()
        // Resets the shared indexer object that init filled for this screen.
        YouTubePageIndexer.cleanUp()
    }

    /**
     * Starts false and changes only via onFullScreen.
     */
    var isFullScreen: Boolean = false

    private var currentFeature: Startup.Station.Feature? = null

    // region Styling

    lateinit var style: Styles.Style

    // endregion Styling

    // region Strings

    lateinit var strings: Languages.Language.Strings

    // endregion Strings

    fun onFullScreen(isFullScreen: Boolean) {
        this.isFullScreen = isFullScreen
    }

    lateinit var primaryColor: ThemeColor
}
