/*
 * View model for the video screen that, once a view is attached, hands that view to a lazily
 * created wearable child model and then binds itself to it.
 */
package com.renvolia.templateapp.viewmodel.activity.video

import base.BaseViewModel
import station.StationChangeListener
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.viewmodel.activity.video.VideoActivityVM.VideoView
import wearable.WearableVM

class VideoActivityVM : BaseViewModel<VideoView>() {

    val wearableVM: WearableVM by ChildAIMViewModelLazy(this, WearableVM::class)

    interface VideoView : BaseViewModel.BaseViewI<VideoActivityVM>, StationChangeListener

    fun init() {
        wearableVM.init(view)
        view?.bindData(this)
    }

}
