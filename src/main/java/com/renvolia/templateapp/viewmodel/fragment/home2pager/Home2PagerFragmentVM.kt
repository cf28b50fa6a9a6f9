/*
 * Drives the second swipeable home pager screen. On init it loads the page-two feature list and
 * keeps the outer PageIndexer. It then reports HOME2PAGER with the current station home feature to
 * that indexer and binds the view. The class also implements PageIndexer so the pager's children
 * can send page requests here, and it passes each one straight to the outer indexer. The
 * PageIndexer properties it overrides are only stored here, and showPageFor never updates them.
 */
package com.renvolia.templateapp.viewmodel.fragment.home2pager

import base.BaseViewModel
import app.color.PrimaryColor as ThemeColor
import app.home3.HomeFeatures
import androidx.lifecycle.ViewModel
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import app.ui2.AppNavigator as PageIndex
import com.renvolia.templateapp.utils.PageIndexer
import app.base4.TransitionPairsProvider as TransitionPairProvider
import com.renvolia.templateapp.view.view.HomePagerCallback
import app.resource.Disposable as Disposer

class Home2PagerFragmentVM : BaseViewModel<Home2PagerFragmentVM.View2>(), PageIndexer {

    /**
     * Stays null until init fills it from HomeFeatures.swipeableHomePageTwoFeatures.
     */
    var features: List<Startup.Station.Feature>? = null

    // Keeps the disposer handed over by the pager so it can be released when the view is cleared.
    val homePagerCallback: HomePagerCallback = object : HomePagerCallback {
        override fun acquire(disposer: Disposer) {
            disposable = disposer
        }
    }

    override val pageChangeListeners: ArrayList<PageIndexer.PageChangeListener> = arrayListOf()
    override var pageIndex: PageIndex? = null
    override var currentPage: PageIndexer.Page? = null
    override var currentFeature: Startup.Station.Feature? = null
    override var currentFeed: Startup.Station.Feed? = null

    /**
     * This is the outer indexer. When it is null, both the HOME2PAGER report and forwarded page
     * requests are skipped through the safe calls.
     */
    private var pageIndexer: PageIndexer? = null

    interface View2 : BaseView {
        override fun bindData(viewModel: ViewModel)
    }

    /**
     * Holds only the most recently acquired disposer. It stays null until
     * homePagerCallback.acquire runs.
     */
    private var disposable: Disposer? = null

    lateinit var primaryColor: ThemeColor
    lateinit var style: Styles.Style

    /**
     * Disposes first and then clears the reference, so a later onViewCleared finds null and does
     * nothing.
     */
    override fun onViewCleared() {
        super.onViewCleared()
        disposable?.dispose()
        disposable = null
    }

    /**
     * Features are set and the indexer is notified before bindData, so the view sees the final
     * state when it binds.
     */
    fun init(pageIndexer: PageIndexer?) {
        features = HomeFeatures.swipeableHomePageTwoFeatures
        this.pageIndexer = pageIndexer
        pageIndexer?.let {
            it.setPageAndNotifyListeners(
                PageIndexer.Page.HOME2PAGER,
                TemplateAppCore.getCurrentStationHomeFeature()
            )
        }
        // No binding happens while no view is attached.
        view?.bindData(this)
    }

    // Page requests from the pager's children are forwarded to the outer page indexer.
    override fun <ContentType> showPageFor(
        page: PageIndexer.Page,
        feature: Startup.Station.Feature?,
        feed: Startup.Station.Feed?,
        content: ContentType?,
        transitionPairProvider: TransitionPairProvider?
    ) {
        // The transition pair provider is forwarded, so the outer indexer gets the
        // shared-element transition from here.
        pageIndexer?.let { it.showPageFor(page, feature, feed, content, transitionPairProvider) }
    }

}
