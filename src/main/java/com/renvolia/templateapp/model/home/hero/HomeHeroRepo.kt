/*
 * Keeps the current station's home hero slides, filtered by metadata state and home feature type,
 * and publishes them as LiveData. init sets the feature type, computes the list once, then
 * registers an observer with MetaDataRepo so each new state recomputes it; clearDown removes that
 * observer. filterHeroSlides drops slide types per state, keeps only types allowed for HOME or
 * HOME2, and may put a default slide first. The action helpers take call, email and SMS targets
 * and titles from the now-playing track when the slide is NOW_PLAYING_THEME_2 and the track type
 * is "spot", and from station data or localized strings otherwise.
 */
package com.renvolia.templateapp.model.home.hero

import android.net.Uri

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.core.metadata.MetaDataRepo
import com.renvolia.templateapp.core.metadata.MetaDataState
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.tracks.NowPlaying
import com.renvolia.templateapp.core.tracks.TrackType
import com.renvolia.templateapp.core.tracks.TracksFeedRepo

import app.logging3.Logger

import app.share.ShareIntentSender as EmailAddress
import app.share.PhoneIntentSender as PhoneNumber

object HomeHeroRepo {

    /**
     * Slide types allowed when the home feature is HOME; isSlideTypeAllowed checks membership, so
     * a type not listed here is dropped even if the metadata state would keep it.
     */
    private val homeHeroTypes = arrayListOf(
        Startup.HeroType.DEFAULT_THEME_1,
        Startup.HeroType.DEFAULT_THEME_2,
        Startup.HeroType.NOW_PLAYING_THEME_1,
        Startup.HeroType.NOW_PLAYING_THEME_2,
        Startup.HeroType.NOW_PLAYING_THEME_3,
        Startup.HeroType.IMAGE_THEME_1,
        Startup.HeroType.VIDEO,
        Startup.HeroType.WEBLINK_THEME_1,
        Startup.HeroType.SCHEDULE_THEME_1,
        Startup.HeroType.TRACKS_THEME_1,
        Startup.HeroType.PODCASTS_THEME_1,
        Startup.HeroType.LATEST_NEWS_THEME_1,
        Startup.HeroType.LATEST_PODCAST_THEME_1
    )

    /**
     * Types allowed for HOME2; it shares no entries with homeHeroTypes, so changing the feature
     * type swaps the allowed set entirely.
     */
    private val home2HeroTypes = arrayListOf(
        Startup.HeroType.HOME_TWO_NOW_PLAYING,
        Startup.HeroType.HOME_TWO_VIDEO,
    )

    /**
     * Stays HOME until init or setHomeFeatureType sets it; filterHeroSlides passes it to both
     * checks it makes.
     */
    private var homeFeatureType: Startup.FeatureType = Startup.FeatureType.HOME

