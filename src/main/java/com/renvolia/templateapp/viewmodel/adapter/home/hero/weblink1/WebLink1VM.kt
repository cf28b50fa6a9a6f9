/*
 * Drives a web-link hero slide. init stores the slide, refreshes once from the metadata
 * repository's current state, then registers an observer so each later state change re-runs the
 * same refresh. A refresh publishes the slide url as the background, looks up a default hero image
 * for the current station and flags whether that state has a non-empty description. The observer
 * registered in init is removed in onCleared, so the two calls pair up.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.hero.weblink1

import base.BaseViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.metadata.MetaDataRepo
import com.renvolia.templateapp.core.metadata.MetaDataState
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.view.view.OptionType
import app.hero2.StationActions as WebLinkCallback
import app.artwork.StationDefaultHeroImage as HeroResourceLookup

class WebLink1VM : BaseViewModel<WebLink1VM.WebLink1VMView>() {

    var slide: Startup.Station.Feature.HeroSlide? = null

    var defaultHeroImageRes: Int? = null
    lateinit var strings: Languages.Language.Strings

    /**
     * Latest state delivered by the observer; starts as unknown, which makes refresh a no-op.
     */
    private var metaDataState: MetaDataState = MetaDataState.STATE_UNKNOWN

    val heroBackgroundUrl = MutableLiveData<String>()
    val descriptionAvailable = MutableLiveData<Boolean>()

    /**
     * Held as a field so onCleared can unregister the same instance that init registered.
     */
    private val heroObserver = Observer<MetaDataState> { onHeroStateChanged(it) }

    private fun onHeroStateChanged(heroState: MetaDataState) {
        metaDataState = heroState
        refresh(metaDataState)
    }

    private fun refresh(metaDataState: MetaDataState) {
        // Unknown state skips every update, so the LiveData keep whatever they last held, or stay
        // unset.
        if (metaDataState == MetaDataState.STATE_UNKNOWN) return

        heroBackgroundUrl.value = slide?.url

        // Without a current station id, defaultHeroImageRes keeps its previous value.
        TemplateAppCore.currentStation?.stationId?.let {
            val heroRes = HeroResourceLookup(it, Startup.HeroType.WEBLINK_THEME_1)
            defaultHeroImageRes = heroRes.resourceId
        }

        val description = TemplateAppCore.getHeroSlideDescription(metaDataState)
        // Only the emptiness of the description is published; null and "" both give false.
        descriptionAvailable.value = !(description.isNullOrEmpty())
    }

    fun handleMoreInfo(callback: WebLinkCallback) {
        // Without a link url the callback is never called; the title may still be null when
        // passed.
        slide?.linkUrl?.let{ url ->
            callback.openWebLink(url, slide?.title)
        }
    }

    fun init(slide: Startup.Station.Feature.HeroSlide) {
        this.slide = slide

        val metaDataRepo = MetaDataRepo
        // Refreshes with the repository's current state before registering the observer, so values
        // are set even before any change arrives.
        refresh(metaDataRepo.currentMetaDataState)
        metaDataRepo.startObservingHeroState(heroObserver)
    }

    public override fun onCleared() {
        super.onCleared()
        MetaDataRepo.stopObservingHeroState(heroObserver)
    }

    fun openWebLink(){
        view?.onOptionSelected(OptionType.MORE_INFO)
    }

    /**
     * bindData has an empty default, so implementers need only handle onOptionSelected.
     */
    interface WebLink1VMView : BaseViewModel.BaseViewI<WebLink1VM> {        override fun bindData(vm: WebLink1VM){}
        fun onOptionSelected(optionType: OptionType)
    }
}
