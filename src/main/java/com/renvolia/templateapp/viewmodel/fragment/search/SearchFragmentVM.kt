/*
 * Runs the search screen: init reads the station's search feature, registers with the page
 * navigator, picks a background color and hint, binds the view and may start a search for an
 * initial query. Text changes reach searchListener, which updates emptySearchQuery and launches
 * SearchRepo.startSearch in viewModelScope. Row actions arrive through searchListCallback, which
 * either forwards them to the bound view or asks the navigator to show another page. style must be
 * set before init, which reads it, and strings before a track is shared. onViewCleared disposes
 * what the list handed over, while onCleared clears the results and unregisters from the
 * navigator.
 */
package com.renvolia.templateapp.viewmodel.fragment.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.actionsheet.BannerAction
import app.actionsheet.BannerContent
import app.base4.TransitionPairsProvider
import app.binding.adapters.SearchListener
import app.color.PrimaryColor
import app.logging3.info
import app.mvvm.LiveDataHolder
import app.mvvm.ViewBoundViewModel
import com.renvolia.templateapp.viewmodel.view.toolbar.ToolbarViewVM as ToolbarViewModel
import app.resource.Disposable
import app.share.PhoneIntentSender
import app.share.ShareIntentSender
import app.share.ShareSheet
import com.renvolia.templateapp.utils.shareTrack
import com.renvolia.templateapp.core.ParentViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.core.tracks.TrackType
import com.renvolia.templateapp.core.youtube.YouTubeItem
import com.renvolia.templateapp.model.search.SearchRepo
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.utils.PageNavigator
import com.renvolia.templateapp.view.view.SearchListCallback
import kotlinx.coroutines.launch

