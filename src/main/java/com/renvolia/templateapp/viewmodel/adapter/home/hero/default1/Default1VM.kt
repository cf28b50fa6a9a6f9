/*
 * Presents the first default hero slide. init copies the slide's background URL and looks up a
 * default hero image resource for the current station. It then registers for hero metadata state
 * updates, and onCleared unregisters them. Each state change re-derives descriptionAvailable from
 * the core's hero slide description. The more-options action forwards the stored slide to the
 * view.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.hero.default1

import base.BaseViewModel
import app.color.HeroIconColor as IconColor
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.metadata.MetaDataRepo
import com.renvolia.templateapp.core.metadata.MetaDataState
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.view.view.OptionType
import app.artwork.StationDefaultHeroImage as HeroResourceLookup

class Default1VM(heroIconColor: IconColor) : BaseViewModel<Default1VM.Default1View>() {

    // region vars

    private var heroSlide: Startup.Station.Feature.HeroSlide? = null

    // endregion

    // region observables 

    lateinit var strings: Languages.Language.Strings

    var heroBackgroundUrl: String? = null
    /**
     * Fixed at construction from the constructor argument and not recalculated anywhere in this
     * class.
     */
    var heroIconColor: IconColor = heroIconColor
    var defaultHeroImageRes: Int? = null
    val descriptionAvailable = MutableLiveData<Boolean>()

    // endregion

    // region init

    fun init(slide: Startup.Station.Feature.HeroSlide) {

        heroSlide = slide

        slide.url.let { url ->
            heroBackgroundUrl = url
        }

        // get station
        val stationId = TemplateAppCore.getCurrentStation()?.stationId

        // With no current station the default image resource is left unset, so it stays null after
        // a first init.
        if (stationId != null) {
            defaultHeroImageRes = HeroResourceLookup(stationId, Startup.HeroType.DEFAULT_THEME_1).resourceId
        }

        // Until the first state arrives through this observer, descriptionAvailable has no value,
        // because init does not call refresh itself.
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

    private fun onHeroStateChanged(context: Default1VM, heroState: MetaDataState) {
        refresh(heroState)
    }

    private fun refresh(heroState: MetaDataState) {
        // A null or empty description both yield false; for example, an empty string gives false
        // and any non-empty text gives true.
        TemplateAppCore.getHeroSlideDescription(heroState).let { description ->
            descriptionAvailable.value = !description.isNullOrEmpty()
        }
    }

    // endregion

    // region actions

    fun onMoreOptionSelected() {
        // Passes null if init has not run yet.
        view?.onOptionSelected(OptionType.MORE, heroSlide)
    }

    // endregion

    interface Default1View : BaseViewModel.BaseViewI<Default1VM> {

        override fun bindData(vm: Default1VM) {}

        fun onOptionSelected(type: OptionType, slide: Startup.Station.Feature.HeroSlide?)
    }

}
