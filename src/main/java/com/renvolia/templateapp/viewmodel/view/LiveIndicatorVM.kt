/*
 * View model that shows a live indicator while the player's current source is of type IP_OD, and
 * lets the user jump back to the current station. init seeds visibility from the current source
 * and registers as a listener. Each source change updates visibility, and onCleared unregisters.
 */
package com.renvolia.templateapp.viewmodel.view

import rk.PlaybackService as PlayableService
import rk.ServiceSourceListener as ServiceChangeListener
import rk.PlaySource as SourceChange

import androidx.lifecycle.MutableLiveData

import base.BaseViewModel
import com.renvolia.framework.base.player.AIMPlayer
import com.renvolia.framework.base.player.SourceType
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import app.color.PrimaryColor as ThemeColor

class LiveIndicatorVM : BaseViewModel<LiveIndicatorVM.LiveIndicatorView>(), ServiceChangeListener {

    interface LiveIndicatorView : BaseViewModel.BaseViewI<LiveIndicatorVM> {
        override fun bindData(vm: LiveIndicatorVM) {}

        fun switchToLiveSelected()
    }

    lateinit var player: AIMPlayer<*>
    lateinit var strings: Languages.Language.Strings
    lateinit var primaryColor: ThemeColor
    val visible = MutableLiveData<Boolean>(false)

    /**
     * player must be assigned before this runs; a null current source gives false.
     */
    fun init() {
        visible.value = player.currentSource?.sourceType == SourceType.IP_OD
        player.addServiceChangeListener(this)
    }

    override fun onServiceChanged(to: PlayableService?) {}
    override fun onSourceChanged(to: SourceChange?) {
        // postValue can be called off the main thread; observers get the value later on the main
        // thread.
        visible.postValue(to?.sourceType == SourceType.IP_OD)
    }

    override fun onCleared() {
        super.onCleared()
        player.removeServiceChangeListener(this)
    }

    /**
     * Replays the current station if there is one, but the view is notified either way.
     */
    fun switchToLive() {
        TemplateAppCore.currentStation?.play()
        view?.switchToLiveSelected()
    }
}