class SearchFragmentVM : ViewBoundViewModel<SearchFragmentVM.SearchView>(),
    PageIndexer.PageChangeListener {

    private var layoutType: Startup.LayoutType? = null
    lateinit var style: Styles.Style
    lateinit var primaryColor: PrimaryColor
    lateinit var strings: Languages.Language.Strings
    /**
     * Null until init fills it with SearchRepo.searchFeatures.
     */
    var searchListFeatures: LiveDataHolder<List<SearchRepo.SearchFeature>>? = null
    /**
     * Set by the list through acquire and disposed in onViewCleared.
     */
    var searchListDisposer: Disposable? = null

    /**
     * Starts empty, and init replaces it with the search feature's title, which may be null.
     */
    val searchHint = MutableLiveData<String>("")

    private var pageIndexer: PageNavigator? = null

    /**
     * True until a non-empty query arrives, so the screen begins in its empty state.
     */
    val emptySearchQuery = MutableLiveData<Boolean>(true)

    interface SearchView : ViewBoundViewModel.ViewBinderI<SearchFragmentVM> {
        override fun bindData(viewModel: SearchFragmentVM)
        fun displayBottomActionSheet(metadata: BannerContent, actions: List<BannerAction>)
        fun share(shareTask: ShareSheet)
        fun onScroll()
        fun onNavigationOptionSelected()
        fun showInExternalBrowser(url: String)
        fun call(telephone: PhoneIntentSender)
        fun text(telephone: PhoneIntentSender)
        fun email(email: ShareIntentSender)
    }

    /**
     * Used only by onPageChanged to set the toolbar title.
     */
    val tbViewVM: ToolbarViewModel by ParentViewModelLazy(this, ToolbarViewModel::class)

    var backgroundColor: String? = null

    fun init(theme: Startup.LayoutType?, pageIndexer: PageNavigator, searchQuery: String?) {
        layoutType = theme
        val feature =
            TemplateAppCore.getCurrentStationFeaturesByType(Startup.FeatureType.SEARCH).firstOrNull()

        this.pageIndexer = pageIndexer
        // Registering before setPageAndNotifyListeners lets this view model receive that first
        // notification, so the toolbar title follows the search feature.
        this.pageIndexer?.addPageChangeListener(this)
        this.pageIndexer?.setPageAndNotifyListeners(PageIndexer.Page.SEARCH, feature)
        // With a LIGHT style and THEME_TWO the card background is used. A LIGHT style with any
        // other or a null theme, or any non-light style, uses the primary background.
        backgroundColor = if (style.type == Styles.StyleType.LIGHT) {
            if (theme == Startup.LayoutType.THEME_TWO || theme == Startup.LayoutType.THEME_THREE)
                style.cardThemeBackgroundColor
            else
                style.primaryBackgroundColor
        } else {
            style.primaryBackgroundColor
        }

        view?.bindData(this)
        searchListFeatures = LiveDataHolder<List<SearchRepo.SearchFeature>>().apply {
            setData(SearchRepo.searchFeatures)
        }

        // This is a separate lookup from the one above. It gives null when there is no current
        // station or no search feature.
        val placeHolderText = TemplateAppCore.currentStation?.getFeatureByType(
            Startup.FeatureType.SEARCH
        )?.firstOrNull()?.title

        searchHint.value = placeHolderText

        // A null query starts nothing and leaves emptySearchQuery true. An empty string also marks
        // the query as empty but still launches a search for it.
        if (searchQuery != null) {
            emptySearchQuery.value = searchQuery.isEmpty()

            viewModelScope.launch {
                SearchRepo.startSearch(searchQuery)
            }
        }
    }

    /**
     * Clearing the shared repository's results keeps them from showing on the next search screen,
     * and removing the listener stops the navigator from calling back into this cleared view
     * model.
     */
    override fun onCleared() {
        super.onCleared()
        SearchRepo.clearSearchResults()
        pageIndexer?.removePageChangeListener(this)
    }

    /**
     * A null feature sets a null title.
     */
    override fun onPageChanged(
        page: PageIndexer.Page,
        feature: Startup.Station.Feature?,
        feed: Startup.Station.Feed?
    ) {
        tbViewVM.setTitle(
            feature?.title
        )
    }



    val searchListCallback: SearchListCallback = object : SearchListCallback {

        // Each navigation handler tells the view a navigation option was chosen before asking the
        // navigator for the target page.
        override fun seeMore(feature: Startup.Station.Feature?) {
            view?.onNavigationOptionSelected()
            pageIndexer?.showPageFor(
                PageIndexer.Page.ON_DEMAND_SEARCH,
                feature
            )
        }

        override fun onODItemSelected(odItem: ODItem) {
            view?.onNavigationOptionSelected()

            pageIndexer?.showPageFor(
                PageIndexer.Page.ON_DEMAND_DETAIL,
                feature = odItem.feature,
                content = odItem
            )
        }

        override fun onODChannelSelected(channel: Startup.Station.Feed, feature: Startup.Station.Feature) {
            view?.onNavigationOptionSelected()

            pageIndexer?.showPageFor(
                PageIndexer.Page.ON_DEMAND_SEARCH,
                feature,
                channel
            )
        }

        override fun onNewsItemSelected(item: NewsItem) {
            view?.onNavigationOptionSelected()
            pageIndexer?.showPageFor(PageIndexer.Page.NEWS_ITEM_DETAIL, item.feature, item.feed, item)
        }

        override fun onYouTubeItemSelected(youTubeItem: YouTubeItem) {
            view?.onNavigationOptionSelected()
            pageIndexer?.showPageFor(
                PageIndexer.Page.YOU_TUBE_ITEM_DETAIL,
                youTubeItem.feature, youTubeItem.feed, youTubeItem
            )
        }

        // The station is passed by its id, and the transition provider travels with it so the
        // navigator can animate the change.
        override fun onStationSelected(station: Startup.Station, transitionPairProvider: TransitionPairsProvider?) {
            view?.onNavigationOptionSelected()
            pageIndexer?.showPageFor(
                PageIndexer.Page.STATION_CHANGE,
                content = station.stationId,
                transitionPairProvider = transitionPairProvider
            )
        }

        // Only notifies the view, and no page is shown.
        override fun onPlaybackToggle() {
            view?.onNavigationOptionSelected()
        }

        override fun call(telephone: PhoneIntentSender) {
            view?.call(telephone)
        }

        override fun text(telephone: PhoneIntentSender) {
            view?.text(telephone)
        }

        override fun email(email: ShareIntentSender) {
            view?.email(email)
        }

        // Missing share text or store URL become empty strings. strings is lateinit, so it must be
        // assigned before any track is shared.
        override fun shareTrack(track: TrackType) {
            val playStoreUrl = TemplateAppCore.playStoreUrl
            view?.share(
                shareTrack(
                    strings.share_track_text ?: "", track.title,
                    track.artist,
                    TemplateAppCore.currentStation?.name,
                    TemplateAppCore.getCurrentStationTwitterHandle(),
                    playStoreUrl ?: ""
                )
            )
        }

        override fun displayBottomActionSheet(
            metadata: BannerContent,
            actions: List<BannerAction>
        ) {
            this@SearchFragmentVM.view?.displayBottomActionSheet(metadata, actions)
        }

        override fun showInExternalBrowser(url: String) {
            view?.showInExternalBrowser(url)
        }

        override fun onScroll() {
            view?.onScroll()
        }

        // Keeps the latest disposer so that onViewCleared can release it when the view goes away.
        override fun acquire(disposer: Disposable) {
            this@SearchFragmentVM.searchListDisposer = disposer
        }
    }

    var searchListener: SearchListener =
        object : SearchListener {

            // Submitting does nothing here, because searching already happens on every text
            // change.
            override fun onQueryTextSubmit(query: String?): Boolean = false

            // A null text is logged and otherwise ignored. Any non-null text, the empty string
            // included, updates the empty flag and launches a search, and the method returns true
            // in both cases.
            override fun onQueryTextChange(newText: String?): Boolean {
                info(this, "Searching for $newText")
                newText?.let {
                    emptySearchQuery.value = it.isEmpty()
                    viewModelScope.launch {
                        SearchRepo.startSearch(it)
                    }
                }
                return true
            }
        }

    /**
     * Setting the disposer to null after disposing makes a second call a no-op until acquire
     * supplies a new one.
     */
    override fun onViewCleared() {
        super.onViewCleared()
        searchListDisposer?.dispose()
        searchListDisposer = null
    }
}
