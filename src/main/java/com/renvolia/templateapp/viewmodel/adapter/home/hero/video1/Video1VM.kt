/*
 * Holds a hero video slide: init records it and publishes its url as the hero art, and
 * startVideoPlayback hands the stored slide to the view to play.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.hero.video1

import base.BaseViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renvolia.templateapp.core.languages.Languages.Language
import com.renvolia.templateapp.core.startup.Startup.Station.Feature.HeroSlide

class Video1VM : BaseViewModel<Video1VM.View2>() {

    var slide: HeroSlide? = null

    lateinit var strings: Language.Strings


    val heroArtUrl = MutableLiveData<String?>()

    fun init(slide: HeroSlide) {
        this.slide = slide
        heroArtUrl.value = slide.url
    }


    override fun onCleared() {
        super.onCleared()
    }

    fun startVideoPlayback() {
        // Does nothing before init has stored a slide or while no view is attached.
        slide?.also { view?.startVideoPlayback(it) }
    }

    interface View2 : BaseViewModel.BaseViewI<Video1VM> {        override fun bindData(vm: Video1VM) {}

        fun startVideoPlayback(slide: HeroSlide)

    }

}
