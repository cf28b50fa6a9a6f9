/*
 * Keeps a home-screen toolbar in step with the current page: each page change from the page
 * indexer sets LiveData flags for logo, title, search and elevation, and tells the child
 * ToolbarViewVM which title and downloads button to show. init must run first. It wires the child
 * toolbar's callbacks, reads the station logo, registers this object as a page-change listener and
 * starts observing login state. onCleared undoes the listener and the observer. Toolbar actions go
 * to the bound view, except downloads, which go to the page indexer's pageIndex.
 */
package com.renvolia.templateapp.viewmodel.view.toolbar.hometoolbar

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import base.BaseViewModel
import app.binding.adapters.SearchListener
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.core.startup.Startup
import login2.LoginDelegate as LoginManager
import com.renvolia.templateapp.model.search.SearchRepo
import com.renvolia.templateapp.utils.PageNavigator as DefaultHomeCallbacks
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.viewmodel.view.toolbar.ToolbarViewVM
import app.artwork.StationHeaderLogoImage as ResourceIdResolver

class HomeToolbarViewVM: BaseViewModel<HomeToolbarViewVM.HomeToolbarCallback>(), PageIndexer.PageChangeListener {

    val tbViewVM: ToolbarViewVM by ChildAIMViewModelLazy(this, ToolbarViewVM::class)

    interface HomeToolbarCallback: BaseViewModel.BaseViewI<HomeToolbarViewVM> {
        override fun bindData(vm: HomeToolbarViewVM) {}
        fun initMediaRouter()
        fun onSwitchToLiveSelected()
        fun onSendRecordingSelected()
        fun onSearchQueryUpdated(query: String)
        fun onBackPressed()
    }

    private var homePageIndexer: DefaultHomeCallbacks? = null
    private var loggedInObs: MutableLiveData<Boolean>? = null
    var stationLogoUrl: String? = null
    var stationLogoResId: Int? = null
    val showStationLogo = MutableLiveData<Boolean>()
    val showTitle = MutableLiveData<Boolean>()
    private var currentPage: PageIndexer.Page? = null

    val searchHint = MutableLiveData("")
    val showSearch = MutableLiveData(false)

    /**
     * Handed to tbViewVM in init. While no view is bound, view?. drops these calls silently.
     */
    var toolbarVMCallback: ToolbarViewVM.ToolbarCallback? = object : ToolbarViewVM.ToolbarCallback {
        override fun initMediaRouter() {
            view?.initMediaRouter()
        }

        override fun onBackPressed() {
            view?.onBackPressed()
        }

        override fun onDownloadsSelected() {
            // Downloads bypasses the view and opens the page through the indexer. It does nothing
            // until init has stored homePageIndexer.
            homePageIndexer?.pageIndex?.showOnDemandDownloadsPage()
        }

        override fun onSendRecordingSelected() {
            view?.onSendRecordingSelected()
        }

        override fun onSwitchToLiveSelected() {
            view?.onSwitchToLiveSelected()
        }
    }

    // Observe login status changes
    private val loggedInObserver = Observer<Boolean> { _ ->
        updateDownloadsButton()
    }

    /**
     * Runs on every login change and reads the indexer's currentPage, not the local field. Only
     * the two on-demand pages re-evaluate the button; on any other page its visibility is left as
     * it was.
     */
    private fun updateDownloadsButton() {
        val currentPage = homePageIndexer?.currentPage
        when (currentPage) {
            PageIndexer.Page.ON_DEMAND,
            PageIndexer.Page.ON_DEMAND_CHANNELS -> {
                tbViewVM.showDownloadsActionButton(TemplateAppCore.shouldShowDownloadOptions())
            }

            else -> {
            }
        }
    }

