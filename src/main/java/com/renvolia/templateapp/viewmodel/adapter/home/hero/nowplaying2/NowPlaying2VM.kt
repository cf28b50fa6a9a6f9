/*
 * Drives the "now playing" hero card on the home screen by turning the current metadata state,
 * schedule, track feed and playing service into LiveData values for the bound view. `init` stores
 * the slide, wires the child options model and registers one player listener and three observers,
 * and `onCleared` removes all four. Each hero state change, service change or service metadata
 * change calls `refresh`, which picks one of three layouts (show, slide-only or track) and fills
 * in the matching artwork, titles and fallbacks. `refresh` also rebuilds the action sheet metadata
 * that `getNowPlayingMetadata` returns.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.hero.nowplaying2

import app.actionsheet.BannerContent as ActionSheetMetadata
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import base.BaseViewModel
import com.renvolia.framework.base.player.AIMPlayer
import com.renvolia.framework.base.player.NotificationDetail as ServiceMetaDataChange
import com.renvolia.framework.player.Player
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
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
import com.renvolia.templateapp.core.tracks.TracksFeedRepo
import com.renvolia.templateapp.view.view.OptionType
import com.renvolia.templateapp.viewmodel.view.HomeHeroOptionsVM
import playback2.NowPlayingBase as BaseHeroVM
import app.mvvm.ViewBoundViewModel
import app.artwork.StationFeatureDefaultImage as FeatureHeroResource
import app.artwork.StationFeedDefaultImage as FeedHeroResource
import app.artwork.StationDefaultHeroImage as HeroResourceLookup
import rk.PlaybackService as PlayableService
import rk.ServiceSourceListener as ServiceChangeListener
import rk.PlaySource as SourceChange
import app.color.PrimaryColor as ThemeColor

class NowPlaying2VM: BaseHeroVM<NowPlaying2VM.View2>(), HomeHeroOptionsVM.HeroOptionsView {

    /**
     * View
     */
    interface View2 : ViewBoundViewModel.ViewBinderI<NowPlaying2VM> {
        /**
         * A default no-op, so an implementer only has to provide `onOptionSelected`.
         */
        override fun bindData(vm: NowPlaying2VM) {}
        fun onOptionSelected(type: OptionType, slide: Startup.Station.Feature.HeroSlide?)
    }

    /**
     * HeroOptionsView
     */
    val heroOptionsVM: HomeHeroOptionsVM by ChildAIMViewModelLazy(this, HomeHeroOptionsVM::class)
    /**
     * Falls back to the base class value until `refresh` has built action sheet metadata for a
     * known state.
     */
    public override fun getNowPlayingMetadata() = actionSheetMetadata ?: super.getNowPlayingMetadata()
    /**
     * Forwards the option chosen in the child options model to the bound view, if one is attached.
     */
    override fun onOptionSelected(type: OptionType, slide: Startup.Station.Feature.HeroSlide?) {
        view?.onOptionSelected(type, slide)
    }


    // Styles
    lateinit var style: Styles.Style
    lateinit var strings: Languages.Language.Strings
    /**
     * `style`, `strings`, `primaryColor` and `player` are lateinit. `strings` must be set before
     * `refresh` runs with a known state, and `player` must be set before `init` and `onCleared`,
     * or reading them throws.
     */
    lateinit var primaryColor: ThemeColor


    // Player
    lateinit var player: AIMPlayer<*>


    // Data
    var slide: Startup.Station.Feature.HeroSlide? = null


    // Hero metadata
    private var metaData_hero_state: MetaDataState = MetaDataState.STATE_UNKNOWN
    /**
     * Stays null until `refresh` handles a state other than `STATE_UNKNOWN`.
     */
    private var actionSheetMetadata: ActionSheetMetadata? = null
    /**
     * Source changes are ignored. A service change re-renders with the last hero state the
     * observer delivered.
     */
    private val serviceChangeListener = object : ServiceChangeListener {
        override fun onSourceChanged(to: SourceChange?) { }
        override fun onServiceChanged(to: PlayableService?) {
            refresh(metaData_hero_state)
        }
    }
    /**
     * This is the only place the stored hero state is updated, so the listener, metadata and
     * progress callbacks use `STATE_UNKNOWN` until the hero state observer first fires.
     */
    private fun onHeroStateChanged(heroState: MetaDataState) {
        metaData_hero_state = heroState
        refresh(heroState)
    }
    private fun onServiceMetaDataChanged(metaData: ServiceMetaDataChange?) {
        refresh(metaData_hero_state)
    }
    /**
     * `STATE_UNKNOWN` leaves every LiveData and the action sheet metadata unchanged. For any other
     * state, the shared show fields are set first, and then the `when` below picks one of three
     * layouts.
     */
    private fun refresh(heroState: MetaDataState) {
        if (heroState != MetaDataState.STATE_UNKNOWN) {
            val live = MetaDataRepo.isLive(heroState)
            val trackNowPlaying = MetaDataRepo.trackNowPlaying(heroState)
            val isShowOn = MetaDataRepo.isShowOn(heroState)
            val currentShow = ScheduleFeedRepo.getCurrentShow()
            val nowPlaying = TracksFeedRepo.getCurrentNowPlaying()
            // The show title is cleared to null while no show is on, even if a current show exists
            // in the schedule.
            showTitle.value = if (isShowOn) (currentShow?.episodeTitle) else null
            onAirTime.value = currentShow?.let { it.getTime() }
            val stationId = TemplateAppCore.getCurrentStation()?.stationId
            when (heroState) {
                // Show layout: the current show's widescreen image is used for both artwork and
                // background. Its error fallbacks are the slide URL (or an empty string) and a
                // station hero resource.
                MetaDataState.STATE_THREE -> {
                    trackLytVisible.value = false
                    showLytVisible.value = true
                    progressPanelVisible.value = true
                    val backgroundImageRes = slide?.url
                    showArtworkUrl.value = currentShow?.widescreenImage
                    showArtworkErrorUrl.value = backgroundImageRes ?: ""
                    heroBackgroundUrl.value = currentShow?.widescreenImage
                    heroBackgroundErrorUrl.value = backgroundImageRes ?: ""
                    // No resource is looked up when there is no current station.
                    heroBackgroundErrorRes.value = stationId?.let { HeroResourceLookup(it, Startup.HeroType.NOW_PLAYING_THEME_2).resourceId }
                    heroBackgroundBlur.value = true
                    trackTitle.value = ""
                    trackSubTitle.value = ""
                    // The subtitle slot of the action sheet holds the on-air time, with empty
                    // strings standing in for null values.
                    actionSheetMetadata = ActionSheetMetadata(showArtworkUrl.value, showArtworkErrorUrl.value, null, showTitle.value ?: "", onAirTime.value ?: "")
                }
                // Slide-only layout: all panels are hidden and the unblurred slide image is the
                // background. The action sheet metadata carries no artwork or text.
                MetaDataState.STATE_FOUR -> {
                    trackLytVisible.value = false
                    showLytVisible.value = false
                    progressPanelVisible.value = false
                    val backgroundImageRes = slide?.url
                    heroBackgroundUrl.value = slide?.url
                    heroBackgroundBlur.value = false
                    heroBackgroundErrorUrl.value = backgroundImageRes ?: ""
                    heroBackgroundErrorRes.value = stationId?.let { HeroResourceLookup(it, Startup.HeroType.NOW_PLAYING_THEME_2).resourceId }
                    trackTitle.value = ""
                    trackSubTitle.value = ""
                    actionSheetMetadata = ActionSheetMetadata(null, null, null, "", "")
                }
                else -> {
                    trackLytVisible.value = true
                    showLytVisible.value = false
                    progressPanelVisible.value = false
                    // Live playback uses the track feed with the default track feature image as
                    // the fallback. Otherwise, the fields come from the player's current service.
                    if (live) {
                        val imageRes = TemplateAppCore.getDefaultFeatureImage(Startup.FeatureType.TRACK)
                        trackArtworkUrl.value = nowPlaying?.trackImageUrl
                        trackArtworkErrorUrl.value = imageRes ?: ""
                        heroBackgroundUrl.value = nowPlaying?.trackImageUrl
                        heroBackgroundErrorUrl.value = imageRes ?: ""
                        heroBackgroundErrorRes.value = TemplateAppCore.getDefaultFeatureImageRes(Startup.FeatureType.TRACK)
                        heroBackgroundBlur.value = true
                        trackTitle.value = nowPlaying?.trackTitle
                        trackSubTitle.value = nowPlaying?.trackArtist
                    } else {
                        // Only `ODItem` and `Episode` are handled. For any other service, or none,
                        // the track LiveData values keep whatever the previous refresh set.
                        when (val currentService = Player.currentService) {
                            is ODItem -> {
                                trackArtworkUrl.value = currentService.imageUrl ?: ""
                                trackArtworkErrorUrl.value = currentService.feed.thumbnailImageUrl
                                heroBackgroundUrl.value = currentService.imageUrl ?: ""
                                heroBackgroundErrorUrl.value = currentService.feed.thumbnailImageUrl
                                val featureId: String? = currentService.feature.id
                                val feedId: String? = currentService.feed.id
                                // The feed hero resource needs the station, feature and feed ids
                                // together. If any one of them is null, the error resource is
                                // cleared.
                                heroBackgroundErrorRes.value = if ((stationId != null) && (featureId != null) && (feedId != null)) FeedHeroResource(stationId, featureId, feedId).resourceId else null
                                heroBackgroundBlur.value = true
                                trackTitle.value = currentService.title
                                trackSubTitle.value = currentService.description
                            }
                            is Episode -> {
                                trackArtworkUrl.value = currentService.imageUrl ?: ""
                                val imageRes = TemplateAppCore.getDefaultFeatureImage(Startup.FeatureType.SCHEDULE)
                                trackArtworkErrorUrl.value = imageRes
                                heroBackgroundUrl.value = currentService.imageUrl ?: ""
                                heroBackgroundErrorUrl.value = TemplateAppCore.getDefaultFeatureImage(Startup.FeatureType.SCHEDULE)
                                val featureId = TemplateAppCore.getCurrentStationFeaturesByType(Startup.FeatureType.SCHEDULE).firstOrNull()?.id
                                // Uses the first schedule feature of the current station. The
                                // value is null when there is no such feature or no current
                                // station.
                                heroBackgroundErrorRes.value = featureId?.let { id -> TemplateAppCore.getCurrentStation()?.stationId?.let { FeatureHeroResource(it, id).resourceId } }
                                heroBackgroundBlur.value = true
                                trackTitle.value = currentService.title
                                trackSubTitle.value = currentService.description
                            }
                        }
                    }
                    // Built after the branch, so it reflects the current track LiveData values,
                    // including any left over from an earlier refresh.
                    actionSheetMetadata = ActionSheetMetadata(trackArtworkUrl.value, trackArtworkErrorUrl.value, null, trackTitle.value ?: "", trackSubTitle.value ?: "")
                }
            }
            // The on-air row is hidden for `STATE_TWO`, `STATE_SIX` and `STATE_FOUR`, and shown
            // for every other known state.
            onAirLytVisible.value = heroState != MetaDataState.STATE_TWO && heroState != MetaDataState.STATE_SIX && heroState != MetaDataState.STATE_FOUR
            // Example: live with no track playing shows the "on air" label. A track playing, or
            // non-live playback, shows the "now playing" label.
            playbackType.value = if (live && !trackNowPlaying) strings.schedule_programme_onair else strings.schedule_programme_nowplaying
            // Keeps the child options model in step with the same state on every refresh.
            heroOptionsVM.refresh(heroState)
            descriptionAvailable.value = !TemplateAppCore.getHeroSlideDescription(heroState).isNullOrEmpty()
        }
    }
    /**
     * The slide is stored before the first `refresh`, which reads `slide?.url`. The child is given
     * this model as its view before its own `init`, so option callbacks have a target.
     */
    fun init(slide: Startup.Station.Feature.HeroSlide) {
        this.slide = slide
        heroOptionsVM.view = this
        heroOptionsVM.init(slide)
        val currentMetaDataState = MetaDataRepo.currentMetaDataState
        // Renders the current repository state immediately without storing it. Later callbacks
        // still use the stored state until the observer delivers one.
        currentMetaDataState.let { refresh(it) }
        player.addServiceChangeListener(serviceChangeListener)
        MetaDataRepo.startObservingHeroState(heroStateObserver)
        TemplateAppCore.startObservingCurrentServiceMetaData(serviceMetaDataObserver)
        ScheduleFeedRepo.startObservingCurrentEpisodeProgress(episodeProgressObserver)
    }

    /**
     * Unregisters exactly what `init` registered, so the repositories and player stop holding this
     * model.
     */
    override fun onCleared() {
        super.onCleared()
        MetaDataRepo.stopObservingHeroState(heroStateObserver)
        TemplateAppCore.stopObservingCurrentServiceMetaData(serviceMetaDataObserver)
        ScheduleFeedRepo.stopObservingCurrentEpisodeProgress(episodeProgressObserver)
        player.removeServiceChangeListener(serviceChangeListener)
    }


    // Live data
    val trackLytVisible = MutableLiveData<Boolean>()
    val showLytVisible = MutableLiveData<Boolean>()
    val progressPanelVisible = MutableLiveData<Boolean>()
    val onAirLytVisible = MutableLiveData<Boolean>()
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
     * Holds an Android resource id for the background fallback. It is set to null when no resource
     * applies.
     */
    val heroBackgroundErrorRes = MutableLiveData<Int>()
    val heroBackgroundBlur = MutableLiveData<Boolean>()
    /**
     * Written only by `updateShowProgress`, never by `refresh`.
     */
    val showProgress = MutableLiveData<Int>()
    val descriptionAvailable = MutableLiveData<Boolean>()


    // Hero state observer
    private val heroStateObserver = Observer(this@NowPlaying2VM::onHeroStateChanged)


    // Service metadata observer
    private val serviceMetaDataObserver = Observer<ServiceMetaDataChange?>(this@NowPlaying2VM::onServiceMetaDataChanged)


    // Episode progress observer
    private val episodeProgressObserver = Observer(this@NowPlaying2VM::updateShowProgress)
    /**
     * Progress updates arriving while the stored state is not live are dropped, so the last live
     * value stays displayed.
     */
    private fun updateShowProgress(progress: Int) {
        // Progress is only shown while live
        if (MetaDataRepo.isLive(metaData_hero_state)) {
            showProgress.value = progress
        }
    }

}
