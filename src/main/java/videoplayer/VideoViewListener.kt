/*
 * Callbacks a player view sends for clicks, initialisation and full-screen changes.
 */
package videoplayer

interface VideoViewListener {

    fun onVideoViewClicked ()

    fun onVideoViewInit ()
    fun onFullScreenSelected(isFullScreen: Boolean)
}
