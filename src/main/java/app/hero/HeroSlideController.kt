/*
 * Keeps a LiveData list of home hero slides for the current station, filtered by the metadata hero
 * state and by the hero types the home feature (HOME or HOME2) allows. init reads the home feature
 * type, publishes a first list and registers an observer on the metadata hero state so each state
 * change refilters the slides. clearDown unregisters that observer, while onSwitchStation and
 * setHomeFeatureType recompute the list on demand, and UI code subscribes through
 * startObservingHeroSlides. The action helpers build labels and phone, SMS and email senders for a
 * slide, using the now-playing track's links only when isAdActionsSupported holds and station
 * contacts and localized strings otherwise.
 */
package app.hero

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.logging3.debug
import app.logging3.warning
import app.share.PhoneIntentSender
import app.share.ShareIntentSender
import com.renvolia.templateapp.core.TemplateAppCore.getCurrentStationEmail
import com.renvolia.templateapp.core.TemplateAppCore.getCurrentStationHomeFeature
import com.renvolia.templateapp.core.TemplateAppCore.currentStationHomeHeroSlides
import com.renvolia.templateapp.core.TemplateAppCore.getCurrentStationSMSNumber
import com.renvolia.templateapp.core.TemplateAppCore.getCurrentStationTelephone
import com.renvolia.templateapp.core.TemplateAppCore.getDefaultHeroImage
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo.strings
import com.renvolia.templateapp.core.metadata.MetaDataRepo.currentMetaDataState
import com.renvolia.templateapp.core.metadata.MetaDataRepo.startObservingHeroState
import com.renvolia.templateapp.core.metadata.MetaDataRepo.stopObservingHeroState
import com.renvolia.templateapp.core.metadata.MetaDataState
import com.renvolia.templateapp.core.startup.Startup.Companion.stationMetadataHeroTypes
import com.renvolia.templateapp.core.startup.Startup.FeatureType
import com.renvolia.templateapp.core.startup.Startup.HeroType
import com.renvolia.templateapp.core.startup.Startup.HeroType.*
import com.renvolia.templateapp.core.startup.Startup.Station
import com.renvolia.templateapp.core.startup.Startup.Station.Feature.HeroSlide
import com.renvolia.templateapp.core.tracks.NowPlaying
import com.renvolia.templateapp.core.tracks.TrackType
import com.renvolia.templateapp.core.tracks.TracksFeedRepo.getCurrentNowPlaying

object HeroSlideController {
    /**
     * Hero types kept when the home feature is HOME; filterValidSlides drops every other type.
     */
    private val homeHeroTypes: ArrayList<HeroType> = arrayListOf(
        DEFAULT_THEME_1,
        DEFAULT_THEME_2,
        NOW_PLAYING_THEME_1,
        NOW_PLAYING_THEME_2,
        NOW_PLAYING_THEME_3,
        IMAGE_THEME_1,
        VIDEO,
        WEBLINK_THEME_1,
        SCHEDULE_THEME_1,
        TRACKS_THEME_1,
        PODCASTS_THEME_1,
        LATEST_NEWS_THEME_1,
        LATEST_PODCAST_THEME_1
    )
    /**
     * Hero types kept when the home feature is HOME2.
     */
    private val homeTwoHeroTypes: ArrayList<HeroType> = arrayListOf(
        HOME_TWO_NOW_PLAYING,
        HOME_TWO_VIDEO
    )
    /**
     * Stays HOME until init or setHomeFeatureType changes it, and every filter pass reads it.
     */
    private var homeFeatureType: FeatureType = FeatureType.HOME
    /**
     * Holds no value until init publishes the first list; values are assigned with setValue, which
     * LiveData requires on the main thread.
     */
    private val heroSlides: MutableLiveData<List<Station.Feature.HeroSlide>> = MutableLiveData()
    /**
     * Each metadata state change refilters the current station's slides using whatever
     * homeFeatureType holds at that moment.
     */
    private val heroStateObserver: Observer<MetaDataState> =
        object : Observer<MetaDataState> {
            override fun onChanged(metaDataState: MetaDataState) {
                // orEmpty turns a missing slide list into an empty one, which then yields a list
                // holding only the default slide.
                val validSlides = filterValidSlides(metaDataState, currentStationHomeHeroSlides.orEmpty())
                debug(
                    this,
                    "Valid hero slides : " + validSlides.joinToString {
                        "${it.type}"
                    })
                heroSlides.value = validSlides
            }
        }

