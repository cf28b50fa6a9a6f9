/*
 * Backs a home-screen hero slide that shows what is on air or playing, driven by the hero metadata
 * state, the schedule, the tracks feed and the player's current service. The host sets player and
 * strings, and then calls init. init stores the slide, builds a child player view model and
 * registers observers and player listeners. Each of these callbacks ends in refresh, which picks
 * one of three layouts and writes the matching LiveData values and the action-sheet metadata.
 * onCleared removes every registration made in init, so player must still be set when the model is
 * cleared.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.hero.nowplaying3

import base.BaseViewModel
import app.color.HeroIconColor as IconColor
import app.color.PrimaryColor as ThemeColor
import app.playback.viewmodel.PlayerViewModel as PlayableItemVM
import rk.PlaybackService as PlayableService
import rk.PlayerEventListener
import rk.ServiceSourceListener as ServiceChangeListener
import rk.PlaySource as SourceChange
import app.actionsheet.BannerContent as ActionSheetMetadata
import favourites.FavouritesManager as FavouriteTracksRepo
import app.lifecycle2.ActivityLifecycleTracker as ActivityTracker
import app.artwork.StationFeatureDefaultImage as FeatureHeroResource
import app.artwork.StationFeedDefaultImage as FeedHeroResource
import app.artwork.StationDefaultHeroImage as HeroResourceLookup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.renvolia.framework.base.player.AIMPlayer
import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.base.player.NotificationDetail as ServiceMetaDataChange
import com.renvolia.framework.base.player.SourceType
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.metadata.MetaDataRepo
import com.renvolia.templateapp.core.metadata.MetaDataState
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.schedule.ScheduleFeedRepo
import com.renvolia.templateapp.core.schedule.getTime
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.core.tracks.TrackType
import com.renvolia.templateapp.core.tracks.TracksFeedRepo
import com.renvolia.templateapp.model.favourite.tracks.FavouriteTrack
import com.renvolia.templateapp.view.view.OptionType

/**
 * View model for the third now-playing hero theme; its view is bound through BaseViewModel and
 * gets option taps through onOptionSelected.
 */
class NowPlaying3VM : BaseViewModel<NowPlaying3VM.NowPlaying3View>() {

    /**
     * bindData defaults to a no-op; onOptionSelected is only reached through onMoreOptionSelected,
     * which passes OptionType.MORE.
     */
    interface NowPlaying3View : BaseViewModel.BaseViewI<NowPlaying3VM> {
        override fun bindData(vm: NowPlaying3VM) {}
        fun onOptionSelected(type: OptionType)
    }

    /**
     * Replaced on every refresh that gets past the unknown-state check; while it is null, the
     * favourites observer and onTrackFavouriteToggle do nothing.
     */
    var track: TrackType? = null
    /**
     * Computed once in init, before the first refresh; it gates the favourites subscription and
     * the favourite icon in the live branch.
     */
    private var favouritesAvailable = false
    private var actionSheetMetadata: ActionSheetMetadata? = null
    /**
     * Only heroStateObserver changes this; until it fires, refresh calls from the service and
     * metadata callbacks return at once because the value is still STATE_UNKNOWN.
     */
    private var metaDataState: MetaDataState = MetaDataState.STATE_UNKNOWN
    /**
     * These lateinit fields must be assigned before init: init and onCleared read player, and
     * refresh reads strings whenever the state is known.
     */
    lateinit var style: Styles.Style
    lateinit var strings: Languages.Language.Strings
    lateinit var heroIconColor: IconColor
    lateinit var primaryColor: ThemeColor
    lateinit var player: AIMPlayer<*>
    var slide: Startup.Station.Feature.HeroSlide? = null

    /**
     * Before any refresh has reached the state switch, this returns blank metadata with null
     * images and empty texts.
     */
    val nowPlayingMetadata: ActionSheetMetadata
        get() {
            return actionSheetMetadata ?: ActionSheetMetadata(null, null, null, "", "")
        }

