package app.youtube

import com.renvolia.templateapp.utils.PageIndexer

/**
 * Host of a YouTube detail page (the YouTube activity): gives the page indexer and turns the
 * screen for full-screen video. The host is not the detail page's parent fragment, so by default
 * it never reports a page as the current one.
 */
interface YouTubeDetailListener : DetailFragmentHost {
    val pageIndexer: PageIndexer?

    fun onFullScreen(isFullScreen: Boolean)

    fun setOrientationPortrait()

    fun setOrientationLandscape()

    override fun isCurrentDetailFragment(fragment: YouTubeDetailFragment): Boolean = false
}