    /**
     * Builds a new list from heroSlides, leaving the input unchanged: it drops the types the state
     * excludes and any type the current home feature does not allow, then may put a default slide
     * first.
     */
    private fun filterValidSlides(
        heroState: MetaDataState,
        heroSlides: List<Station.Feature.HeroSlide>
    ): ArrayList<Station.Feature.HeroSlide> {
        // The when has no else branch, so as an expression it must cover every MetaDataState
        // value, and any new state needs its own branch here.
        val validSlides: ArrayList<Station.Feature.HeroSlide> = when (heroState) {
            // Keeps nothing, so needsDefaultSlide sees an empty list and the result is the default
            // slide alone.
            MetaDataState.STATE_UNKNOWN -> { ArrayList() }
            // filterNotTo drops each slide that matches the predicate; this state removes
            // PODCASTS_THEME_1 along with the types not allowed for the feature.
            MetaDataState.STATE_ONE -> { heroSlides.filterNotTo(ArrayList()) { it.type == PODCASTS_THEME_1 || !isHeroTypeForFeature(it.type, homeFeatureType) } }
            MetaDataState.STATE_TWO -> { heroSlides.filterNotTo(ArrayList()) { it.type == PODCASTS_THEME_1 || it.type == SCHEDULE_THEME_1 || !isHeroTypeForFeature(it.type, homeFeatureType) } }
            MetaDataState.STATE_THREE -> { heroSlides.filterNotTo(ArrayList()) { it.type == PODCASTS_THEME_1 || it.type == TRACKS_THEME_1 || !isHeroTypeForFeature(it.type, homeFeatureType) } }
            // The strictest state, which also removes NOW_PLAYING_THEME_2; under HOME,
            // [NOW_PLAYING_THEME_2, IMAGE_THEME_1] keeps only IMAGE_THEME_1.
            MetaDataState.STATE_FOUR -> { heroSlides.filterNotTo(ArrayList()) { it.type == PODCASTS_THEME_1 || it.type == SCHEDULE_THEME_1 || it.type == TRACKS_THEME_1 || it.type == NOW_PLAYING_THEME_2 || !isHeroTypeForFeature(it.type, homeFeatureType) } }
            // STATE_FIVE and STATE_SIX keep podcast slides but drop the schedule and tracks
            // slides.
            MetaDataState.STATE_FIVE -> { heroSlides.filterNotTo(ArrayList()) { it.type == SCHEDULE_THEME_1 || it.type == TRACKS_THEME_1 || !isHeroTypeForFeature(it.type, homeFeatureType) } }
            MetaDataState.STATE_SIX -> { heroSlides.filterNotTo(ArrayList()) { it.type == SCHEDULE_THEME_1 || it.type == TRACKS_THEME_1 || !isHeroTypeForFeature(it.type, homeFeatureType) } }
        }

        // Add the default slide when no valid slides remain, or when the
        // station metadata slides have all been filtered out
        if (needsDefaultSlide(homeFeatureType, validSlides, heroSlides)) {
            // The theme is chosen from the unfiltered input, so a NOW_PLAYING_THEME_2 slide that
            // STATE_FOUR removed still makes the default slide DEFAULT_THEME_2.
            val defaultSlide: HeroSlide = HeroSlide()
            if (containsNowPlayingTheme2(heroSlides)) {
                defaultSlide.type = DEFAULT_THEME_2
                defaultSlide.url = getDefaultHeroImage(DEFAULT_THEME_2)
            } else {
                defaultSlide.type = DEFAULT_THEME_1
                defaultSlide.url = getDefaultHeroImage(DEFAULT_THEME_1)
            }
            // Inserting at index 0 puts the default slide ahead of the surviving slides.
            validSlides.add(0, defaultSlide)
        }



        return validSlides
    }

    /**
     * Computes from currentMetaDataState at once instead of waiting for the next observer
     * callback.
     */
    private fun refreshHeroSlides(){
        heroSlides.value = filterValidSlides(currentMetaDataState, currentStationHomeHeroSlides.orEmpty())
    }

