package com.renvolia.templateapp.view.fragment.youtube.youtubedetail

/**
 * A parent fragment of YouTube detail pages (the detail pager); a page asks it whether it is the
 * page shown now.
 */
interface YouTubeDetailListener {
    fun isCurrentDetailFragment(fragment: YouTubeDetailFragment): Boolean
}
