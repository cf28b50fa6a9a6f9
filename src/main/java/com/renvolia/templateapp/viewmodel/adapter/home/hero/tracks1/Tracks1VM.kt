/*
 * Drives a hero slide that shows the station's current track, publishing its title, artist, art
 * and favourite state as LiveData for a bound view. init stores the slide, enables favourite
 * controls only if the station has a favourites feature, applies the current now-playing value
 * once, then subscribes to the feed so later values flow through updateNowPlaying. With no track,
 * the slide's own image and hero-level fallbacks are shown unblurred instead. onCleared removes
 * both observers, and user actions go either to the view or to the favourites store.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.hero.tracks1

import app.color.HeroIconColor as IconColor
import app.color.PrimaryColor as ThemeColor
import base.BaseViewModel
import app.actionsheet.BannerContent as ActionSheetMetadata
import favourites.FavouritesManager as FavouriteTracksRepo
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages.Language
import com.renvolia.templateapp.core.startup.Startup.FeatureType
import com.renvolia.templateapp.core.startup.Startup.HeroType
import com.renvolia.templateapp.core.startup.Startup.Station.Feature.HeroSlide
import com.renvolia.templateapp.core.styles.Styles.Style
import com.renvolia.templateapp.core.tracks.NowPlaying
import com.renvolia.templateapp.core.tracks.TrackType
import com.renvolia.templateapp.core.tracks.TracksFeedRepo
import com.renvolia.templateapp.model.favourite.tracks.FavouriteTrack
import com.renvolia.templateapp.view.view.OptionType
import app.lifecycle2.ActivityLifecycleTracker as ActivityTracker
import app.artwork.StationDefaultHeroImage as HeroResourceLookup

class Tracks1VM : BaseViewModel<Tracks1VM.View2>() {

    var slide: HeroSlide? = null

    lateinit var strings: Language.Strings
    lateinit var style: Style
    lateinit var heroIconColor: IconColor
    lateinit var primaryColor: ThemeColor

    var track: TrackType? = null
    var trackRatingEnabled: Boolean = false
    val trackTitle = MutableLiveData<String>()
    val trackArtist = MutableLiveData<String>()
    val trackArtUrl = MutableLiveData<String?>()
    val trackArtErrorUrl = MutableLiveData<String?>()
    val trackArtErrorRes = MutableLiveData<Int?>()
    val trackInfoVisible = MutableLiveData<Boolean>()
    val blurBackgroundImage = MutableLiveData<Boolean>()

    private val nowPlayingObserver = Observer<NowPlaying> { np ->
        updateNowPlaying(np)
    }

    private fun updateNowPlaying(np: NowPlaying?) {
        // track follows np, so null clears it; the favourite flag is refreshed only for a real
        // track, so it keeps its last value when np is null.
        track = np?.also { isFavourite.value = FavouriteTracksRepo.isTrackFavourited(it) }
        val stationId = TemplateAppCore.currentStation?.stationId
        if (np != null) {
            trackInfoVisible.value = true
            trackTitle.value = np.trackTitle
            trackArtist.value = np.trackArtist
            trackArtUrl.value = np.trackImageUrl
            // A playing track falls back to the track feature defaults, while the null branch
            // below uses the TRACKS_THEME_1 hero defaults.
            trackArtErrorRes.value = TemplateAppCore.getDefaultFeatureImageRes(FeatureType.TRACK)
            trackArtErrorUrl.value = TemplateAppCore.getDefaultFeatureImage(FeatureType.TRACK)
            blurBackgroundImage.value = true
        } else {
            trackInfoVisible.value = false
            trackArtUrl.value = slide?.url
            trackTitle.value = ""
            trackArtist.value = ""
            trackArtErrorUrl.value = TemplateAppCore.getDefaultHeroImage(HeroType.TRACKS_THEME_1)
            // Without a current station there is no id to look up, so the fallback resource
            // becomes null.
            val res =
                stationId?.let { HeroResourceLookup(it, HeroType.TRACKS_THEME_1).resourceId }
            trackArtErrorRes.value = res
            blurBackgroundImage.value = false
        }
    }

    val trackFavouriteVisible = MutableLiveData<Boolean>()
    val isFavourite = MutableLiveData<Boolean?>()

    /**
     * Ignores the list contents and just re-checks whether the current track is favourited;
     * nothing is set while track is null.
     */
    val favouriteTracksObserver = Observer<List<FavouriteTrack>> {
        track?.also { isFavourite.value = FavouriteTracksRepo.isTrackFavourited(it) }
    }

    override fun onCleared() {
        super.onCleared()
        FavouriteTracksRepo.stopObservingFavouriteTracks(favouriteTracksObserver)
        TracksFeedRepo.stopObservingCurrentNowPlaying(nowPlayingObserver)
    }

    /**
     * Rating is enabled when the station has at least one favourites feature; the current
     * now-playing value is applied before subscribing, so the fields are filled right away.
     */
    fun init(slide: HeroSlide) {
        this.slide = slide
        trackRatingEnabled =
            TemplateAppCore.getCurrentStationFeaturesByType(FeatureType.FAVOURITES).isNotEmpty()
        trackFavouriteVisible.value = trackRatingEnabled
        if (trackRatingEnabled) {
            FavouriteTracksRepo.startObservingFavouriteTracks(favouriteTracksObserver)
        }
        updateNowPlaying(TracksFeedRepo.getCurrentNowPlaying())
        TracksFeedRepo.startObservingCurrentNowPlaying(nowPlayingObserver)
    }

    fun onMoreOptionSelected() {
        view?.onOptionSelected(OptionType.MORE)
    }

    fun onTrackFavouriteToggle() {
        // With no foreground activity the toggle is dropped without any change.
        val activity = ActivityTracker.currentActivity ?: return
        track?.also { track ->
            FavouriteTracksRepo.toggleFavouriteTrack(activity, track) {
                // When the callback reports false, the shown flag is inverted locally, for example
                // true becomes false and null stays null; a true result leaves it unchanged here.
                if (!it) isFavourite.value = isFavourite.value
                    ?.let { fav -> !fav }
            }
        }
    }

    fun onTrackLiked() {
        view?.onOptionSelected(OptionType.LIKE)
    }

    /**
     * Builds the action sheet from the current LiveData values; a missing title or artist becomes
     * an empty string, while the image fields may stay null.
     */
    fun getNowPlayingMetadata() = ActionSheetMetadata(
        imageUrl = trackArtUrl.value,
        errorImageUrl = trackArtErrorUrl.value,
        errorImageRes = trackArtErrorRes.value,
        title = trackTitle.value ?: "",
        subTitle = trackArtist.value ?: ""
    )

    /**
     * bindData defaults to doing nothing, so a view only has to handle option selections.
     */
    interface View2 : BaseViewModel.BaseViewI<Tracks1VM> {

        override fun bindData(vm: Tracks1VM) {}

        fun onOptionSelected(type: OptionType)

    }

}
