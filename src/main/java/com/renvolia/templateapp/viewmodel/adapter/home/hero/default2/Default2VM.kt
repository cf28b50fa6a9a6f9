/*
 * Presents the second default hero slide and owns a child HomeHeroOptionsVM, acting as that
 * child's view. init wires the child to the slide and renders immediately from the repository's
 * current metadata state. It then observes later hero state changes until onCleared. Every refresh
 * recomputes the background URL, default image and child options state. It also recomputes
 * descriptionAvailable. Option selections from the child are forwarded to this view model's own
 * view without the slide.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.hero.default2

import base.BaseViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.metadata.MetaDataRepo
import com.renvolia.templateapp.core.metadata.MetaDataState
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.view.view.OptionType
import com.renvolia.templateapp.viewmodel.view.HomeHeroOptionsVM
import app.artwork.StationDefaultHeroImage as HeroResourceLookup

/**
 * Implementing HeroOptionsView lets this view model receive option callbacks from its child
 * heroOptionsVM.
 */
class Default2VM : BaseViewModel<Default2VM.Default2View>(), HomeHeroOptionsVM.HeroOptionsView {

    // region vars

    private var heroSlide: Startup.Station.Feature.HeroSlide? = null

    // endregion

    // region observables

    var heroBackgroundUrl: String? = null
    var defaultHeroImageRes: Int? = null
    private var the_metaDataState: MetaDataState = MetaDataState.STATE_UNKNOWN

    val heroOptionsVM: HomeHeroOptionsVM by ChildAIMViewModelLazy(this, HomeHeroOptionsVM::class)

    val descriptionAvailable = MutableLiveData<Boolean>()

    // endregion

    // region init

    fun init(slide: Startup.Station.Feature.HeroSlide) {

        heroSlide = slide

        // The view is attached before the child's init so that callbacks triggered during its
        // setup have a receiver.
        heroOptionsVM.setView(this)
        heroOptionsVM.init(slide)

        // Rendering from the current state first means the hero is filled in before the observer
        // delivers any change.
        refresh(MetaDataRepo.currentMetaDataState)

        MetaDataRepo.startObservingHeroState(heroStateObserver)
    }

    override fun onCleared() {
        super.onCleared()

        MetaDataRepo.stopObservingHeroState(heroStateObserver)
    }

    // endregion

    // region observers

    private val heroStateObserver = Observer<MetaDataState> { onHeroStateChanged(this, it) }

    // endregion

    // region private methods

    private fun onHeroStateChanged(context: Default2VM, heroState: MetaDataState) {
        // Records the latest observed state before re-rendering.
        the_metaDataState = heroState
        refresh(heroState)
    }

    private fun refresh(heroState: MetaDataState) {

        // The URL becomes null if no slide is stored.
        heroSlide?.url.let { url ->
            heroBackgroundUrl = url
        }

        // get station
        val stationId = TemplateAppCore.getCurrentStation()?.stationId

        if (stationId != null) {
            // Runs on every state change, so a station switch between refreshes updates the image;
            // with no station, the previous resource is kept.
            defaultHeroImageRes = HeroResourceLookup(stationId, Startup.HeroType.DEFAULT_THEME_2).resourceId
        }

        // Keeps the child options in step with the same state used for the description below.
        heroOptionsVM.refresh(heroState)

        // An empty or null description sets false, and any other text sets true.
        TemplateAppCore.getHeroSlideDescription(heroState).let { description ->
            descriptionAvailable.value = !description.isNullOrEmpty()
        }
    }

    // endregion

    override fun onOptionSelected(type: OptionType, slide: Startup.Station.Feature.HeroSlide?) {
        // The slide argument is dropped; the view receives only the option type.
        view?.onOptionSelected(type)
    }

    interface Default2View : BaseViewModel.BaseViewI<Default2VM> {

        override fun bindData(vm: Default2VM) {}

        fun onOptionSelected(type: OptionType)
    }

}
