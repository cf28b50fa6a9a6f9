/*
 * Backs one search result section. It remembers which SearchFeature and LayoutType it shows, and
 * derives header and see-more visibility from the item count SearchRepo reports for that feature.
 * Every SearchListener event is relayed to the attached SearchVMView. init must run before
 * updateHeader or seeMore, since both skip their work while feature is null. onViewCleared hides
 * both flags and disposes the Disposer handed in through acquire.
 */
package com.renvolia.templateapp.viewmodel.adapter.search

import base.BaseViewModel
import app.color.PrimaryColor as ThemeColor
import app.actionsheet.BannerAction as ActionSheetAction
import app.actionsheet.BannerContent as ActionSheetMetadata
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.startup.Startup.LayoutType
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.core.tracks.TrackType
import com.renvolia.templateapp.core.youtube.YouTubeItem
import com.renvolia.templateapp.model.search.SearchRepo
import com.renvolia.templateapp.model.search.SearchRepo.SearchFeature
import com.renvolia.templateapp.model.search.SearchRepo.SearchFeature.STATIONS
import app.base4.TransitionPairsProvider as TransitionPairProvider
import app.search.SearchListener
import app.resource.Disposable as Disposer
import app.share.ShareIntentSender as EmailAddress
import app.share.PhoneIntentSender as PhoneNumber

class SearchVM(
    style: Styles.Style,
    strings: Languages.Language.Strings,
    primaryColor: ThemeColor
) : BaseViewModel<SearchVM.SearchVMView>(),
    SearchListener {

    ////////////
    //INTERFACE
    ////////////

    interface SearchVMView : BaseViewI<SearchVM> {
        /**
         * Default no-op, so implementers only supply the navigation and action callbacks below.
         */
        override fun bindData(vm: SearchVM) {}
        /**
         * Receives the feature to open, or null for the stations section when it carries no
         * features.
         */
        fun seeMore(feature: Startup.Station.Feature?)

        fun call(telephone: PhoneNumber)
        fun email(email: EmailAddress)
        fun text(telephone: PhoneNumber)

        fun showInExternalBrowser(url: String)
        fun shareTrack(track: TrackType)
        fun onPlaybackToggle()
        fun onNewsItemSelected(item: NewsItem)
        fun onODItemSelected(odItem: ODItem)
        fun onODChannelSelected(channel: Startup.Station.Feed, feature: Startup.Station.Feature)
        fun onStationSelected(station: Startup.Station, transitionPairProvider: TransitionPairProvider? = null)
        fun onYouTubeItemSelected(youTubeItem: YouTubeItem)
        fun displayBottomActionSheet(metadata: ActionSheetMetadata, actions: List<ActionSheetAction>)
    }

    var feature: SearchFeature? = null
    var theme: LayoutType? = null
    private var disposer: Disposer? = null

    var style: Styles.Style = style
    var strings: Languages.Language.Strings = strings
    var primaryColor: ThemeColor = primaryColor

    /**
     * Both flags start false, so the header stays hidden until updateHeader runs with a feature.
     */
    var seeMoreVisible: MutableLiveData<Boolean> = MutableLiveData(false)
    var headerVisible: MutableLiveData<Boolean> = MutableLiveData(false)

    override fun onViewCleared() {
        super.onViewCleared()
        // These resets use postValue, unlike the direct value writes in updateHeader, so they are
        // queued rather than applied at once.
        seeMoreVisible.postValue(false)
        headerVisible.postValue(false)
        disposer?.dispose()
        disposer = null
    }

    fun init(layout: LayoutType, feature: SearchFeature) {
        this.feature = feature
        this.theme = layout
        updateHeader()
    }

    fun updateHeader() {
        this.feature?.also {
            // SearchRepo is asked for the count once per flag. With 4 items both see-more and the
            // header show, with 3 only the header shows, and with 0 neither shows.
            seeMoreVisible.value = SearchRepo.getItemCountForFeature(it) > 3
            headerVisible.value = SearchRepo.getItemCountForFeature(it) > 0
        }
    }

    fun seeMore() {
        // Recorded in SearchRepo before the view is notified, so the screen the view opens can
        // read which feature to list in full; this is written even when feature is null.
        SearchRepo.seeAllFeature = feature
        this.feature?.also { feature ->
            feature.features.firstOrNull()?.also { getView()?.seeMore(it) }
            // Only the first Startup feature is passed on. The stations section with an empty
            // feature list still navigates, with null as the argument.
            if(feature == STATIONS && feature.features.isEmpty()) {
                getView()?.seeMore(null)
            }
        }
    }

    override fun acquire(disposer: Disposer) {
        // Kept so onViewCleared can dispose it; a later call replaces the stored reference.
        this.disposer = disposer
    }

    ///////////////////
    // SEARCHLISTENER
    ///////////////////

    override fun call(telephone: PhoneNumber) { getView()?.call(telephone) }
    /**
     * Each SearchListener override passes its event straight to the view. While no view is
     * attached, getView() yields null and the event is dropped.
     */
    override fun displayBottomActionSheet(metadata: ActionSheetMetadata, actions: List<ActionSheetAction>) {
        getView()?.displayBottomActionSheet(metadata, actions)
    }

    override fun email(email: EmailAddress) { getView()?.email(email) }
    override fun onNewsItemSelected(item: NewsItem) { getView()?.onNewsItemSelected(item) }
    override fun onODChannelSelected(channel: Startup.Station.Feed, feature: Startup.Station.Feature) {
        getView()?.onODChannelSelected(channel, feature)
    }

    override fun onODItemSelected(odItem: ODItem) { getView()?.onODItemSelected(odItem) }
    override fun onPlaybackToggle() { getView()?.onPlaybackToggle() }
    override fun onStationSelected(station: Startup.Station, transitionPairProvider: TransitionPairProvider?) {
        getView()?.onStationSelected(station, transitionPairProvider)
    }

    override fun onYouTubeItemSelected(youTubeItem: YouTubeItem) { getView()?.onYouTubeItemSelected(youTubeItem) }
    override fun shareTrack(track: TrackType) { getView()?.shareTrack(track) }
    override fun showInExternalBrowser(url: String) { getView()?.showInExternalBrowser(url) }
    override fun text(telephone: PhoneNumber) { getView()?.text(telephone) }
}
