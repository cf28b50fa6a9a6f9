/*
 * Turns the player's current metadata state into display values for a now-playing hero: visibility
 * flags, labels, artwork with fallbacks, blur and progress, each pushed into its own LiveData.
 * init must run first: it stores the slide, checks whether favourites are enabled, does one
 * refresh, then registers observers and player listeners. Hero-state, service-metadata and
 * service-change callbacks all re-run refresh, while the progress callbacks only update
 * showProgress or odProgress. Every later refresh reads the cached metaDataState, and onCleared
 * removes each observer and listener that init added.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.hero.nowplaying1

import app.actionsheet.BannerContent as ActionSheetMetadata
import app.lifecycle2.ActivityLifecycleTracker as ActivityTracker
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.player.Player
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
import favourites.FavouritesManager as FavouriteTracksRepo
import base.BaseViewModel
import app.artwork.StationFeatureDefaultImage as FeatureHeroResource
import app.artwork.StationFeedDefaultImage as FeedHeroResource
import app.artwork.StationDefaultHeroImage as HeroResourceLookup
import rk.PlaybackService as PlayableService
import rk.PlayerEventListener
import rk.ServiceSourceListener as ServiceChangeListener
import rk.PlaySource as SourceChange
import app.color.HeroIconColor as IconColor
import app.color.PrimaryColor as ThemeColor

/**
 * strings supplies the playback type labels, and player is read for the current service and its
 * progress and carries the two listeners.
 */
