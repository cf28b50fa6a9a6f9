package app.binding.video

import app.resource.Disposable

/**
 * Listener the screens' view models implement: the video view passes its disposer and controller;
 * the view callbacks do nothing unless overridden.
 */
interface VideoViewListener : videoplayer.VideoViewListener {
    fun acquire(disposer: Disposable)
    fun setController(controller: VideoController?)
    override fun onVideoViewClicked() {}
    override fun onVideoViewInit() {}
    override fun onFullScreenSelected(isFullScreen: Boolean) {}
}
