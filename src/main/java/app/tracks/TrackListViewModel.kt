/*
 * Backs a track list screen. init picks the current station's first TRACK feature and reports the
 * tracks page with it. It then uses search results when search's "see all" targets tracks,
 * otherwise the recently played plus now playing feed, and binds the view. The callback object
 * forwards each item action to the bound view, and share builds its text from track and station
 * details. A disposer acquired through the callback is released in onViewCleared.
 */
package app.tracks

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.actionsheet.BannerAction
import app.actionsheet.BannerContent
import app.mvvm.LiveDataHolder
import app.mvvm.ViewBoundViewModel
import app.resource.Disposable
import app.share.PhoneIntentSender
import app.share.ShareIntentSender
import app.share.ShareSheet
import com.renvolia.templateapp.utils.shareTrack

import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.core.tracks.NowPlaying
import com.renvolia.templateapp.core.tracks.TrackType
import com.renvolia.templateapp.core.tracks.TracksFeedRepo
import com.renvolia.templateapp.model.search.SearchRepo
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.view.view.TrackItemsCallback

class TrackListViewModel : ViewBoundViewModel<TrackListViewModel.TrackListView>() {
    var tracks: LiveDataHolder<List<NowPlaying>>? = null
    private var disposable: Disposable? = null
    /**
     * Every forwarding override uses view?, so an action that arrives while no view is bound is
     * silently dropped.
     */
    var trackItemListCallback: TrackItemsCallback? = object : TrackItemsCallback {
        override fun acquire(disposer: Disposable) {
            disposable = disposer
        }

        override fun displayBottomActionSheet(
            metadata: BannerContent,
            actions: List<BannerAction>
        ) {
            view?.displayBottomActionSheet(metadata, actions)
        }

        override fun shareTrack(track: TrackType) {
            // Read before the view check, but only used when a view is bound.
            val playStoreUrl = TemplateAppCore.playStoreUrl
            view?.let { view ->
                val trackText = strings.share_track_text
                val trackTitle = track.title
                val trackArtist = track.artist
                val stationName = TemplateAppCore.getCurrentStation()?.name
                val twitterName = TemplateAppCore.getCurrentStationTwitterHandle()

                // Null share text and store URL become empty strings, while the station name and
                // handle are passed through as they are, possibly null.
                view.share(
                    shareTrack(
                        trackText ?: "",
                        trackTitle,
                        trackArtist,
                        stationName,
                        twitterName,
                        playStoreUrl ?: ""
                    )
                )
            }
        }

        override fun showInExternalBrowser(url: String) {
            view?.showInExternalBrowser(url)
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
    }

    lateinit var style: Styles.Style
    lateinit var strings: Languages.Language.Strings

    var feature: Startup.Station.Feature? = null

    fun init(pageIndexer: PageIndexer?) {
        val features = TemplateAppCore.getCurrentStationFeaturesByType(Startup.FeatureType.TRACK)
        // With no TRACK feature, feature stays null and that null is what the page indexer
        // receives.
        feature = if (features.isNotEmpty()) {
            features.first()
        } else {
            null
        }
        // A null pageIndexer skips the page notification entirely.
        pageIndexer?.setPageAndNotifyListeners(PageIndexer.Page.TRACKS, feature)
        tracks = LiveDataHolder<List<NowPlaying>>().apply {
            if (SearchRepo.seeAllFeature == SearchRepo.SearchFeature.TRACK) {
                // Search results are wrapped once in a new MutableLiveData, whereas the feed
                // branch uses the repository's own observable list.
                setData(MutableLiveData(SearchRepo.trackSearchResultList))
            } else {
                setData(TracksFeedRepo.getRecentlyPlayedPlusNowPlayingObservableList())
            }
        }
        view?.bindData(this)
    }

    override fun onCleared() {
        super.onCleared()
    }

    override fun onViewCleared() {
        super.onViewCleared()
        // Nulling after dispose means a repeated onViewCleared does not dispose the same resource
        // twice.
        disposable?.dispose()
        disposable = null
    }

    interface TrackListView : ViewBoundViewModel.ViewBinderI<TrackListViewModel> {
        override fun bindData(viewModel: TrackListViewModel)

        fun showInExternalBrowser(url: String)
        fun displayBottomActionSheet(
            metadata: BannerContent,
            actions: List<BannerAction>
        )

        fun share(trackShare: ShareSheet)

        fun call(telephone: PhoneIntentSender)

        fun text(telephone: PhoneIntentSender)

        fun email(email: ShareIntentSender)
    }
}
