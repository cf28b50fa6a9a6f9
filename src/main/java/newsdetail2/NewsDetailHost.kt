package newsdetail2

/**
 * Parent of news article pages that knows which page is on screen.
 */
interface NewsDetailHost {
    fun isCurrentDetailFragment(fragment: NewsDetailFragment): Boolean
}
