package com.renvolia.templateapp.utils

import app.base4.TransitionPairsProvider
import app.ui2.AppNavigator
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.youtube.YouTubeFeedRepo
import com.renvolia.templateapp.core.youtube.YouTubeItem

/**
 * Page indexer of the YouTube screen; a video's detail is shown at its position in the feed's
 * sorted list, which is the list the detail pager pages through.
 */
object YouTubePageIndexer : PageIndexer {

    override var pageIndex: AppNavigator? = null
    override var currentPage: PageIndexer.Page? = null
    override var currentFeature: Startup.Station.Feature? = null
    override var currentFeed: Startup.Station.Feed? = null
    override val pageChangeListeners = arrayListOf<PageIndexer.PageChangeListener>()

    override fun <ContentType> showPageFor(
        page: PageIndexer.Page,
        feature: Startup.Station.Feature?,
        feed: Startup.Station.Feed?,
        content: ContentType?,
        transitionPairProvider: TransitionPairsProvider?
    ) {
        when (page) {
            PageIndexer.Page.YOU_TUBE_ITEM_DETAIL -> {
                if (content is YouTubeItem) {
                    val index = feed?.id?.let { id ->
                        YouTubeFeedRepo.getSortedYouTubeItemsFor(id)?.value?.indexOf(content)
                    } ?: -1
                    pageIndex?.showYouTubeDetailPage(feature?.id, feed?.id, index)
                }
            }
            else -> {}
        }
    }

}
