/*
 * Builds the set of option buttons shown on a home hero slide and tracks whether the now-playing
 * track is a favourite. init stores the slide and, if the station has a favourites feature,
 * registers an observer that recomputes isFavourite; refresh must be called with the metadata
 * state to publish a HeroOptions value through LiveData. Selections of LIKE toggle the favourite
 * here, while every other option is passed to the attached view.
 */
package com.renvolia.templateapp.viewmodel.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import base.BaseViewModel
import app.color.HeroIconColor as IconColor
import app.color.PrimaryColor as ThemeColor
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.metadata.MetaDataRepo
import com.renvolia.templateapp.core.metadata.MetaDataState
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.core.tracks.NowPlaying
import com.renvolia.templateapp.core.tracks.TrackType
import com.renvolia.templateapp.core.tracks.TracksFeedRepo
import com.renvolia.templateapp.model.favourite.tracks.FavouriteTrack
import com.renvolia.templateapp.model.home.hero.HomeHeroRepo
import com.renvolia.templateapp.view.view.OptionButtonLists as HeroOptions
import com.renvolia.templateapp.view.view.OptionSelectionListener as HeroOptionsListener
import com.renvolia.templateapp.view.view.OptionType
import favourites.FavouritesManager as FavouritesRepo
import app.lifecycle2.ActivityLifecycleTracker as ActivityTracker

class HomeHeroOptionsVM : BaseViewModel<HomeHeroOptionsVM.HeroOptionsView>(), HeroOptionsListener {

    companion object {}

    //region PROPERTIES
    lateinit var style: Styles.Style
    lateinit var heroIconColor: IconColor
    lateinit var primaryColor: ThemeColor
    lateinit var strings: Languages.Language.Strings
    var slide: Startup.Station.Feature.HeroSlide? = null
    private var hasFavouritesFeature: Boolean = false
    val heroOptions = MutableLiveData<HeroOptions>()
    var track: TrackType? = null
    val isFavourite = MutableLiveData<Boolean>()
    /**
     * Ignores the emitted list and asks the repo again for the current track, so nothing changes
     * while track is still null.
     */
    val favouriteTracksObserver = Observer<List<FavouriteTrack>> { tracks -> if (track != null) isFavourite.value = FavouritesRepo.isTrackFavourited(track!!) }
    //endregion

    //region LIFECYCLE
    fun init(slide: Startup.Station.Feature.HeroSlide) {
        this.slide = slide
        // The favourites feature counts as present when the current station has at least one
        // feature of that type.
        hasFavouritesFeature = TemplateAppCore.getCurrentStationFeaturesByType(Startup.FeatureType.FAVOURITES).isNotEmpty()
        if (hasFavouritesFeature)
            FavouritesRepo.startObservingFavouriteTracks(favouriteTracksObserver)
    }

    /**
     * Unregisters the favourites observer, whether or not init registered it.
     */
    override fun onCleared() {
        super.onCleared()
        FavouritesRepo.stopObservingFavouriteTracks(favouriteTracksObserver)
    }
    //endregion

    //region HERO OPTIONS LISTENER
    override fun onOptionSelected(type: OptionType, slide: Startup.Station.Feature.HeroSlide?) {
        // LIKE is handled entirely in this view model and is not forwarded to the view.
        if (type == OptionType.LIKE) {
            val activity = ActivityTracker.currentActivity
            // On a failed toggle the favourite state is flipped back
            if (activity != null && track != null) FavouritesRepo.toggleFavouriteTrack(activity, track!!) { added -> if (!added) isFavourite.value = isFavourite.value?.not() }
        } else {
            view?.onOptionSelected(type, slide)
        }
    }
    //endregion

    //region FUNCTIONS
    fun refresh(metaDataState: MetaDataState) {
        // If nothing is playing, track becomes null but isFavourite keeps its previous value.
        track = TracksFeedRepo.getCurrentNowPlaying().also { it?.let { np -> isFavourite.value = FavouritesRepo.isTrackFavourited(np) } }
        val showAdActions = HomeHeroRepo.isAdActionsSupported(slide, track as? NowPlaying)
        // A configured station email always shows the button; without one, it appears only during
        // ad actions when the track carries an EMAIL link. The telephone and SMS lines below
        // follow the same rule.
        val showEmail = TemplateAppCore.getCurrentStationEmail().isNullOrEmpty().let { if (!it) true else showAdActions && (track?.links?.any { link -> link.type == TrackType.LinkType.EMAIL } ?: false) }
        val showCallUs = TemplateAppCore.getCurrentStationTelephone().isNullOrEmpty().let { if (!it) true else showAdActions && (track?.links?.any { link -> link.type == TrackType.LinkType.TEL } ?: false) }
        val showSms = TemplateAppCore.getCurrentStationSMSNumber().isNullOrEmpty().let { if (!it) true else showAdActions && (track?.links?.any { link -> link.type == TrackType.LinkType.SMS } ?: false) }
        // The website button never comes from station settings, only from a WEB link on an ad
        // track.
        val showWeb = showAdActions && (track?.links?.any { link -> link.type == TrackType.LinkType.WEB } ?: false)
        val showRecord = TemplateAppCore.getCurrentStationRecordAudioEmails()?.isNotEmpty() ?: false
        // Like needs the favourites feature and a track in the metadata, and is hidden while ad
        // actions apply.
        val showLike = MetaDataRepo.trackNowPlaying(metaDataState).let { hasTrack -> hasFavouritesFeature && hasTrack && !showAdActions }
        val showWhatsApp = TemplateAppCore.getCurrentStationWhatsApp().isNullOrEmpty().not()
        val options = arrayListOf<OptionType>()
        val moreOptions = arrayListOf<OptionType>()
        // Share is hidden while ad actions apply.
        if (!showAdActions) options.add(OptionType.SHARE)
        if (showLike) options.add(OptionType.LIKE)
        if (showRecord) options.add(OptionType.RECORD_MESSAGE)
        if (showWeb) options.add(OptionType.OPEN_WEBSITE)
        if (showCallUs) options.add(OptionType.CALL_US)
        if (showEmail) options.add(OptionType.EMAIL_US)
        if (showSms) options.add(OptionType.TEXT_US)
        if (showWhatsApp) options.add(OptionType.WHATS_APP)
        // With more than three buttons, MORE is appended and the overflow goes into moreOptions.
        // Example: SHARE, LIKE, RECORD_MESSAGE, CALL_US, EMAIL_US plus MORE gives six entries, so
        // subList(3, 5) yields CALL_US and EMAIL_US; the main list still holds all of them.
        if (options.size > 3) {
            options.add(OptionType.MORE)
            moreOptions.addAll(options.subList(3, options.size - 1))
        }
        // MORE_INFO is added after MORE, so it never lands in moreOptions.
        if (MetaDataRepo.isShowOn(metaDataState) || MetaDataRepo.isPodcastSelected(metaDataState)) {
            options.add(OptionType.MORE_INFO)
        }
        heroOptions.value = HeroOptions(options, moreOptions)
    }
    //endregion

    //region TEMPLATE APP CORE COMMON VIEW MODEL VIEW INTERFACE
    interface HeroOptionsView : BaseViewModel.BaseViewI<HomeHeroOptionsVM> {
        /**
         * Empty default, so views only need to implement onOptionSelected.
         */
        override fun bindData(vm: HomeHeroOptionsVM) {}
        fun onOptionSelected(type: OptionType, slide: Startup.Station.Feature.HeroSlide?)
    }
    //endregion

}
