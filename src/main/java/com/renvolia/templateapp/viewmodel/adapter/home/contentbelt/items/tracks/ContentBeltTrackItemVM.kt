/*
 * Adapts one now-playing track row for a content belt. init initialises the child TrackItemVM with
 * the theme, track, playable service and position, then makes this model the child's view. Option
 * choices from the child arrive through onOptionSelected and are passed unchanged to this model's
 * own view. strings is lateinit and never set here.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.tracks

import base.BaseViewModel

import rk.PlaybackService as PlayableService

import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.tracks.NowPlaying
import com.renvolia.templateapp.core.tracks.TrackType
import com.renvolia.templateapp.view.view.OptionType
import com.renvolia.templateapp.viewmodel.adapter.tracks.TrackItemVM

/**
 * Acts as the view of the child TrackItemVM so it receives the child's option callbacks.
 */
class ContentBeltTrackItemVM : BaseViewModel<ContentBeltTrackItemVM.TrackItemView>(), TrackItemVM.TrackItemView {

    /**
     * Extends BaseView rather than BaseViewI, so it overrides a bindData that takes a plain
     * ViewModel and adds a typed overload; both default to doing nothing.
     */
    interface TrackItemView : BaseView {
        override fun bindData(viewModel: androidx.lifecycle.ViewModel) {}
        fun bindData(vm: ContentBeltTrackItemVM) {}
        fun onOptionSelected(type: OptionType, track: TrackType)
    }

    ///////////////////////////////////////////////////////////////////////////
    // Vars
    ///////////////////////////////////////////////////////////////////////////

    lateinit var strings: Languages.Language.Strings
    val trackItemVM: TrackItemVM by ChildAIMViewModelLazy(this, TrackItemVM::class)
    
    ///////////////////////////////////////////////////////////////////////////
    // Initialise
    ///////////////////////////////////////////////////////////////////////////

    fun init(theme: Startup.LayoutType, track: NowPlaying, playableItem: PlayableService, position: Int) {
        trackItemVM.init(theme, track, playableItem, position = position)
        // The child's init runs before this model is set as its view.
        trackItemVM.setView(this)
    }

    /**
     * Does nothing beyond the base cleanup.
     */
    override fun onCleared() {
        super.onCleared()
    }

    ///////////////////////////////////////////////////////////////////////////
    // UI Callbacks
    ///////////////////////////////////////////////////////////////////////////

    override fun onOptionSelected(type: OptionType, track: TrackType) {
        // Dropped when no view is attached.
        view?.onOptionSelected(type, track)
    }
}
