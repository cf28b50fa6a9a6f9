/*
 * Callback that, on each run, looks up the slide's phone number and has the view model's view call
 * it; null skips.
 */
package com.renvolia.templateapp.viewmodel.view

import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.model.home.hero.HomeHeroRepo

class HeroCallStationAction(private val slide: Startup.Station.Feature.HeroSlide?, private val vm: HomeHeroVM) : () -> Unit {
    override fun invoke() {
        HomeHeroRepo.getPhoneNumberForSlide(slide)?.let { vm.view?.callStation(it) }
    }
}
