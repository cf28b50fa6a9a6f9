package app.youtube

/**
 * Parent of YouTube detail pages that knows which page is on screen.
 */
interface DetailFragmentHost {
    fun isCurrentDetailFragment(fragment: YouTubeDetailFragment): Boolean
}
