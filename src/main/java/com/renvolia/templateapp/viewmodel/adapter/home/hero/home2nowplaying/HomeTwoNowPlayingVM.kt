/*
 * Drives a home hero slide that shows what is playing now. It picks a title, artwork URLs with
 * fallbacks, and button visibility from the hero metadata state, and exposes them as LiveData for
 * a bound view. init must be called first: it draws once from the current state, then registers
 * with the metadata repo, the service metadata, the player's service changes and, when the station
 * has favourites features, the favourite tracks list. Metadata callbacks funnel into refresh, and
 * service changes rebuild the playable item. onCleared undoes each registration and clears the
 * current playable item.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.hero.home2nowplaying

import app.color.HeroIconColor as IconColor
import app.color.PrimaryColor as ThemeColor

import app.playback.viewmodel.PlayerViewModel as PlayableItemVM

import rk.PlaybackService as PlayableService
import rk.ServiceSourceListener as ServiceChangeListener
import rk.PlaySource as SourceChange

import app.actionsheet.BannerContent as ActionSheetMetadata

import base.BaseViewModel as BindableViewModel
import base.BaseViewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.renvolia.framework.base.player.NotificationDetail as ServiceMetaDataChange
import com.renvolia.framework.player.Player
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.metadata.MetaDataRepo
import com.renvolia.templateapp.core.metadata.MetaDataState
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.schedule.ScheduleFeedRepo
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.core.tracks.NowPlaying
import com.renvolia.templateapp.core.tracks.TrackType
import com.renvolia.templateapp.core.tracks.TracksFeedRepo
import com.renvolia.templateapp.model.favourite.tracks.FavouriteTrack
import com.renvolia.templateapp.view.view.OptionType

import favourites.FavouritesManager as FavouriteTracksRepo
import app.lifecycle2.ActivityLifecycleTracker as ActivityTracker
import app.artwork.StationFeatureDefaultImage as FeatureHeroResource

class HomeTwoNowPlayingVM(
    var strings: Languages.Language.Strings,

    var style: Styles.Style,

    var primaryColor: ThemeColor,

    var heroIconColor: IconColor
) : BaseViewModel<HomeTwoNowPlayingVM.HomeTwoNowPlayingView>() {

    /**
     * Keep the last text chosen by refresh so getNowPlayingMetadata can build the action sheet;
     * artist is only non-null in the track states.
     */
    private var title: String? = null
    private var artist: String? = null
    /**
     * Set once in init from whether the station has any favourites features; it gates the
     * favourite button in the track states and whether the favourites observer is registered.
     */
    private var hasFavourites = false

    var slide: Startup.Station.Feature.HeroSlide? = null
    var track: TrackType? = null
    var areaName: String? = null

    /**
     * Last state pushed by the repo; service metadata changes redraw with it, since that callback
     * carries no state of its own.
     */
    private var heroState = MetaDataState.STATE_UNKNOWN

    val nowPlayingTxtVisible = MutableLiveData<Boolean>()
    val imgButtonMoreInfoVisible: MutableLiveData<Boolean> = MutableLiveData()

    val nowPlayingTitle = MutableLiveData<String>()
    val heroArtUrl = MutableLiveData<String>()
    val heroArtErrorUrl = MutableLiveData<String>()
    val heroArtErrorRes = MutableLiveData<Int>()
    val playableItemVM = MutableLiveData<PlayableItemVM>()
    val descriptionAvailable = MutableLiveData<Boolean>()

    private val heroStateObserver = Observer<MetaDataState> { onHeroStateChanged(it) }
    private val serviceMetaDataObserver = Observer<ServiceMetaDataChange?> { onServiceMetaDataChanged(it) }
    /**
     * A switch to a null service leaves the previous playable item in place, and source changes
     * are ignored.
     */
    private val serviceChangeListener = object : ServiceChangeListener {
        override fun onServiceChanged(to: PlayableService?) {
            to?.let { initPlayableItem(it) }
        }

        override fun onSourceChanged(to: SourceChange?) {
        }
    }

    val trackFavouriteVisible = MutableLiveData<Boolean>()
    /**
     * isFavourite returns this same object, so writes to favourite reach observers of isFavourite.
     */
    private val favourite: MutableLiveData<Boolean> = MutableLiveData()
    val isFavourite: MutableLiveData<Boolean> get() = favourite
    val favouriteTracksObserver = Observer<List<FavouriteTrack>> { onFavouritesChanged(it) }

    /**
     * The list itself is not read; the repo is asked about the current track instead, and with no
     * track the value is left as it was.
     */
    private fun onFavouritesChanged(favourites: List<FavouriteTrack>) {
        this.track?.let { favourite.value = FavouriteTracksRepo.isTrackFavourited(it) }
    }

    private fun onHeroStateChanged(heroState: MetaDataState) {
        this.heroState = heroState
        refresh(heroState)
    }

    private fun onServiceMetaDataChanged(change: ServiceMetaDataChange?) = refresh(heroState)

    /**
     * The old item is cleared before being replaced so its cleanup still runs; the new one gets
     * the service both as current and as a one-item list.
     */
    private fun initPlayableItem(service: PlayableService) {
        playableItemVM.value?.onCleared()
        val playableItem = PlayableItemVM()
        playableItem.init(service, listOf(service), Player)
        playableItemVM.value = playableItem
    }

    private fun refresh(heroState: MetaDataState) {

        // Before the first known state every LiveData stays unset, and later unknown states leave
        // the last drawn values on screen.
        if (heroState == MetaDataState.STATE_UNKNOWN) return

        val show = ScheduleFeedRepo.getCurrentShow()
        val nowPlaying: NowPlaying? = TracksFeedRepo.getCurrentNowPlaying()
        val service = Player.currentService

        // If no track is playing, track becomes null and favourite keeps whatever value it had.
        track = TracksFeedRepo.getCurrentNowPlaying()
        track?.let {
            favourite.value = FavouriteTracksRepo.isTrackFavourited(it)
        }

        val description = TemplateAppCore.getHeroSlideDescription(heroState)
        // Both a null and an empty description count as unavailable.
        descriptionAvailable.value = !description.isNullOrEmpty()

        when (heroState) {

            MetaDataState.STATE_ONE, MetaDataState.STATE_TWO -> {
                trackFavouriteVisible.value = hasFavourites
                title = nowPlaying?.trackTitle
                artist = nowPlaying?.trackArtist
                // Joins the two parts with " - ", so "Song" and "Band" give "Song - Band".
                nowPlayingTitle.value = "$title - $artist"
                nowPlayingTxtVisible.value = true
                heroArtUrl.value = nowPlaying?.trackImageUrl
                heroArtErrorUrl.value = TemplateAppCore.getDefaultFeatureImage(Startup.FeatureType.TRACK)
                heroArtErrorRes.value = TemplateAppCore.getDefaultFeatureImageRes(Startup.FeatureType.TRACK)
                imgButtonMoreInfoVisible.value = false
            }
            // These states describe the player's current service rather than a track, so the
            // artist is cleared and the favourite button hidden.
            MetaDataState.STATE_FIVE, MetaDataState.STATE_SIX -> {
                trackFavouriteVisible.value = false
                title = service?.title
                artist = null
                nowPlayingTitle.value = title ?: ""
                nowPlayingTxtVisible.value = true
                heroArtUrl.value = service?.imageUrl
                // The fallback URL depends on the service type: an ODItem uses its feed thumbnail,
                // an Episode the schedule default, anything else none.
                heroArtErrorUrl.value = when (service) {
                    is ODItem -> service.feed.thumbnailImageUrl
                    is Episode -> TemplateAppCore.getDefaultFeatureImage(Startup.FeatureType.SCHEDULE)
                    else -> null
                }
                // The resource comes from the current station id paired with a feature id: the
                // ODItem's own feature, or the station's first schedule feature for an Episode; a
                // missing id at either step gives null.
                heroArtErrorRes.value = when (service) {
                    is ODItem -> service.feature.id?.let {
                        TemplateAppCore.currentStation?.stationId?.let { stationId ->
                            FeatureHeroResource(stationId, it).resourceId
                        }
                    }
                    is Episode -> TemplateAppCore.getCurrentStationFeaturesByType(Startup.FeatureType.SCHEDULE).firstOrNull()?.id?.let {
                        TemplateAppCore.currentStation?.stationId?.let { stationId ->
                            FeatureHeroResource(stationId, it).resourceId
                        }
                    }
                    else -> null
                }
                imgButtonMoreInfoVisible.value = true
            }

            MetaDataState.STATE_THREE -> {
                trackFavouriteVisible.value = false
                title = show?.title
                artist = null
                nowPlayingTitle.value = title
                nowPlayingTxtVisible.value = true
                // Falls back to the default hero image both when there is no show and when the
                // show has no square image.
                heroArtUrl.value = show?.let { it.squareImage } ?: TemplateAppCore.getDefaultHeroImage(Startup.HeroType.HOME_TWO_NOW_PLAYING)
                heroArtErrorUrl.value = TemplateAppCore.getDefaultHeroImage(Startup.HeroType.HOME_TWO_NOW_PLAYING)
                heroArtErrorRes.value = TemplateAppCore.getDefaultHeroImageRes(Startup.HeroType.HOME_TWO_NOW_PLAYING)
                imgButtonMoreInfoVisible.value = true
            }
            else -> {
                trackFavouriteVisible.value = false
                title = null
                artist = null
                nowPlayingTitle.value = ""
                nowPlayingTxtVisible.value = false
                heroArtUrl.value = TemplateAppCore.getDefaultHeroImage(Startup.HeroType.HOME_TWO_NOW_PLAYING)
                heroArtErrorUrl.value = TemplateAppCore.getDefaultHeroImage(Startup.HeroType.HOME_TWO_NOW_PLAYING)
                heroArtErrorRes.value = TemplateAppCore.getDefaultHeroImageRes(Startup.HeroType.HOME_TWO_NOW_PLAYING)
                imgButtonMoreInfoVisible.value = false
            }
        }
    }

    fun init(slide: Startup.Station.Feature.HeroSlide) {
        this.slide = slide
        // The listener reports only later changes, so the service already playing is picked up
        // here.
        Player.currentService?.let { initPlayableItem(it) }
        MetaDataRepo.let {
            // Draw from the current state first, then observe, so the view is filled before the
            // first change comes in. hasFavourites is set first because refresh reads it.
            hasFavourites = TemplateAppCore.getCurrentStationFeaturesByType(Startup.FeatureType.FAVOURITES).isNotEmpty()
            refresh(it.currentMetaDataState)
            it.startObservingHeroState(heroStateObserver)
        }
        TemplateAppCore.let {
            it.startObservingCurrentServiceMetaData(serviceMetaDataObserver)
            Player.addServiceChangeListener(serviceChangeListener)
            // Without a favourites feature the button is never shown, so the list is not observed.
            if (hasFavourites) {
                FavouriteTracksRepo.startObservingFavouriteTracks(favouriteTracksObserver)
            }
            // Read once here; later area changes do not update it.
            areaName = it.getCurrentArea()?.name
        }
    }

    override fun onCleared() {
        super.onCleared()
        playableItemVM.value?.onCleared()
        MetaDataRepo.stopObservingHeroState(heroStateObserver)
        TemplateAppCore.stopObservingCurrentServiceMetaData(serviceMetaDataObserver)
        Player.removeServiceChangeListener(serviceChangeListener)
        // Called even when init did not start observing favourites.
        FavouriteTracksRepo.stopObservingFavouriteTracks(favouriteTracksObserver)
    }

    /**
     * Click events
     */
    fun onMoreInfoSelected() {
        view?.onOptionSelected(OptionType.MORE_INFO)
    }

    /**
     * Takes a snapshot of the current LiveData values; a null title or artist becomes an empty
     * string.
     */
    fun getNowPlayingMetadata(): ActionSheetMetadata {
        return ActionSheetMetadata(
            heroArtUrl.value,
            heroArtErrorUrl.value,
            heroArtErrorRes.value,
            title ?: "",
            artist ?: ""
        )
    }

    fun onMoreOptionSelected() {
        view?.onOptionSelected(OptionType.MORE)
    }

    /**
     * Does nothing without both a current activity and a track.
     */
    fun onTrackFavouriteToggle() {
        ActivityTracker.currentActivity?.let { activity ->
            this.track?.let {
                FavouriteTracksRepo.toggleFavouriteTrack(activity, it) { success ->
                    if (success != true) {
                        // favourite is not changed before the call; the callback flips it when
                        // success is false or null, and a null value stays null.
                        favourite.value = favourite.value?.not()
                    }
                }
            }
        }
    }

    /**
     * Basic now playing view
     */
    interface HomeTwoNowPlayingView : BindableViewModel.BaseViewI<HomeTwoNowPlayingVM> {
        /**
         * Binding does nothing by default; views that need it override this.
         */
        override fun bindData(vm: HomeTwoNowPlayingVM) {}

        /**
         * Receives MORE_INFO or MORE from the two click handlers above.
         */
        fun onOptionSelected(type: OptionType)
    }

}
