package com.renvolia.templateapp.view.view

import app.base4.TransitionPairsProvider
import app.resource.Disposable
import com.renvolia.templateapp.core.playbar.PlayBarItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.viewmodel.adapter.playbar.PlayBarItemVM

/**
 * What PhoneAndTabletPlayBarVM hears from its play bar carousel: a card to expand, a station to
 * switch to, the carousel itself once laid out, and the item it has scrolled to.
 */
interface PlayBarCarouselCallback {
    fun expandCard(vm: PlayBarItemVM)
    fun switchStation(station: Startup.Station, transitionPairProvider: TransitionPairsProvider?)
    fun acquire(disposer: Disposable)
    fun onPlayBarCarouselInit(playBarCarouselType: PlayBarCarousel)
    fun onScrolledTo(playBarItem: PlayBarItem)
}
