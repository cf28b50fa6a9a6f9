/*
 * Backs the tracks screen: init takes the current station's first TRACK feature, announces the
 * TRACKS page with it, and points the tracks holder at either search results or the
 * recently-played feed before binding the view. The item callback turns each list action (calling,
 * texting, emailing, sharing, opening a link or an action sheet) into a call on the bound view.
 * When no view is bound, the action is dropped. Sharing builds its payload from the localized
 * strings, the current station and the store URL. A disposer handed over by the list is released
 * when the view is cleared.
 */
package com.renvolia.templateapp.viewmodel.fragment.tracks

import base.BaseViewModel
import app.mvvm.LiveDataHolder as ObservableData
import app.actionsheet.BannerAction as ActionSheetAction
import app.actionsheet.BannerContent as ActionSheetMetadata
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages.Language.Strings
import com.renvolia.templateapp.core.startup.Startup.FeatureType
import com.renvolia.templateapp.core.startup.Startup.Station.Feature
import com.renvolia.templateapp.core.styles.Styles.Style
import com.renvolia.templateapp.core.tracks.NowPlaying
import com.renvolia.templateapp.core.tracks.TrackType
import com.renvolia.templateapp.core.tracks.TracksFeedRepo
import com.renvolia.templateapp.model.search.SearchRepo
import com.renvolia.templateapp.model.search.SearchRepo.SearchFeature
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.utils.shareTrack
import com.renvolia.templateapp.view.view.TrackItemsCallback as TrackItemCallback
import app.resource.Disposable as Disposer
import app.share.ShareIntentSender as EmailAddress
import app.share.PhoneIntentSender as PhoneNumber
import app.share.ShareSheet as ShareTask

class TracksFragmentVM : BaseViewModel<TracksFragmentVM.View>() {

    lateinit var style: Style
    /**
     * Must be set before any track is shared, since shareTrack reads it and an unset lateinit
     * throws.
     */
    lateinit var strings: Strings

    /**
     * Null when the current station has no TRACK feature.
     */
    var feature: Feature? = null

    /**
     * A fresh holder on each init; its data is either a one-off LiveData of search results or the
     * feed repo's LiveData.
     */
    var tracks: ObservableData<List<NowPlaying>>? = null
    private var disposer: Disposer? = null

    override fun onViewCleared() {
        super.onViewCleared()
        // Releases what the list acquired; nulling the field keeps a second clear from disposing
        // it again.
        disposer?.dispose()
        disposer = null
    }

    /**
     * Each method forwards to view, which is null while no view is bound, so actions then are
     * lost.
     */
    var trackItemListCallback: TrackItemCallback? = object : TrackItemCallback {

        override fun acquire(disposer: Disposer) {
            this@TracksFragmentVM.disposer = disposer
        }

        override fun call(telephone: PhoneNumber) {
            view?.call(telephone)
        }

        override fun displayBottomActionSheet(
            metadata: ActionSheetMetadata,
            actions: List<ActionSheetAction>
        ) {
            view?.displayBottomActionSheet(metadata, actions)
        }

        override fun email(email: EmailAddress) {
            view?.email(email)
        }

        override fun shareTrack(track: TrackType) {
            // A missing share text or store URL becomes an empty string; the station name and
            // handle are passed on even when null.
            view?.share(
                shareTrack(
                    strings.share_track_text ?: "",
                    track.title,
                    track.artist,
                    TemplateAppCore.currentStation?.name,
                    TemplateAppCore.getCurrentStationTwitterHandle(),
                    TemplateAppCore.playStoreUrl ?: ""
                )
            )
        }

        override fun showInExternalBrowser(url: String) {
            view?.showInExternalBrowser(url)
        }

        override fun text(telephone: PhoneNumber) {
            view?.text(telephone)
        }
    }

    fun init(pageIndexer: PageIndexer?) {
        // Same as firstOrNull: an empty feature list gives null, and the page is then set with no
        // feature.
        feature = TemplateAppCore.getCurrentStationFeaturesByType(FeatureType.TRACK).let {
            if (it.isNotEmpty()) it.first() else null
        }
        pageIndexer?.setPageAndNotifyListeners(
            PageIndexer.Page.TRACKS,
            feature
        )

        tracks = ObservableData()
        // In search mode the list is read once and wrapped, so later reassignments of the search
        // results are not pushed to this LiveData.
        if (SearchRepo.seeAllFeature == SearchFeature.TRACK)
            tracks?.data = MutableLiveData(SearchRepo.trackSearchResultList)
        else
            tracks?.data = TracksFeedRepo.getRecentlyPlayedPlusNowPlayingObservableList()

        // Bound after tracks is filled, so the view observes the chosen data.
        view?.bindData(this)
    }

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * Targets for every UI action the item callback forwards.
     */
    interface View : BaseViewModel.BaseViewI<TracksFragmentVM> {
        override fun bindData(viewModel: TracksFragmentVM)
        fun displayBottomActionSheet(metadata: ActionSheetMetadata, actions: List<ActionSheetAction>)
        fun share(shareTrack: ShareTask)
        fun showInExternalBrowser(url: String)
        fun call(telephone: PhoneNumber)
        fun text(telephone: PhoneNumber)
        fun email(email: EmailAddress)
    }
}
