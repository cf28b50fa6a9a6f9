package app.youtube2

import android.view.View

/**
 * Told when the YouTube player enters or leaves full screen; [onFullScreen] also gets the full
 * screen view, which callers may ignore.
 */
interface FullScreenListener {
    fun onFullscreen(isFullscreen: Boolean)

    fun onFullScreen(view: View) {}
}