    /**
     * slide is stored first because refresh reads slide?.url, and favouritesAvailable is computed
     * before the first refresh so the live branch sees the correct value.
     */
    fun init(slide: Startup.Station.Feature.HeroSlide) {
        this.slide = slide
        // With no current service, playableItemVM stays unset until serviceChangeListener reports
        // one.
        player.currentService?.also { updatePlayableItem(it) }
        favouritesAvailable =
            TemplateAppCore.getCurrentStationFeaturesByType(Startup.FeatureType.FAVOURITES)
                .isNotEmpty()
        MetaDataRepo.run {
            // Renders at once from the repository's current state; an unknown state leaves every
            // value untouched.
            refresh(currentMetaDataState)
            startObservingHeroState(heroStateObserver)
        }
        TemplateAppCore.startObservingCurrentServiceMetaData(serviceMetaDataObserver)
        ScheduleFeedRepo.startObservingCurrentEpisodeProgress(episodeProgressObserver)
        player.apply {
            addPlayerEventListener(playerEventListener)
            addServiceChangeListener(serviceChangeListener)
        }
        // Subscribes only when the station has a FAVOURITES feature; onCleared unsubscribes
        // whether or not this ran.
        if (favouritesAvailable) {
            FavouriteTracksRepo.startObservingFavouriteTracks(favouriteTracksObserver)
        }
    }

    /**
     * Layout visibility flags, rewritten by refresh for the chosen state; they stay null until the
     * first known state arrives.
     */
    val trackLytVisible = MutableLiveData<Boolean>()
    val showLytVisible = MutableLiveData<Boolean>()

    val progressPanelVisible = MutableLiveData<Boolean>()

    val onAirLytVisible = MutableLiveData<Boolean>()
    val defaultPlayButtonVisible = MutableLiveData<Boolean>()
    val playbackType = MutableLiveData<String>()
    val trackTitle = MutableLiveData<String>()
    val trackSubTitle = MutableLiveData<String>()
    val showTitle = MutableLiveData<String>()
    val onAirTime = MutableLiveData<String>()

    val trackArtworkUrl = MutableLiveData<String>()
    val trackArtworkErrorUrl = MutableLiveData<String>()

    val showArtworkUrl = MutableLiveData<String>()
    val showArtworkErrorUrl = MutableLiveData<String>()

    val heroBackgroundUrl = MutableLiveData<String>()
    val heroBackgroundErrorUrl = MutableLiveData<String>()
    /**
     * Fallback drawable id for the background; it is null when a station, feature or feed id
     * needed for the lookup is missing.
     */
    val heroBackgroundErrorRes = MutableLiveData<Int>()
    val heroBackgroundBlur = MutableLiveData<Boolean>()

    val trackFavouriteVisible = MutableLiveData<Boolean>()

    var area = MutableLiveData<String>()

    val playableItemVM = MutableLiveData<PlayableItemVM>()

    val live = MutableLiveData<Boolean>()
    /**
     * showProgress comes from the schedule's episode progress, and odProgress comes from player
     * progress events and service changes.
     */
    val showProgress = MutableLiveData<Int>()
    val odProgress = MutableLiveData<Int>()

    val descriptionAvailable = MutableLiveData<Boolean>()

    /* Initialisation */

    private fun updatePlayableItem(service: PlayableService) {
        // The previous child model gets its onCleared call before it is replaced; onCleared of
        // this class does the same for the last one.
        playableItemVM.value?.onCleared()
        playableItemVM.value = PlayableItemVM().apply { init(service, listOf(service), player) }
    }

