/*
 * Row state for one track in a list: whether it is the track now playing, whether it is
 * favourited, a tinted overlay colour, fallback art, and child VMs for playback and an optional
 * advert. init fills these fields, registers observers on the now-playing feed and the favourites
 * list, and initialises the children; onCleared unregisters both observers. Row actions go to the
 * view for more options, to the playback child for play and pause, and to the favourites repo for
 * favouriting.
 */
package com.renvolia.templateapp.viewmodel.adapter.tracks

import base.BaseViewModel
import app.color.PrimaryColor as ThemeColor
import rk.PlaybackService as PlayableService
import favourites.FavouritesManager as FavouriteTracksRepo
import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.player.Player
import com.renvolia.framework.utils.extensions.toColor
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.core.tracks.NowPlaying
import com.renvolia.templateapp.core.tracks.TrackType
import com.renvolia.templateapp.core.tracks.TracksFeedRepo
import com.renvolia.templateapp.model.favourite.tracks.FavouriteTrack
import com.renvolia.templateapp.view.view.OptionType
import com.renvolia.templateapp.viewmodel.view.advert.MPUAdvertVM
import app.lifecycle2.ActivityLifecycleTracker as ActivityTracker
import kotlin.math.roundToInt

class TrackItemVM(
    style: Styles.Style,
    strings: Languages.Language.Strings,
    primaryColor: ThemeColor
) : BaseViewModel<TrackItemVM.TrackItemView>() {

    interface TrackItemView : BaseViewModel.BaseViewI<TrackItemVM> {
        fun onOptionSelected(type: OptionType, track: TrackType)
        override fun bindData(vm: TrackItemVM) {
        }
    }

    var theme: Startup.LayoutType? = null
    var track: TrackType? = null
    var trackArtErrorUrl: String? = null
    var trackArtErrorRes: Int? = null
    var hasTrackFavouriting = false
    var style: Styles.Style
    var strings: Languages.Language.Strings
    var primaryColor: ThemeColor
    /**
     * Null when the app has no primary colour.
     */
    var nowPlayingOverlayColor: Int? = null
    var nowPlaying: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Child VMs are created on first access through ChildAIMViewModelLazy.
     */
    private val playableItemVMLazy = ChildAIMViewModelLazy(this, TrackPlayableItemVM::class)
    private val mpuAdVMLazy = ChildAIMViewModelLazy(this, MPUAdvertVM::class)
    val mpuAdVM: MPUAdvertVM
        get() = mpuAdVMLazy.value
    val playableItemVM: TrackPlayableItemVM
        get() = playableItemVMLazy.value
    val isFavourite = MutableLiveData(false)

    init {
        this.style = style
        this.strings = strings
        this.primaryColor = primaryColor
    }

    /**
     * Matches on title and artist only, so two rows with the same title and artist both show as
     * playing; a null value or a missing track gives false.
     */
    private val nowPlayingObserver = Observer<NowPlaying> {
        // checking if this track is currently playing
        (it != null && track?.title == it.trackTitle && track?.artist == it.trackArtist).also { isPlaying ->
            nowPlaying.postValue(isPlaying)
        }
    }

    /**
     * Ignores the emitted list and asks the repo for this track; does nothing before init sets the
     * track.
     */
    val favouriteTracksObserver = Observer<List<FavouriteTrack>> {
        // checking if this track is currently favourited
        track?.also { trk ->
            isFavourite.value = FavouriteTracksRepo.isTrackFavourited(trk)
        }
    }

    /**
     * position is used only for the advert VM. isFavourite is set before the favourites observer
     * is registered, so the row shows the right state straight away.
     */
    fun init(
        theme: Startup.LayoutType,
        track: TrackType,
        playableItem: PlayableService,
        advert: Startup.Advert? = null,
        position: Int
    ) {
        // calculating overlay color
        val calculatedOpacity = style.nowPlayingOverlayOpacity?.let { (255 * it).roundToInt() } ?: 0
        // The alpha is nowPlayingOverlayOpacity scaled to 0–255 and rounded, or 0 when unset. For
        // example, 0.4 gives 255 × 0.4 = 102, so the primary colour's RGB with alpha 102.
        nowPlayingOverlayColor = TemplateAppCore.primaryColor?.let {
            it.toColor().let { color ->
                Color.argb(calculatedOpacity, Color.red(color), Color.green(color), Color.blue(color))
            }
        }

        // giving the vm our actual data
        this.theme = theme
        this.track = track
        // Fallback image URL and resource for track art, taken from the TRACK feature defaults.
        this.trackArtErrorUrl = TemplateAppCore.getDefaultFeatureImage(Startup.FeatureType.TRACK)
        this.trackArtErrorRes = TemplateAppCore.getDefaultFeatureImageRes(Startup.FeatureType.TRACK)

        // starting to observe changes to the currently playing track
        TracksFeedRepo.startObservingCurrentNowPlaying(nowPlayingObserver)

        // checking whether track favouriting is available for this station
        hasTrackFavouriting =
            TemplateAppCore.getCurrentStationFeaturesByType(Startup.FeatureType.FAVOURITES)
                .firstOrNull() != null

        // initialising the playable item
        playableItemVM.init(playableItem, listOf(playableItem), Player)

        // checking whether this track is already favourited
        isFavourite.value = FavouriteTracksRepo.isTrackFavourited(track)

        // starting to observe changes to the favourite tracks list
        FavouriteTracksRepo.startObservingFavouriteTracks(favouriteTracksObserver)

        // if there's an advert, initialising the advert vm
        advert?.let {
            mpuAdVM.init(it, position)
        }
    }

    /**
     * The observers are vals, so the same instances registered in init are removed here.
     */
    override fun onCleared() {
        super.onCleared()

        // removing observers
        TracksFeedRepo.stopObservingCurrentNowPlaying(nowPlayingObserver)
        FavouriteTracksRepo.stopObservingFavouriteTracks(favouriteTracksObserver)
    }

    fun onMoreOptionSelected() {
        track?.let {
            view?.onOptionSelected(OptionType.MORE, it)
        }
    }

    /**
     * When the player is playing or buffering the current station, the feed repo is told that a
     * preview is starting over it before the toggle. In any other state the toggle happens
     * directly.
     */
    fun onPlaybackToggle() {
        // checking whether the player is playing or buffering before toggling the preview
        when (Player.playbackState) {
            AIMPlayerEvent.PlaybackState.BUFFERING, AIMPlayerEvent.PlaybackState.PLAYING -> {
                // if the service being played is the current station
                if (Player.currentService == TemplateAppCore.currentStation) {
                    TracksFeedRepo.trackPreviewDidStartWhileStationWasPlaying()
                }
            }
            else -> Unit
        }

        // toggling playback for this playable item
        playableItemVM.onPlaybackToggle()
    }

    fun toggleFavourite() {
        // Does nothing if there is no current activity or no track.
        ActivityTracker.currentActivity?.also { activity -> track?.also { track -> FavouriteTracksRepo.toggleFavouriteTrack(activity, track) } }
    }

}
