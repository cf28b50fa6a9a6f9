/*
 * View model for the favourite-tracks page. Its init finds the station's favourites feature,
 * announces the page to the page indexer, wraps the favourites manager's observable list in a
 * LiveDataHolder and binds itself to the view. A track callback forwards share and action-sheet
 * requests to the view, and keeps a disposer that onViewCleared releases.
 */
package app.inject2

import app.actionsheet.BannerAction
import app.actionsheet.BannerContent
import app.mvvm.LiveDataHolder
import app.mvvm.ViewBoundViewModel
import app.resource.Disposable
import app.share.ShareSheet
import com.renvolia.templateapp.utils.shareTrack
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.core.tracks.TrackType
import com.renvolia.templateapp.model.favourite.tracks.FavouriteTrack
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.view.view.TrackCallback
import favourites.FavouritesManager

class FavouriteTracksViewModel
    : ViewBoundViewModel<FavouriteTracksViewModel.FavouriteTracksView>(){

    interface FavouriteTracksView : ViewBinderI<FavouriteTracksViewModel> {
        fun share(shareTrack: ShareSheet)
        fun displayBottomActionSheet(metadata: BannerContent, actions: List<BannerAction>)
    }

    private var disposable: Disposable? = null

    var feature: Startup.Station.Feature? = null
    // This must be assigned before any share request, because shareTrack reads share_track_text
    // and an unassigned lateinit throws.
    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style
    var favouriteTracks: LiveDataHolder<List<FavouriteTrack>>? = null

    fun init(pageIndexer: PageIndexer?) {
        // Takes the first favourites feature of the current station, and first() throws if the
        // station has none.
        val feature = TemplateAppCore.getCurrentStationFeaturesByType(
            Startup.FeatureType.FAVOURITES).first()
        // The indexer is notified before the feature is stored; with a null indexer this step is
        // skipped.
        pageIndexer?.setPageAndNotifyListeners(PageIndexer.Page.FAVOURITE_TRACKS, feature)
        this.feature = feature

        favouriteTracks = LiveDataHolder<List<FavouriteTrack>>().apply {
            data = FavouritesManager.favouriteTracksObs
        }

        // Binding comes last so the view sees the feature and track holder already set; nothing is
        // bound if no view is attached.
        getView()?.bindData(this)
    }

    override fun onCleared() {
        super.onCleared()
    }

    override fun onViewCleared() {
        super.onViewCleared()
        disposable?.dispose()
        disposable = null
    }

    var favouriteTrackItemListCallback: TrackCallback? = object : TrackCallback {
        override fun acquire(disposer: Disposable) {
            // Only the latest disposer is kept; onViewCleared disposes it and clears the
            // reference.
            disposable = disposer
        }

        override fun shareTrack(track: TrackType) {
            TemplateAppCore.let { core ->
                val shareUrl = core.playStoreUrl
                // A missing share text or store URL becomes an empty string, while the station
                // name and handle are passed as they are.
                getView()?.share(
                    shareTrack(
                        strings.share_track_text ?: "",
                        track.title,
                        track.artist,
                        core.currentStation?.name,
                        core.getCurrentStationTwitterHandle(),
                        shareUrl ?: ""
                    )
                )
            }
        }

        override fun displayBottomActionSheet(metadata: BannerContent, actions: List<BannerAction>)
                = getView()?.displayBottomActionSheet(metadata, actions) ?: Unit
    }

}
