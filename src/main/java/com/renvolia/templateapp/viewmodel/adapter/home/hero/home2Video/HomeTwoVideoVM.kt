/*
 * Drives a home hero slide that plays video, exposing now-playing text and artwork as LiveData for
 * a bound view. init stores the slide, fills the bindings from the current metadata state, then
 * registers an observer so later state changes rerun refresh. refresh chooses the text source by
 * state: track title and artist, the player service title, or the current show title, and hides
 * the text for other known states. The title and artist it chose are cached so
 * getNowPlayingMetadata can pass them to an action sheet, and onCleared removes the observer.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.hero.home2Video

import base.BaseViewModel
import app.actionsheet.BannerContent as ActionSheetMetadata
import base.BaseViewModel as ViewModelBase

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import com.renvolia.framework.player.Player
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.metadata.MetaDataRepo
import com.renvolia.templateapp.core.metadata.MetaDataState
import com.renvolia.templateapp.core.schedule.ScheduleFeedRepo
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.core.tracks.TracksFeedRepo
import com.renvolia.templateapp.view.view.OptionType

class HomeTwoVideoVM :
    ViewModelBase<HomeTwoVideoVM.View2>() {

    /**
     * Callbacks the view implements; bindData has an empty default body, so implementers only need
     * to supply the two actions.
     */
    interface View2 : BaseViewModel.BaseViewI<HomeTwoVideoVM> {


        override fun bindData(vm: HomeTwoVideoVM) {
        }

        fun startVideoPlayback(slide: Startup.Station.Feature.HeroSlide)
        fun onOptionSelected(type: OptionType)
    }

    var slide: Startup.Station.Feature.HeroSlide? = null

    /**
     * Cached by refresh so getNowPlayingMetadata returns the same text the view shows; the artist
     * stays null for states that carry none.
     */
    private var trackTitle: String? = null
    private var trackArtist: String? = null

    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style

    private var heroState = MetaDataState.STATE_UNKNOWN

    // bindable
    val nowPlayingTxtVisible = MutableLiveData<Boolean>()
    val nowPlayingTitle = MutableLiveData<String>()
    val heroArtUrl = MutableLiveData<String>()
    val heroArtErrorUrl = MutableLiveData<String>()
    val descriptionAvailable = MutableLiveData<Boolean>()

    // metadata hero state observer
    private val onHeroStateChanged = Observer<MetaDataState> { heroState ->
        this.heroState = heroState
        refresh(heroState)
    }

    private fun refresh(heroState: MetaDataState) {

        // An unknown state leaves every binding and cached value as the previous call set it.
        if (heroState == MetaDataState.STATE_UNKNOWN) return

        val show = ScheduleFeedRepo.getCurrentShow()
        val nowPlaying = TracksFeedRepo.getCurrentNowPlaying()
        val nowPlayingService = Player.currentService

        // description is available when the app config provides one for this state
        descriptionAvailable.value =
            TemplateAppCore.getHeroSlideDescription(heroState).isNullOrEmpty().not()

        when (heroState) {

            // track title and artist
            MetaDataState.STATE_ONE, MetaDataState.STATE_TWO -> {
                nowPlayingTxtVisible.value = true
                trackTitle = nowPlaying?.trackTitle
                trackArtist = nowPlaying?.trackArtist
                // For a track titled Song by the artist Band, this gives Song - Band.
                nowPlayingTitle.value = "${trackTitle} - ${trackArtist}"
            }

            // title of the current player service
            MetaDataState.STATE_FIVE, MetaDataState.STATE_SIX -> {
                nowPlayingTxtVisible.value = true
                trackTitle = nowPlayingService?.title
                trackArtist = null
                nowPlayingTitle.value = trackTitle
            }

            // title of the current show
            MetaDataState.STATE_THREE -> {
                nowPlayingTxtVisible.value = true
                trackTitle = show?.title
                trackArtist = null
                nowPlayingTitle.value = trackTitle
            }

            else -> {
                // hide all of the now playing info
                nowPlayingTxtVisible.value = false
                trackTitle = null
                trackArtist = null
                nowPlayingTitle.value = null
            }
        }
    }

    fun getNowPlayingMetadata(): ActionSheetMetadata {
        // Built from whatever init and refresh last stored; a null title or artist becomes an
        // empty string, and the third field is always null.
        return ActionSheetMetadata(
            heroArtUrl.value,
            heroArtErrorUrl.value,
            null,
            trackTitle ?: "",
            trackArtist ?: ""
        )
    }

    fun init(slide: Startup.Station.Feature.HeroSlide) {
        this.slide = slide
        heroArtUrl.value = slide.url
        // Refreshing before registering fills the bindings from the state already held, rather
        // than leaving them empty until the next change arrives.
        refresh(MetaDataRepo.currentMetaDataState)
        MetaDataRepo.startObservingHeroState(onHeroStateChanged)
    }

    public override fun onCleared() {
        super.onCleared()
        // Passes the same observer instance that init registered, so the repo can match it for
        // removal.
        MetaDataRepo.stopObservingHeroState(onHeroStateChanged)
    }

    fun startVideoPlayback() {
        // Does nothing until init has set a slide, or while no view is attached.
        this.slide?.let { slide ->
            view?.startVideoPlayback(slide)
        }
    }
}