    /**
     * Assigned only from filterHeroSlides results; assigning value on MutableLiveData has to
     * happen on the main thread.
     */
    private val heroSlides: MutableLiveData<List<Startup.Station.Feature.HeroSlide>> = MutableLiveData<List<Startup.Station.Feature.HeroSlide>>()
    /**
     * Uses the state it is handed, not MetaDataRepo.currentMetaDataState, and re-reads the current
     * station's slides on each change.
     */
    private val metaDataStateObserver = object : Observer<MetaDataState> {
        override fun onChanged(metaDataState: MetaDataState) {
            val validHeroSlides = filterHeroSlides(
                metaDataState,
                TemplateAppCore.currentStationHomeHeroSlides.orEmpty()
            )
            Logger.d(
                this,
                "Valid hero slides : ${
                    validHeroSlides.joinToString { slide -> "${slide.type}" }
                }"
            )
            heroSlides.value = validHeroSlides
        }
    }


    /**
     * Builds a new list that keeps kept slides in input order. For example, in STATE_FOUR with
     * HOME, an input of [NOW_PLAYING_THEME_2, IMAGE_THEME_1] keeps only IMAGE_THEME_1 before the
     * default-slide check.
     */
    private fun filterHeroSlides(
        heroState: MetaDataState,
        heroSlides: List<Startup.Station.Feature.HeroSlide>
    ): List<Startup.Station.Feature.HeroSlide> {

        val validHeroSlides = arrayListOf<Startup.Station.Feature.HeroSlide>()

        when (heroState) {

            // Nothing is kept, so the list stays empty and shouldAddDefaultSlide returns true,
            // making the result a single default slide.
            MetaDataState.STATE_UNKNOWN -> Unit

            // States one to four all drop PODCASTS_THEME_1; they differ in which other types they
            // drop.
            MetaDataState.STATE_ONE -> {
                heroSlides.forEach {
                    if (it.type != Startup.HeroType.PODCASTS_THEME_1
                        && isSlideTypeAllowed(it.type, homeFeatureType)
                    ) {
                        validHeroSlides.add(it)
                    }
                }
            }

            MetaDataState.STATE_TWO -> {
                heroSlides.forEach {
                    if (it.type != Startup.HeroType.PODCASTS_THEME_1
                        && it.type != Startup.HeroType.SCHEDULE_THEME_1
                        && isSlideTypeAllowed(it.type, homeFeatureType)
                    ) {
                        validHeroSlides.add(it)
                    }
                }
            }

            MetaDataState.STATE_THREE -> {
                heroSlides.forEach {
                    if (it.type != Startup.HeroType.PODCASTS_THEME_1
                        && it.type != Startup.HeroType.TRACKS_THEME_1
                        && isSlideTypeAllowed(it.type, homeFeatureType)
                    ) {
                        validHeroSlides.add(it)
                    }
                }
            }

            MetaDataState.STATE_FOUR -> {
                heroSlides.forEach {
                    if (it.type != Startup.HeroType.PODCASTS_THEME_1
                        && it.type != Startup.HeroType.SCHEDULE_THEME_1
                        && it.type != Startup.HeroType.TRACKS_THEME_1
                        && it.type != Startup.HeroType.NOW_PLAYING_THEME_2
                        && isSlideTypeAllowed(it.type, homeFeatureType)
                    ) {
                        validHeroSlides.add(it)
                    }
                }
            }

            // STATE_FIVE and STATE_SIX use the same rule: podcast slides pass, schedule and tracks
            // slides do not.
            MetaDataState.STATE_FIVE -> {
                heroSlides.forEach {
                    if (it.type != Startup.HeroType.SCHEDULE_THEME_1
                        && it.type != Startup.HeroType.TRACKS_THEME_1
                        && isSlideTypeAllowed(it.type, homeFeatureType)
                    ) {
                        validHeroSlides.add(it)
                    }
                }
            }

            MetaDataState.STATE_SIX -> {
                heroSlides.forEach {
                    if (it.type != Startup.HeroType.SCHEDULE_THEME_1
                        && it.type != Startup.HeroType.TRACKS_THEME_1
                        && isSlideTypeAllowed(it.type, homeFeatureType)
                    ) {
                        validHeroSlides.add(it)
                    }
                }
            }
        }

        // The default goes at index 0 so it comes first. Its theme depends on the unfiltered
        // input: a station slide list containing NOW_PLAYING_THEME_2 gets DEFAULT_THEME_2 even
        // when STATE_FOUR removed that slide.
        if (shouldAddDefaultSlide(homeFeatureType, validHeroSlides, heroSlides)) {
            val defaultHeroSlide = Startup.Station.Feature.HeroSlide()
            if (heroSlides.containsNowPlayingTheme2()) {
                defaultHeroSlide.url =
                    TemplateAppCore.getDefaultHeroImage(Startup.HeroType.DEFAULT_THEME_2)
                defaultHeroSlide.type = Startup.HeroType.DEFAULT_THEME_2
            } else {
                defaultHeroSlide.url =
                    TemplateAppCore.getDefaultHeroImage(Startup.HeroType.DEFAULT_THEME_1)
                defaultHeroSlide.type = Startup.HeroType.DEFAULT_THEME_1
            }
            validHeroSlides.add(0, defaultHeroSlide)
        }

        return validHeroSlides
    }

    /**
     * Recomputes right away from the repo's current state instead of waiting for the observer to
     * fire.
     */
    private fun refreshHeroSlides() {
        heroSlides.value = filterHeroSlides(
            MetaDataRepo.currentMetaDataState,
            TemplateAppCore.currentStationHomeHeroSlides.orEmpty()
        )
    }

    /**
     * An empty result always gets a default, whatever the feature type; a non-empty HOME2 result
     * never does. For HOME, the result is true only when the station set at least one slide whose
     * type is in stationMetadataHeroTypes and filtering removed every such slide.
     */
    private fun shouldAddDefaultSlide(
        homeFeatureType: Startup.FeatureType,
        validHeroSlides: List<Startup.Station.Feature.HeroSlide>,
        heroSlides: List<Startup.Station.Feature.HeroSlide>
    ): Boolean {
        if (validHeroSlides.isEmpty()) {
            return true
        }

        if (homeFeatureType == Startup.FeatureType.HOME2) {
            return false
        }

        var stationHeroHasMetadataSlide = false
        heroSlides.forEach {
            if (Startup.stationMetadataHeroTypes.contains(it.type)) {
                stationHeroHasMetadataSlide = true
            }
        }

        var validHeroHasMetadataSlide = false
        validHeroSlides.forEach {
            if (Startup.stationMetadataHeroTypes.contains(it.type)) {
                validHeroHasMetadataSlide = true
            }
        }

        return stationHeroHasMetadataSlide && !validHeroHasMetadataSlide
    }

    /**
     * The isEmpty guard gives the same answer any would give on an empty list.
     */
    private fun List<Startup.Station.Feature.HeroSlide>.containsNowPlayingTheme2(): Boolean {
        if (isEmpty()) {
            return false
        }
        return any { it.type == Startup.HeroType.NOW_PLAYING_THEME_2 }
    }

    /**
     * A null heroType is in neither list, so untyped slides are always dropped. Feature types
     * other than HOME and HOME2 allow nothing, which leaves only the default slide.
     */
    private fun isSlideTypeAllowed(
        heroType: Startup.HeroType?,
        homeFeatureType: Startup.FeatureType
    ): Boolean {
        return when (homeFeatureType) {
            Startup.FeatureType.HOME -> {
                homeHeroTypes.contains(heroType)
            }
            Startup.FeatureType.HOME2 -> {
                home2HeroTypes.contains(heroType)
            }
            else -> {
                false
            }
        }
    }

    /**
     * Only detaches the metadata observer; heroSlides keeps its last value and any observers added
     * through startObservingHeroSlides.
     */
    fun clearDown() {
        MetaDataRepo.stopObservingHeroState(metaDataStateObserver)
    }

    /**
     * Under ad actions the title is the TEL link description of the current track, or an empty
     * string if the track or its description is null; otherwise it is the localized call-studio
     * string, or empty if that is null.
     */
    fun getCallActionTitle(slide: Startup.Station.Feature.HeroSlide?): String {
        return if (isAdActionsSupported(slide, TracksFeedRepo.getCurrentNowPlaying())) {
            TracksFeedRepo.getCurrentNowPlaying()
                ?.getLinkDescriptionForType(TrackType.LinkType.TEL) ?: ""
        } else {
            LanguagesFeedRepo.getStrings().options_menu_call_studio ?: ""
        }
    }

    fun getEmailActionTitle(slide: Startup.Station.Feature.HeroSlide?): String {
        return if (isAdActionsSupported(slide, TracksFeedRepo.getCurrentNowPlaying())) {
            TracksFeedRepo.getCurrentNowPlaying()
                ?.getLinkDescriptionForType(TrackType.LinkType.EMAIL) ?: ""
        } else {
            LanguagesFeedRepo.getStrings().options_menu_email ?: ""
        }
    }

    /**
     * When ad actions apply and the track has an email URL, the return inside let ends the method,
     * so a parse or construction failure gives null with no fallback to the station. A missing
     * email URL falls through to the station address.
     */
    fun getEmailForSlide(slide: Startup.Station.Feature.HeroSlide?): EmailAddress? {
        if (isAdActionsSupported(
                slide,
                TracksFeedRepo.getCurrentNowPlaying()
            )
        ) {
            TracksFeedRepo.getCurrentNowPlaying()
                ?.getLinkUrlForType(TrackType.LinkType.EMAIL)
                ?.let {
                    return try {
                        val uri = Uri.parse(it)
                        EmailAddress(uri!!)
                    } catch (e: Exception) {
                        Logger.w(
                            it,
                            e,
                            "Error sending email"
                        )
                        null
                    }
                }
        }
        // Falls back to the station's own address
        return TemplateAppCore.getCurrentStationEmail()?.let {
            EmailAddress(arrayOf(it))
        }
    }

    /**
     * Returns the mutable instance itself, so a caller holding it can also set its value.
     */
    fun getHeroSlides(): MutableLiveData<List<Startup.Station.Feature.HeroSlide>> {
        return heroSlides
    }

    /**
     * Follows the same path as getEmailForSlide with TEL links: a failure while building returns
     * null, a missing track link falls back to the station telephone, and a null station telephone
     * gives null.
     */
    fun getPhoneNumberForSlide(slide: Startup.Station.Feature.HeroSlide?): PhoneNumber? {
        if (isAdActionsSupported(
                slide,
                TracksFeedRepo.getCurrentNowPlaying()
            )
        ) {
            TracksFeedRepo.getCurrentNowPlaying()
                ?.getLinkUrlForType(TrackType.LinkType.TEL)
                ?.let {
                    return try {
                        val uri = Uri.parse(it)
                        PhoneNumber(uri!!)
                    } catch (e: Exception) {
                        Logger.w(it, e, "Error invoking dialer")
                        null
                    }
                }
        }
        return TemplateAppCore.getCurrentStationTelephone()?.let {
            PhoneNumber(it)
        }
    }

    /**
     * Same rule as getCallActionTitle, using the SMS link description and the localized SMS
     * string.
     */
    fun getSmsActionTitle(slide: Startup.Station.Feature.HeroSlide?): String {
        return if (isAdActionsSupported(slide, TracksFeedRepo.getCurrentNowPlaying())) {
            TracksFeedRepo.getCurrentNowPlaying()
                ?.getLinkDescriptionForType(TrackType.LinkType.SMS) ?: ""
        } else {
            LanguagesFeedRepo.getStrings().options_menu_sms ?: ""
        }
    }

    /**
     * Same path as getPhoneNumberForSlide, with SMS links and the station SMS number as the
     * fallback.
     */
    fun getSmsNumberForSlide(slide: Startup.Station.Feature.HeroSlide?): PhoneNumber? {
        if (isAdActionsSupported(
                slide,
                TracksFeedRepo.getCurrentNowPlaying()
            )
        ) {
            TracksFeedRepo.getCurrentNowPlaying()
                ?.getLinkUrlForType(TrackType.LinkType.SMS)
                ?.let {
                    return try {
                        val uri = Uri.parse(it)
                        PhoneNumber(uri!!)
                    } catch (e: Exception) {
                        Logger.w(
                            it,
                            e,
                            "Error invoking messaging app"
                        )
                        null
                    }
                }
        }
        return TemplateAppCore.getCurrentStationSMSNumber()?.let {
            PhoneNumber(it)
        }
    }

    /**
     * The feature type has to be set before the first refresh, or filtering would use the previous
     * type or the HOME default. The observer is added afterwards.
     */
    fun init() {
        homeFeatureType =
            TemplateAppCore.getCurrentStationHomeFeature()?.type ?: Startup.FeatureType.HOME

        refreshHeroSlides()

        MetaDataRepo.startObservingHeroState(metaDataStateObserver)
    }

    /**
     * Both conditions are required: a NOW_PLAYING_THEME_2 slide with any other trackType returns
     * false, and a null slide or null track also gives false.
     */
    fun isAdActionsSupported(
        slide: Startup.Station.Feature.HeroSlide?,
        track: NowPlaying?
    ): Boolean {
        return slide?.type == Startup.HeroType.NOW_PLAYING_THEME_2 && track?.trackType == "spot"
    }

    /**
     * Re-reads the station's slides but not its home feature type, which keeps its value until
     * init or setHomeFeatureType runs.
     */
    fun onSwitchStation() {
        refreshHeroSlides()
    }

    /**
     * The field is set first so that the recomputed list uses the new type.
     */
    fun setHomeFeatureType(homeFeatureType: Startup.FeatureType) {
        this.homeFeatureType = homeFeatureType
        heroSlides.value = filterHeroSlides(
            MetaDataRepo.currentMetaDataState,
            TemplateAppCore.currentStationHomeHeroSlides.orEmpty()
        )
    }

    /**
     * observeForever is not tied to a lifecycle, so each observer added here keeps getting updates
     * until it is passed to stopObservingHeroSlides.
     */
    fun startObservingHeroSlides(observer: Observer<List<Startup.Station.Feature.HeroSlide>>) {
        heroSlides.observeForever(observer)
    }

    fun stopObservingHeroSlides(observer: Observer<List<Startup.Station.Feature.HeroSlide>>) {
        heroSlides.removeObserver(observer)
    }

}