    /**
     * Returns true when nothing survived. For HOME2 that is the only case. Otherwise it also
     * returns true when the unfiltered slides held at least one type in stationMetadataHeroTypes
     * and none survived, so a station metadata slide removed by the state gets replaced even while
     * an image slide remains. The parameter defaultHeroSlides receives the unfiltered station
     * slides.
     */
    private fun needsDefaultSlide(
        homeFeatureType: FeatureType,
        validHeroSlides: List<Station.Feature.HeroSlide>,
        defaultHeroSlides: List<Station.Feature.HeroSlide>
    ): Boolean {
        return if (validHeroSlides.isEmpty()) {
            true
        } else if (homeFeatureType == FeatureType.HOME2) {
            false
        } else {
            var defaultSlidesHaveStationMetaData = false
            for (defaultSlide in defaultHeroSlides) {
                if (defaultSlide.type in stationMetadataHeroTypes) {
                    defaultSlidesHaveStationMetaData = true
                }
            }

            var validSlidesHaveStationMetaData = false
            for (validSlide in validHeroSlides) {
                if (validSlide.type in stationMetadataHeroTypes) {
                    validSlidesHaveStationMetaData = true
                }
            }

            defaultSlidesHaveStationMetaData && !validSlidesHaveStationMetaData

        }
    }

    /**
     * Scans the list in order, returns true at the first NOW_PLAYING_THEME_2 slide and returns
     * false for an empty list.
     */
    private fun containsNowPlayingTheme2(heroSlides: List<Station.Feature.HeroSlide>): Boolean {
        for (heroSlide in heroSlides) {
            if (heroSlide.type == NOW_PLAYING_THEME_2) return true
        }
        return false
    }

    /**
     * A null hero type is in neither list, so untyped slides are dropped; any feature type other
     * than HOME or HOME2 rejects every slide, which leaves only the default slide.
     */
    private fun isHeroTypeForFeature(
        heroType: HeroType?,
        homeFeatureType: FeatureType
    ): Boolean {
        return when (homeFeatureType) {
            FeatureType.HOME -> {
                homeHeroTypes.contains(heroType)
            }
            FeatureType.HOME2 -> {
                homeTwoHeroTypes.contains(heroType);
            }
            else -> {
                false
            }
        }
    }

    /**
     * Removes only the metadata observer, so heroSlides keeps its last value and its own observers
     * stay registered.
     */
    fun clearDown(){
        stopObservingHeroState(heroStateObserver);
    }

    /**
     * Returns the label for the call action on a Hero Slide
     *
     * If ad actions are supported by this slide and the current track contains a
     * telephone link description then use this. Otherwise default to the 'call studio'
     * resource string
     *
     * @return the hero slide label
     */
    fun getCallActionTitle(heroSlide: HeroSlide?): String {
        // When ad actions apply but the track has no TEL description, this returns an empty string
        // rather than the call studio label.
        return if (isAdActionsSupported(
                heroSlide,
                getCurrentNowPlaying()
            )
        ) {
            getCurrentNowPlaying()?.getLinkDescriptionForType(TrackType.LinkType.TEL) ?: ""
        } else {
            strings.options_menu_call_studio ?: ""
        }
    }

    /**
     * Returns the label for the email action on a Hero Slide
     *
     * If ad actions are supported by this slide and the current track contains an
     * email link description then use this. Otherwise default to the 'email'
     * resource string
     *
     * @return the hero slide label
     */
    fun getEmailActionTitle(heroSlide: HeroSlide?): String {
        return if (isAdActionsSupported(
                heroSlide,
                getCurrentNowPlaying()
            )
        ) {
            // As with the call label, a track without an EMAIL description gives an empty string
            // instead of the email label.
            getCurrentNowPlaying()?.getLinkDescriptionForType(TrackType.LinkType.EMAIL) ?: ""
        } else {
            strings.options_menu_email ?: ""
        }
    }

    /**
     * Returns a {@link ShareIntentSender} configured for email sharing for a given {@link HeroSlide}
     *
     * If ad actions are supported on this slide and the current track list contains an
     * email link url then use this. Otherwise set up to send email to the station's
     * configured email address
     *
     * @param heroSlide the {@link HeroSlide} to build the {@link ShareIntentSender} for
     *
     * @return an {@link ShareIntentSender} ready to start, or null
     */
    fun getEmailForSlide(heroSlide: HeroSlide?): ShareIntentSender? {
        // A track without an email URL falls through to the station email, but an exception while
        // building the sender returns null without that fallback.
        if (isAdActionsSupported(heroSlide, getCurrentNowPlaying())) {
            val emailURI: String? = getCurrentNowPlaying()?.getLinkUrlForType(TrackType.LinkType.EMAIL)
            if (emailURI != null) {
                try {
                    val uri = Uri.parse(emailURI)
                    return ShareIntentSender(uri)
                } catch (e: Exception) {
                    warning(emailURI, e, "Error sending email")
                    return null
                }
            }
        }
        // Wraps the station email in a one-element array and gives null when the station has no
        // email.
        return getCurrentStationEmail()?.let { ShareIntentSender(arrayOf(it)) }
    }