    /**
     * Turns a metadata state into view values. Shared fields come first, then a per-state layout,
     * then the action-sheet metadata, and last the on-air flag, playback label and description
     * flag.
     */
    private fun refresh(metaDataState: MetaDataState) {
        // STATE_UNKNOWN returns before anything is written, so the view keeps whatever it showed
        // last.
        if (metaDataState == MetaDataState.STATE_UNKNOWN) return
        val live = MetaDataRepo.isLive(metaDataState)
        val trackNowPlaying = MetaDataRepo.trackNowPlaying(metaDataState)
        val showOn = MetaDataRepo.isShowOn(metaDataState)
        val currentShow = ScheduleFeedRepo.getCurrentShow()
        val nowPlayingTrack = TracksFeedRepo.getCurrentNowPlaying()
        this.live.value = live
        showTitle.value = if (showOn && currentShow != null) currentShow.episodeTitle else null
        onAirTime.value = currentShow?.getTime()
        area.value = TemplateAppCore.getCurrentArea()?.name
        // isFavourite is only rewritten when a track exists; with no track it keeps its previous
        // value.
        track = TracksFeedRepo.getCurrentNowPlaying()?.also {
            isFavourite.value = FavouriteTracksRepo.isTrackFavourited(it)
        }
        val stationId = TemplateAppCore.getCurrentStation()?.stationId
        // STATE_THREE shows the show layout, STATE_FOUR shows only the default play button, and
        // every other known state shows the track layout.
        when (metaDataState) {

            // Show layout: the show's widescreen image is both the artwork and the blurred
            // background, with the slide URL (or an empty string) as the error fallback.
            MetaDataState.STATE_THREE -> {
                trackFavouriteVisible.value = false
                trackLytVisible.value = false
                showLytVisible.value = true
                progressPanelVisible.value = true
                defaultPlayButtonVisible.value = false
                val defaultArt = slide?.url
                showArtworkUrl.value = currentShow?.widescreenImage
                showArtworkErrorUrl.value = defaultArt ?: ""
                heroBackgroundUrl.value = currentShow?.widescreenImage
                heroBackgroundErrorUrl.value = defaultArt ?: ""
                // The station default hero image for theme 3 is the drawable fallback; it is null
                // when no station id is known.
                heroBackgroundErrorRes.value = stationId?.let {
                    HeroResourceLookup(
                        stationId,
                        Startup.HeroType.NOW_PLAYING_THEME_3
                    ).resourceId
                }
                heroBackgroundBlur.value = true
                trackTitle.value = ""
                trackSubTitle.value = ""
                // Built from the values just written, so the action sheet matches the show
                // currently displayed.
                actionSheetMetadata = ActionSheetMetadata(
                    showArtworkUrl.value,
                    showArtworkErrorUrl.value,
                    null,
                    showTitle.value ?: "",
                    onAirTime.value ?: ""
                )
            }

            // Nothing identifiable is playing: the unblurred slide image is the background, and
            // the action sheet gets blank metadata.
            MetaDataState.STATE_FOUR -> {
                trackFavouriteVisible.value = false
                trackLytVisible.value = false
                showLytVisible.value = false
                progressPanelVisible.value = false
                defaultPlayButtonVisible.value = true
                val defaultArtwork = slide?.url
                heroBackgroundErrorUrl.value = defaultArtwork ?: ""
                heroBackgroundErrorRes.value = stationId?.let {
                    HeroResourceLookup(
                        it,
                        Startup.HeroType.NOW_PLAYING_THEME_3
                    ).resourceId
                }
                heroBackgroundUrl.value = slide?.url
                heroBackgroundBlur.value = false
                trackTitle.value = ""
                trackSubTitle.value = ""
                actionSheetMetadata = ActionSheetMetadata(
                    null,
                    null,
                    null,
                    "",
                    ""
                )
            }

            else -> {
                // Track layout, used for STATE_ONE and any other state besides THREE, FOUR and
                // UNKNOWN.
                trackLytVisible.value = true
                showLytVisible.value = false
                defaultPlayButtonVisible.value = false

                // When live, the track artwork and background come from the tracks feed, and the
                // favourite icon follows favouritesAvailable.
                if (live) {
                    val defaultTrackImage =
                        TemplateAppCore.getDefaultFeatureImage(Startup.FeatureType.TRACK)
                    trackFavouriteVisible.value = favouritesAvailable
                    trackArtworkUrl.value = nowPlayingTrack?.trackImageUrl
                    trackArtworkErrorUrl.value = defaultTrackImage ?: ""
                    heroBackgroundUrl.value = nowPlayingTrack?.trackImageUrl
                    // The drawable fallback needs both the first TRACK feature id and the station
                    // id; if either is missing it is null.
                    val id = TemplateAppCore.getCurrentStationFeaturesByType(Startup.FeatureType.TRACK)
                        .firstOrNull()?.id

                    heroBackgroundErrorRes.value = id?.let { fid ->
                        stationId?.let { sid ->
                            FeatureHeroResource(
                                sid,
                                fid
                            ).resourceId
                        }
                    }
                    heroBackgroundErrorUrl.value = defaultTrackImage ?: ""
                    heroBackgroundBlur.value = true
                    trackTitle.value = nowPlayingTrack?.trackTitle
                    trackSubTitle.value = nowPlayingTrack?.trackArtist
                    progressPanelVisible.value = false
                } else {
                    trackFavouriteVisible.value = false
                    when (val cs = player.currentService) {
                        is ODItem -> {
                            val url = cs.imageUrl
                            trackArtworkUrl.value = url ?: ""
                            trackArtworkErrorUrl.value = cs.feed.thumbnailImageUrl
                            heroBackgroundUrl.value = url ?: ""
                            heroBackgroundErrorUrl.value = cs.feed.thumbnailImageUrl
                            val featureId = cs.feature.id
                            val feedId = cs.feed.id
                            // The feed-level default image is used only when the station, feature
                            // and feed ids are all non-null.
                            heroBackgroundErrorRes.value =
                                if (stationId != null && featureId != null && feedId != null) {
                                    FeedHeroResource(
                                        stationId,
                                        featureId,
                                        feedId
                                    ).resourceId
                                } else null
                            heroBackgroundBlur.value = true
                            trackTitle.value = cs.title
                            trackSubTitle.value = cs.description
                            progressPanelVisible.value = true
                        }
                        is Episode -> {
                            val url = cs.imageUrl
                            trackArtworkUrl.value = url ?: ""
                            trackArtworkErrorUrl.value =
                                TemplateAppCore.getDefaultFeatureImage(Startup.FeatureType.SCHEDULE)
                            heroBackgroundUrl.value = url ?: ""
                            heroBackgroundErrorUrl.value =
                                TemplateAppCore.getDefaultFeatureImage(Startup.FeatureType.SCHEDULE)
                            val id = TemplateAppCore.getCurrentStationFeaturesByType(
                                Startup.FeatureType.SCHEDULE
                            ).firstOrNull()
                                ?.id
                            heroBackgroundErrorRes.value = id?.let { fid ->
                                TemplateAppCore.getCurrentStation()?.stationId?.let { sid ->
                                    FeatureHeroResource(
                                        sid,
                                        fid
                                    ).resourceId
                                }
                            }
                            heroBackgroundBlur.value = true
                            trackTitle.value = cs.title
                            trackSubTitle.value = cs.description
                        }
                    }
                }
                // Reads back the LiveData just set, so title and subtitle fall back to empty
                // strings when they are null.
                actionSheetMetadata = ActionSheetMetadata(
                    trackArtworkUrl.value,
                    trackArtworkErrorUrl.value,
                    null,
                    trackTitle.value ?: "",
                    trackSubTitle.value ?: ""
                )
            }
        }

        // The on-air layout shows only for STATE_ONE, even though the track layout also covers
        // other states.
        onAirLytVisible.value = metaDataState == MetaDataState.STATE_ONE
        // Example: live with no track playing gives the on-air label; live with a track, or not
        // live, gives the now-playing label.
        playbackType.value = if (live && !trackNowPlaying) {
            strings.schedule_programme_onair
        } else {
            strings.schedule_programme_nowplaying
        }

        // Uses the state passed in, since the cached field may not yet hold it when init calls
        // refresh.
        val heroSlideDescription = TemplateAppCore.getHeroSlideDescription(metaDataState)
        // An empty or null description counts as unavailable.
        descriptionAvailable.value =
            !(heroSlideDescription.isNullOrEmpty())
    }