    val elevateToolbar = MutableLiveData<Boolean>()
    private fun updateToolbarForPage(page: PageIndexer.Page, feature: Startup.Station.Feature?, feed: Startup.Station.Feed?) {
        // Elevation is off for exactly these four pages and on for all others, including a
        // null-free default via else.
        elevateToolbar.value = when (page) {
            PageIndexer.Page.HOME2PAGER, PageIndexer.Page.NEWS_FEEDS, PageIndexer.Page.SCHEDULE, PageIndexer.Page.ON_DEMAND_DETAIL -> false
            else -> true
        }
        // Logo and title are mutually exclusive: on HOME, HOME2 or HOME2PAGER the logo shows and
        // the title hides, and on any other page, e.g. SCHEDULE, the reverse.
        showStationLogo.value = page == PageIndexer.Page.HOME || page == PageIndexer.Page.HOME2 || page == PageIndexer.Page.HOME2PAGER
        showTitle.value = page != PageIndexer.Page.HOME && page != PageIndexer.Page.HOME2 && page != PageIndexer.Page.HOME2PAGER
        // Search needs both a search feature flagged showOnHome and one of the three home pages.
        // For example, HOME with no such feature gives false.
        showSearch.value = hasSearchFeatureOnHome() && (page == PageIndexer.Page.HOME || page == PageIndexer.Page.HOME2 || page == PageIndexer.Page.HOME2PAGER)
        // Set on every page change; the hint is the first search feature's title, or null when the
        // station has none.
        searchHint.value = TemplateAppCore.currentStation?.getFeatureByType(Startup.FeatureType.SEARCH)?.firstOrNull()?.title
        when (page) {
            PageIndexer.Page.NEWS_FEEDS -> {
                // A fixed "News" title wins whenever SearchRepo.seeAllFeature is RSS; otherwise
                // the feature title, possibly null, is used.
                if (SearchRepo.seeAllFeature == SearchRepo.SearchFeature.RSS) {
                    tbViewVM.setTitle("News")
                } else {
                    tbViewVM.setTitle(feature?.title)
                }

            }

            PageIndexer.Page.ON_DEMAND -> {
                tbViewVM.showDownloadsActionButton(TemplateAppCore.shouldShowDownloadOptions())
                if (SearchRepo.seeAllFeature == SearchRepo.SearchFeature.ON_DEMAND_EPISODE) {
                    tbViewVM.setTitle("Podcast Episodes")
                } else {
                    // The feed title is preferred, falling back to the feature title.
                    tbViewVM.setTitle(feed?.title ?: feature?.title)
                }
            }

            PageIndexer.Page.ON_DEMAND_CHANNELS -> {
                tbViewVM.showDownloadsActionButton(TemplateAppCore.shouldShowDownloadOptions())
                // With a null feature the previous title stays in place.
                if (feature != null) tbViewVM.setTitle(feature.title)
            }
            PageIndexer.Page.ON_DEMAND_DETAIL -> {
                // Unlike the other on-demand pages, the button is shown here without consulting
                // shouldShowDownloadOptions.
                tbViewVM.showDownloadsActionButton(true)
                // The feature title is used only when the feed or its title is null; if both are
                // null the title is unchanged.
                feed?.title?.let { tbViewVM.setTitle(it) } ?: feature?.title?.let {tbViewVM.setTitle(it)}
            }
            PageIndexer.Page.ALARM -> {
                tbViewVM.setTitle(LanguagesFeedRepo.strings.alarm_page_title)
            }
            PageIndexer.Page.RECORD_MESSAGE -> {
                tbViewVM.setTitle(LanguagesFeedRepo.strings.record_page_title)
            }

            PageIndexer.Page.SETTINGS -> {
                tbViewVM.setTitle(LanguagesFeedRepo.strings.settings_page_title)
            }
            else -> {
                // Only this branch hides the downloads button. ALARM, RECORD_MESSAGE, SETTINGS and
                // NEWS_FEEDS keep whatever visibility the previous page left.
                if (feature != null) tbViewVM.setTitle(feature.title)
                tbViewVM.showDownloadsActionButton(false)
            }
        }
    }

    fun init(homePageIndexer: DefaultHomeCallbacks = DefaultHomeCallbacks) {
        // The callbacks are set on the child before its init runs.
        tbViewVM.setView(toolbarVMCallback)
        tbViewVM.init(null)
        stationLogoUrl = TemplateAppCore.getCurrentStationHeaderLogo()
        // Stays null when there is no current station.
        stationLogoResId = TemplateAppCore.currentStation?.stationId?.let { ResourceIdResolver(it).resourceId }
        this.homePageIndexer = homePageIndexer
        homePageIndexer.addPageChangeListener(this)

        // Subscribe to login state changes
        loggedInObs = LoginManager.getLoggedInObs()
        // observeForever is not tied to a lifecycle, so the removal in onCleared is what ends this
        // subscription.
        loggedInObs?.observeForever(loggedInObserver)
        view?.bindData(this)
    }

    override fun onPageChanged(page: PageIndexer.Page, feature: Startup.Station.Feature?, feed: Startup.Station.Feed?) {
        currentPage = page
        updateToolbarForPage(page, feature, feed)
    }

    private fun hasSearchFeatureOnHome(): Boolean {
        // The == true comparison turns a missing station or feature list into false.
        return TemplateAppCore.currentStation?.getFeatureByType(Startup.FeatureType.SEARCH)?.any { it.showOnHome } == true
    }
    var searchListener: SearchListener = object : SearchListener {
        override fun onQueryTextChange(newText: String?): Boolean {
            // Null or empty text is not forwarded, so clearing the field does not notify the view.
            // The change is always reported as handled.
            if (newText != null && newText.isNotEmpty()) {
                view?.onSearchQueryUpdated(newText)
            }
            return true
        }
        override fun onQueryTextSubmit(query: String?) = false
    }

    override fun onCleared() {
        super.onCleared()
        // Both registrations made in init are undone here. The safe calls skip them when init
        // never ran.
        homePageIndexer?.removePageChangeListener(this)
        loggedInObs?.removeObserver(loggedInObserver)

    }
}