    /**
     * Returns the mutable LiveData itself, so any caller can also set its value.
     */
    fun getHeroSlides(): MutableLiveData<List<Station.Feature.HeroSlide>> {
        return heroSlides
    }

    /**
     * Works the same way as getEmailForSlide: the spot track's TEL URL is parsed as a Uri, and
     * otherwise the station telephone value is passed to PhoneIntentSender, or null when there is
     * none.
     */
    fun getPhoneNumberForSlide(heroSlide: HeroSlide?): PhoneIntentSender? {
        if (isAdActionsSupported(heroSlide, getCurrentNowPlaying())) {
            val phoneNumberURI: String? =
                getCurrentNowPlaying()?.getLinkUrlForType(TrackType.LinkType.TEL)
            if (phoneNumberURI != null) {
                try {
                    val uri = Uri.parse(phoneNumberURI)
                    return PhoneIntentSender(uri)
                } catch (e: Exception) {
                    warning(phoneNumberURI, e, "Error invoking dialer")
                    return null
                }
            }
        }
        return getCurrentStationTelephone()?.let { PhoneIntentSender(it) }
    }

    /**
     * Uses the track's SMS link description when ad actions apply and the localized SMS string
     * otherwise, and gives an empty string if the chosen value is missing.
     */
    fun getSmsActionTitle(heroSlide: HeroSlide?): String {
        return if (isAdActionsSupported(
                heroSlide,
                getCurrentNowPlaying()
            )
        ) {
            getCurrentNowPlaying()?.getLinkDescriptionForType(TrackType.LinkType.SMS) ?: ""
        } else {
            strings.options_menu_sms ?: ""
        }
    }

    /**
     * Uses PhoneIntentSender for SMS as well, built from the spot track's SMS URL or else from the
     * station SMS number.
     */
    fun getSmsNumberForSlide(heroSlide: HeroSlide?): PhoneIntentSender? {
        if (isAdActionsSupported(heroSlide, getCurrentNowPlaying())) {
            val smsURI = getCurrentNowPlaying()?.getLinkUrlForType(TrackType.LinkType.SMS)
            if (smsURI != null) {
                try {
                    val uri = Uri.parse(smsURI)
                    return PhoneIntentSender(uri)
                } catch (e: Exception) {
                    warning(smsURI, e, "Error invoking messaging app")
                    return null
                }
            }
        }
        return getCurrentStationSMSNumber()?.let { PhoneIntentSender(it) }
    }

    /**
     * The type is set first so that the first list and later observer callbacks use it, and the
     * list is published before observing so subscribers get a value at once; a station without a
     * home feature falls back to HOME.
     */
    fun init() {
        homeFeatureType = getCurrentStationHomeFeature()?.type ?: FeatureType.HOME
        refreshHeroSlides()
        startObservingHeroState(heroStateObserver)
    }

    /**
     * Returns {@code true} if the supplied HeroSlide and the current track have
     * the correct type and trackType to make ad actions available
     *
     * @param heroSlide the {@link HeroSlide}
     * @param currentNowPlaying the currently playing {@link NowPlaying}
     *
     * @return {@code true} if ad actions are supported
     */
    fun isAdActionsSupported(
        heroSlide: HeroSlide?,
        currentNowPlaying: NowPlaying?
    ) = (heroSlide?.type == NOW_PLAYING_THEME_2 && currentNowPlaying?.trackType == "spot")

    /**
     * Recomputes the slides for the new station but keeps the stored home feature type, so a
     * station whose home feature differs needs setHomeFeatureType.
     */
    fun onSwitchStation() {
        refreshHeroSlides()
    }

    /**
     * Stores the type and then runs the same computation as refreshHeroSlides.
     */
    fun setHomeFeatureType(homeFeatureType: FeatureType) {
        this.homeFeatureType = homeFeatureType;
        this.heroSlides.value = filterValidSlides(currentMetaDataState, currentStationHomeHeroSlides.orEmpty())
    }

    /**
     * observeForever has no lifecycle owner, so the observer stays until stopObservingHeroSlides
     * and receives the current list at once if one is set.
     */
    fun startObservingHeroSlides(observer: Observer<List<Station.Feature.HeroSlide>>) {
        heroSlides.observeForever(observer);
    }

    /**
     * Must receive the same observer instance that was passed to startObservingHeroSlides.
     */
    fun stopObservingHeroSlides(observer: Observer<List<Station.Feature.HeroSlide>>) {
        heroSlides.removeObserver(observer);
    }
}