class NowPlaying1VM(var strings: Languages.Language.Strings,
                    var style: Styles.Style,
                    var primaryColor: ThemeColor,
                    var heroIconColor: IconColor,
                    var player: Player) : BaseViewModel<NowPlaying1VM.View>() {

    /**
     * Holds the track read from TracksFeedRepo on the last refresh with a known state;
     * onTrackFavouriteToggle and favouriteTracksObserver both act on it, and neither does anything
     * while it is null.
     */
    var track: TrackType? = null

    /**
     * Set once in init; it gates the favourite button and whether the favourite tracks observer is
     * registered.
     */
    private var favouritesAvailable = false

    var slide: Startup.Station.Feature.HeroSlide? = null
    /**
     * Only heroStateObserver writes this, so it stays STATE_UNKNOWN, and refreshes started from
     * the other callbacks return early, until that observer first delivers.
     */
    private var metaDataState = MetaDataState.STATE_UNKNOWN

    val progressPanelVisible = MutableLiveData<Boolean>()
    val artWorkVisible = MutableLiveData<Boolean>()
    val subTitleVisible = MutableLiveData<Boolean>()
    val titleMaxLines = MutableLiveData<Int>()
    val titleVisible = MutableLiveData<Boolean>()
    val playbackTypeVisible = MutableLiveData<Boolean>()
    val moreInfoVisible = MutableLiveData<Boolean>()
    val playbackType = MutableLiveData<String>()
    val title = MutableLiveData<String?>()
    val subTitle = MutableLiveData<String?>()
    val heroArtUrl = MutableLiveData<String?>()
    val heroArtErrorUrl = MutableLiveData<String?>()
    val heroArtErrorRes = MutableLiveData<Int?>()
    val heroBackgroundBlur = MutableLiveData<Boolean?>()
    val live = MutableLiveData<Boolean>()
    val showProgress = MutableLiveData<Int?>()
    val odProgress = MutableLiveData<Int>()

    val descriptionAvailable = MutableLiveData<Boolean>()

    /**
     * The state is cached before refreshing so that later service or metadata changes re-run
     * refresh with the same state.
     */
    private val heroStateObserver = Observer<MetaDataState> {
        metaDataState = it
        refresh(it)
    }

    /**
     * The payload is ignored; any change just re-derives everything from the cached state.
     */
    private val serviceMetaDataObserver = Observer<ServiceMetaDataChange?> {
        refresh(metaDataState)
    }

    private val episodeProgressObserver = Observer<Int> {
        showProgress.value = it
    }

    private val playerEventListener = object : PlayerEventListener {
        override fun playerEventReceived(evt: AIMPlayerEvent) {
            // Only on-demand progress events count; a missing bundle or key gives 0.
            if (evt.type == SourceType.IP_OD && evt.event == AIMPlayerEvent.PlayerEvent.PROGRESS) {
                odProgress.value = evt.data?.getInt("progress", 0) ?: 0
            }
        }
    }

    private val serviceChangeListener = object : ServiceChangeListener {
        override fun onServiceChanged(to: PlayableService?) {
            // Reseeds progress from the player so the bar does not keep the previous service's
            // value.
            odProgress.value = player.progress
            refresh(metaDataState)
        }

        override fun onSourceChanged(to: SourceChange?) {

        }

    }

    val trackFavouriteVisible = MutableLiveData<Boolean>()
    val isFavourite = MutableLiveData<Boolean>()

    private fun refresh(ms: MetaDataState) {
        // With an unknown state every LiveData keeps its previous value.
        if (ms == MetaDataState.STATE_UNKNOWN) return

        val live = MetaDataRepo.isLive(ms)
        val isTrack = MetaDataRepo.trackNowPlaying(ms)
        val onair = MetaDataRepo.isShowOn(ms)
        val nodata = MetaDataRepo.isThereNoMetadata(ms)
        val podcastSelected = MetaDataRepo.isPodcastSelected(ms)

        val show = ScheduleFeedRepo.getCurrentShow()
        val track = TracksFeedRepo.getCurrentNowPlaying()
        val currentEpisode = player.currentService

        this@NowPlaying1VM.live.value = live
        // The feed is read again here because the local track declared above shadows the property
        // inside this method.
        this@NowPlaying1VM.track = TracksFeedRepo.getCurrentNowPlaying()
        this@NowPlaying1VM.track?.let { track ->
            isFavourite.value = FavouriteTracksRepo.isTrackFavourited(track)
        }
        // For example, live, favourites enabled and a track playing shows the button; if any one
        // of the three is false it is hidden.
        trackFavouriteVisible.value = live && favouritesAvailable && isTrack

        // Progress panel
        progressPanelVisible.value = onair || podcastSelected

        // Hero Art
        artWorkVisible.value = ms == MetaDataState.STATE_TWO || ms == MetaDataState.STATE_FIVE || ms == MetaDataState.STATE_SIX

        titleMaxLines.value = if (live) 1 else 2
        playbackTypeVisible.value = !nodata
        // Live with a show on air, or live with no track, gives the on-air label; every other
        // case, including anything not live, gives the now-playing label.
        playbackType.value =
            if (live && (onair || !isTrack)) strings.schedule_programme_onair else strings.schedule_programme_nowplaying
        // The off-air check comes first, so live off air shows the track title, live on air shows
        // the episode title, a podcast shows the service title, and everything else has no title.
        title.value =
            if (live) {
                when {
                    !onair -> {
                        track?.trackTitle
                    }
                    show != null -> {
                        show.episodeTitle
                    }
                    else -> {
                        null
                    }
                }
            } else if (podcastSelected) {
                player.currentService?.title
            } else {
                null
            }
        // An empty title is hidden the same way as a null one.
        titleVisible.value = !title.value.isNullOrEmpty()
        // Live on air shows the show's time and live off air shows the artist; when not live there
        // is never a subtitle.
        subTitle.value =
            if (live) {
                when {
                    onair -> {
                        show?.getTime()
                    }
                    else -> {
                        track?.trackArtist
                    }
                }
            } else {
                null
            }
        subTitleVisible.value = !subTitle.value.isNullOrEmpty()

        // Art
        val slideUrl = slide?.url

        val station = TemplateAppCore.currentStation
        val stationId = station?.stationId
        // Null when there is no current station, which also leaves the no-data and on-air
        // fallbacks without a resource.
        val stationResourceId =
            stationId?.let { HeroResourceLookup(it, Startup.HeroType.NOW_PLAYING_THEME_1).resourceId }
        // nodata is tested first, so the slide URL wins even when live is also true.
        heroArtUrl.value =
            when {
                nodata -> {
                    slideUrl
                }
                live -> {
                    if (onair) show?.widescreenImage else track?.trackImageUrl
                }
                else -> {
                    if (podcastSelected) player.currentService?.imageUrl else null
                }
            }
        // The fallback URL follows the same branches: slide art, on-air slide art or the default
        // track image, then a per-episode choice for on-demand items and schedule episodes.
        heroArtErrorUrl.value = when {
            nodata -> {
                slideUrl
            }
            live -> {
                if (onair) slideUrl else TemplateAppCore.getDefaultFeatureImage(Startup.FeatureType.TRACK)
            }
            else -> {
                when (currentEpisode) {
                    is ODItem -> {
                        currentEpisode.feed.thumbnailImageUrl
                    }
                    is Episode -> {
                        TemplateAppCore.getDefaultFeatureImage(Startup.FeatureType.SCHEDULE)
                    }
                    else -> {
                        null
                    }
                }
            }
        }
        // The fallback drawable mirrors heroArtErrorUrl, except that on-demand items need station,
        // feature and podcast ids, and any missing id gives null.
        heroArtErrorRes.value = when {
            nodata -> {
                stationResourceId
            }
            live -> {
                if (onair) stationResourceId else TemplateAppCore.getDefaultFeatureImageRes(Startup.FeatureType.TRACK)
            }
            currentEpisode is ODItem -> {
                val featureId = currentEpisode.feature.id
                val podcastId = currentEpisode.feed.id
                if (stationId != null && featureId != null && podcastId != null) FeedHeroResource(
                    stationId,
                    featureId,
                    podcastId
                ).resourceId
                else null
            }
            currentEpisode is Episode -> {
                // Only the first schedule feature of the station is used.
                val scheduleFeatureId = TemplateAppCore.getCurrentStationFeaturesByType(
                    Startup.FeatureType.SCHEDULE
                ).firstOrNull()?.id
                if (scheduleFeatureId != null)
                    TemplateAppCore.currentStation?.stationId?.let {
                        FeatureHeroResource(it, scheduleFeatureId).resourceId
                    }
                else null
            }
            else -> {
                null
            }
        }

        // Blur is off for states one, three and four and on for every other known state.
        heroBackgroundBlur.value =
            ms != MetaDataState.STATE_ONE && ms != MetaDataState.STATE_THREE && ms != MetaDataState.STATE_FOUR

        // Description
        moreInfoVisible.value = onair || podcastSelected
        // Uses the state passed in, since the cached field may not yet hold it when init calls
        // refresh.
        descriptionAvailable.value = !TemplateAppCore.getHeroSlideDescription(ms).isNullOrEmpty()
    }

    /**
     * Builds a snapshot of the current LiveData values each time it is read; a null title or
     * subtitle becomes an empty string.
     */
    val nowPlayingMetadata: ActionSheetMetadata
        get() = ActionSheetMetadata(
            imageUrl = heroArtUrl.value,
            errorImageUrl = heroArtErrorUrl.value,
            errorImageRes = heroArtErrorRes.value,
            title = title.value ?: "",
            subTitle = subTitle.value ?: ""
        )

    /**
     * bindData defaults to doing nothing, so an implementer only has to handle option selection.
     */
    interface View : BaseViewModel.BaseViewI<NowPlaying1VM> {
        override fun bindData(vm: NowPlaying1VM) {}
        fun onOptionSelected(type: OptionType)
    }

    fun init(slide: Startup.Station.Feature.HeroSlide) {
        this.slide = slide

        // Checked before the first refresh so the favourite button shows straight away when
        // favourites are available.
        favouritesAvailable = TemplateAppCore.getCurrentStationFeaturesByType(Startup.FeatureType.FAVOURITES).isNotEmpty()

        // This state is passed straight in and not stored in metaDataState, so callbacks that fire
        // before heroStateObserver delivers still see STATE_UNKNOWN.
        refresh(MetaDataRepo.currentMetaDataState)
        MetaDataRepo.startObservingHeroState(heroStateObserver)
        TemplateAppCore.startObservingCurrentServiceMetaData(serviceMetaDataObserver)
        ScheduleFeedRepo.startObservingCurrentEpisodeProgress(episodeProgressObserver)
        player.addPlayerEventListener(playerEventListener)
        player.addServiceChangeListener(serviceChangeListener)

        // Registered only when favourites exist, although onCleared always asks for it to be
        // removed.
        if (favouritesAvailable) FavouriteTracksRepo.startObservingFavouriteTracks(favouriteTracksObserver)
    }

    /**
     * Each removal uses the same instance that init registered, so observers and listeners stop
     * calling into a cleared model.
     */
    override fun onCleared() {
        super.onCleared()
        MetaDataRepo.stopObservingHeroState(heroStateObserver)
        TemplateAppCore.stopObservingCurrentServiceMetaData(serviceMetaDataObserver)
        ScheduleFeedRepo.stopObservingCurrentEpisodeProgress(episodeProgressObserver)
        player.removePlayerEventListener(playerEventListener)
        player.removeServiceChangeListener(serviceChangeListener)
        FavouriteTracksRepo.stopObservingFavouriteTracks(favouriteTracksObserver)
    }

    fun onMoreInfoSelected() {
        view?.onOptionSelected(OptionType.MORE_INFO)
    }

    fun onMoreOptionSelected() {
        view?.onOptionSelected(OptionType.MORE)
    }

    /**
     * Nothing happens without both a current activity and a track; if the toggle reports failure
     * the callback inverts isFavourite, and a null value stays null.
     */
    fun onTrackFavouriteToggle() {
        ActivityTracker.currentActivity?.let {
            track?.let { track ->
                FavouriteTracksRepo.toggleFavouriteTrack(it, track) { success ->
                    if (!success) isFavourite.value = isFavourite.value?.not()
                }
            }
        }
    }

    // track favourites
    val favouriteTracksObserver = Observer<List<FavouriteTrack>> {
        // The delivered list is ignored; favourite status is checked again for the current track
        // only.
        track?.let { track ->
            isFavourite.value = FavouriteTracksRepo.isTrackFavourited(track)
        }
    }
}
