/*
 * Backs the favourite-tracks screen. init picks the current station's favourites feature, reports
 * the page to an optional page indexer, wraps the favourites observable in a holder and binds
 * itself to the view. The track list talks back through favouriteTrackItemListCallback, which
 * stores the list's disposer for release in onViewCleared, forwards action sheets to the view and
 * builds share content.
 */
package com.renvolia.templateapp.viewmodel.fragment.favouritetracks

import base.BaseViewModel
import app.mvvm.LiveDataHolder as ObservableData
import app.actionsheet.BannerAction as ActionSheetAction
import app.actionsheet.BannerContent as ActionSheetMetadata
import favourites.FavouritesManager as FavouriteTracksRepo
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.core.tracks.TrackType
import com.renvolia.templateapp.model.favourite.tracks.FavouriteTrack
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.utils.shareTrack
import com.renvolia.templateapp.view.view.TrackCallback as FavouriteTrackItemListCallback
import app.resource.Disposable as Disposer
import app.share.ShareSheet as ShareTask

class FavouriteTracksFragmentVM : BaseViewModel<FavouriteTracksFragmentVM.FavouriteTracksView>() {

    interface FavouriteTracksView : BaseView {
        fun displayBottomActionSheet(metadata: ActionSheetMetadata, actions: List<ActionSheetAction>)
        fun share(shareTrack: ShareTask)
    }

    override fun onViewCleared() {
        super.onViewCleared()
        // The field is cleared after disposing, so a later view clear without a new acquire does
        // not dispose the same disposer again.
        disposable?.dispose()
        disposable = null
    }

    private var disposable: Disposer? = null

    var feature: Startup.Station.Feature? = null
    var favouriteTracks: ObservableData<List<FavouriteTrack>>? = null

    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style

    fun init(pageIndexer: PageIndexer?) {
        // The no-argument first() throws when the current station has no FAVOURITES feature, so
        // init expects one to exist.
        val feature = TemplateAppCore.getCurrentStationFeaturesByType(featureType = Startup.FeatureType.FAVOURITES).first()
        // With a null pageIndexer no page change is announced, but the feature is still stored
        // below.
        pageIndexer?.setPageAndNotifyListeners(page = PageIndexer.Page.FAVOURITE_TRACKS, feature = feature)
        this.feature = feature

        // Each init creates a new holder fed from the repository's favourites observable.
        favouriteTracks = ObservableData<List<FavouriteTrack>>().apply { setData(FavouriteTracksRepo.favouriteTracksObs) }

        view?.bindData(vm = this)
    }

    var favouriteTrackItemListCallback: FavouriteTrackItemListCallback? =
        object: FavouriteTrackItemListCallback {
            override fun acquire(disposer: Disposer) {
                this@FavouriteTracksFragmentVM.disposable = disposer
            }

            override fun displayBottomActionSheet(
                metadata: ActionSheetMetadata,
                actions: List<ActionSheetAction>
            ) {
                view?.displayBottomActionSheet(metadata, actions)
            }

            // strings is lateinit and is read here, so it must be assigned before a share happens.
            // A missing share text or store URL becomes an empty string, while the station name
            // and handle are passed on as they are, possibly null.
            override fun shareTrack(track: TrackType) {
                val playStoreUrl = TemplateAppCore.playStoreUrl

                view?.share(
                    shareTrack = shareTrack(
                        placeHolderText = strings.share_track_text ?: "",
                        nowPlayingTrackTitle = track.title,
                        nowPlayingTrackArtist = track.artist,
                        stationName = TemplateAppCore.currentStation?.name,
                        twitterHandle = TemplateAppCore.getCurrentStationTwitterHandle(),
                        playStoreUrl = playStoreUrl ?: ""
                    )
                )
            }

        }

    override fun onCleared() {
        super.onCleared()
    }

}
