/*
 * Singleton PageIndexer that handles only the news item detail page, choosing between the external
 * browser and the in-app detail screen for a NewsItem. All other pages, and content that is not a
 * NewsItem, are ignored.
 */
package com.renvolia.templateapp.utils

import app.base4.TransitionPairsProvider
import app.ui2.AppNavigator
import com.renvolia.templateapp.core.news.NewsFeedRepo
import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.startup.Startup

object NewsPageIndexer : PageIndexer {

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
            PageIndexer.Page.NEWS_ITEM_DETAIL -> {
                if (content is NewsItem) {
                    if (content.shouldOpenInExternalBrowser()) {
                        // Nothing opens when the item has no link or no navigator is attached to
                        // pageIndex.
                        content.item.link?.let { pageIndex?.showInExternalBrowser(it) }
                    } else {
                        // Position of the item within its feed, -1 when it can't be found
                        var index = -1
                        // indexOf finds the item by equality in the list currently held for the
                        // feed. For example, the third item gives 2. With no feed id or no loaded
                        // items, the index stays -1, yet the detail page still opens.
                        feed?.id?.let { id ->
                            NewsFeedRepo.getNewsItemsForFeed(id)?.value?.let { items ->
                                index = items.indexOf(content)
                            }
                        }
                        pageIndex?.showNewsDetailPage(feature?.id, feed?.id, index)
                    }
                }
            }
            else -> {}
        }
    }

}
