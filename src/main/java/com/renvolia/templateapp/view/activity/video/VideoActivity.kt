/*
 * Plays a video full screen. A navigator shows one VideoFragment in the frame container, built
 * from the intent's url, title, image and autoplay extras. Once base setup allows it, a
 * VideoActivityVM is attached as the view model and initialised.
 */
package com.renvolia.templateapp.view.activity.video

import android.os.Bundle
import com.renvolia.framework.fragments.MultiStackNavigator
import com.renvolia.framework.fragments.multiStackNavigationController
import com.renvolia.templateapp.core.ActivityViewModelLazy
import app.databinding2.VideoActivityBinding
import app.resources4.LayoutIds
import app.resources4.ViewIds
import app.video.hilt.VideoFragment
import com.renvolia.templateapp.viewmodel.activity.video.VideoActivityVM as VideoViewModel
import app.binding.setFullScreen
import app.binding.ViewBindingDelegate

class VideoActivity : VideoBaseActivity(), VideoViewModel.VideoView {

    companion object {
        const val EXTRA_VIDEO_URL = "video_url"
        const val EXTRA_TITLE = "title"
        const val EXTRA_IMAGE_URL = "image_url"
        const val EXTRA_AUTOPLAY = "autoplay"
    }

    private val viewModel: VideoViewModel by ActivityViewModelLazy(this, VideoViewModel::class, null) {
        defaultViewModelProviderFactory
    }


    private val navigatorLazy = multiStackNavigationController(1, ViewIds.frameContainer) {
        // Autoplay only when there are no extras at all; a missing key in present extras reads as false
        VideoFragment.newInstance(
            intent.extras?.getString(EXTRA_VIDEO_URL),
            intent.extras?.getString(EXTRA_TITLE),
            intent.extras?.getString(EXTRA_IMAGE_URL),
            intent.extras?.getBoolean(EXTRA_AUTOPLAY) ?: true
        )
    }

    /**
     * Goes through navigatorLazy on each access, so the navigator and its fragment are created on
     * the first read.
     */
    override val multiStackNavigator: MultiStackNavigator get() = navigatorLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When this returns early, full-screen mode and the view model setup are both skipped.
        if (isCoreUninitialised()) return
        setFullScreen()
        viewModel.setView(this)
        viewModel.init()
    }


    /**
     * The binding is read only through this delegate, in bindData, to hand the view model to the
     * layout.
     */
    private val binding by ViewBindingDelegate<VideoActivityBinding>(LayoutIds.activity_video)

    override fun bindData(vm: VideoViewModel) {
        binding.viewModel = vm
    }
}