    /* Player & Player Event Listeners */

    private val heroStateObserver = Observer<MetaDataState> { metaDataState ->
        this.metaDataState = metaDataState
        // This is the only place the cached state is updated, so later callbacks render with the
        // latest hero state.
        refresh(metaDataState)
    }

    /**
     * The payload is ignored; any change to the service metadata re-renders with the cached state.
     */
    private val serviceMetaDataObserver = Observer<ServiceMetaDataChange?> { _ ->
        refresh(metaDataState)
    }

    /**
     * Forwards the episode progress value unchanged.
     */
    private val episodeProgressObserver = Observer<Int> {
        showProgress.value = it
    }

    /**
     * Only PROGRESS events from IP_OD sources are used; a missing bundle, or one without a
     * "progress" key, yields 0.
     */
    private val playerEventListener = object : PlayerEventListener {
        override fun playerEventReceived(evt: AIMPlayerEvent) {
            when (evt.type) {
                SourceType.IP_OD -> {
                    when (evt.event) {
                        AIMPlayerEvent.PlayerEvent.PROGRESS -> odProgress.value =
                            evt.data?.getInt("progress", 0) ?: 0
                        else -> {
                        }
                    }
                }
                else -> {
                }
            }
        }
    }

    private val serviceChangeListener = object : ServiceChangeListener {
        override fun onServiceChanged(to: PlayableService?) {
            // A null service is ignored. Otherwise the child model is rebuilt, odProgress is
            // seeded from the new service's player, and the view is re-rendered.
            to?.also {
                updatePlayableItem(it)
                odProgress.value = it.player.progress
                refresh(metaDataState)
            }
        }

        // Source changes need no handling here.
        override fun onSourceChanged(to: SourceChange?) {}
    }

