/*
 * Callback that, on each run, looks up the slide's SMS number and has the view model's view text
 * it.
 */
package com.renvolia.templateapp.viewmodel.view

import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.model.home.hero.HomeHeroRepo

class HeroTextStationAction(private val slide: Startup.Station.Feature.HeroSlide?, private val vm: HomeHeroVM) : () -> Unit {
    override fun invoke() {
        HomeHeroRepo.getSmsNumberForSlide(slide)?.let { vm.view?.textStation(it) }
    }
}
