package com.renvolia.templateapp.viewmodel.view

import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.model.home.hero.HomeHeroRepo

/**
 * Callback that, on each run, looks up the slide's email address and has the view model's view
 * email it.
 */
class HeroEmailStationAction(private val slide: Startup.Station.Feature.HeroSlide?, private val vm: HomeHeroVM) : () -> Unit {
    override fun invoke() {
        HomeHeroRepo.getEmailForSlide(slide)?.let { vm.view?.emailStation(it) }
    }
}