    /* Favourites Music Track */

    val isFavourite = MutableLiveData<Boolean>()

    /**
     * The emitted list is not read; any change re-queries the repository for the current track.
     */
    val favouriteTracksObserver = Observer<List<FavouriteTrack>> {
        track?.also {
            isFavourite.value = FavouriteTracksRepo.isTrackFavourited(it)
        }
    }

    /**
     * Needs both a current activity and a track. When the callback passes false, the local flag is
     * inverted (true becomes false; null stays null), and when it passes true nothing changes
     * here.
     */
    fun onTrackFavouriteToggle() {
        ActivityTracker.currentActivity?.also { ca ->
            track?.also { t ->
                FavouriteTracksRepo.toggleFavouriteTrack(ca, t) {
                    if (!it) isFavourite.value = isFavourite.value?.not()
                }
            }
        }
    }

    /* Cleanup */

    override fun onCleared() {
        // Undoes every registration made in init; it reads player, so that field must have been
        // set.
        super.onCleared()
        playableItemVM.value?.onCleared()
        MetaDataRepo.stopObservingHeroState(heroStateObserver)
        TemplateAppCore.stopObservingCurrentServiceMetaData(serviceMetaDataObserver)
        ScheduleFeedRepo.stopObservingCurrentEpisodeProgress(episodeProgressObserver)
        player.apply {
            removePlayerEventListener(playerEventListener)
            removeServiceChangeListener(serviceChangeListener)
        }
        FavouriteTracksRepo.stopObservingFavouriteTracks(favouriteTracksObserver)
    }

    /**
     * Does nothing while no view is attached.
     */
    fun onMoreOptionSelected() {
        val tag = OptionType.MORE
        view?.onOptionSelected(tag)
    }

}
