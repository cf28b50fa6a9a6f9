/*
 * Stores the hero slide passed to init and exposes its url as the background image url; the view's
 * default bindData does nothing.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.hero.image1

import base.BaseViewModel
import androidx.lifecycle.ViewModel
import com.renvolia.templateapp.core.startup.Startup

class Image1VM : BaseViewModel<Image1VM.Image1View>() {

    interface Image1View : BaseViewModel.BaseViewI<Image1VM> {


        override fun bindData(vm: Image1VM) {}
    }

    private var heroSlide: Startup.Station.Feature.HeroSlide? = null

    var heroBackgroundUrl: String? = null

    /**
     * Until this runs, heroBackgroundUrl stays null, so callers must call init before reading it.
     */
    fun init(slide: Startup.Station.Feature.HeroSlide) {
        heroSlide = slide

        // hero url
        heroBackgroundUrl = slide.url
    }

    override fun onCleared() {
        super.onCleared()
    }

}
