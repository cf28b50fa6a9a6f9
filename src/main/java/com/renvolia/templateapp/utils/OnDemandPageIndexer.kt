/*
 * Singleton PageIndexer that maps on-demand pages to AppNavigator calls, passing the feature id
 * and, where a page needs it, the feed id or content. No branch navigates when pageIndex is null,
 * and pages outside the on-demand set are ignored. setPageAndNotifyListeners and cleanUp pass
 * straight to the interface.
 */
package com.renvolia.templateapp.utils

import app.base4.TransitionPairsProvider
import app.ui2.AppNavigator
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.startup.Startup

object OnDemandPageIndexer : PageIndexer {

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
            PageIndexer.Page.ON_DEMAND_CHANNELS -> pageIndex?.showOnDemandChannelPage(feature?.id)
            PageIndexer.Page.ON_DEMAND -> {
                // The channel page needs only the feature, but this page also needs a feed, so
                // nothing opens without one.
                if (feed != null) {
                    pageIndex?.showOnDemandPage(feature?.id, feed.id)
                }
            }
            PageIndexer.Page.ON_DEMAND_DOWNLOADS -> {
                pageIndex?.showOnDemandDownloadsPage()
            }
            PageIndexer.Page.ON_DEMAND_SEARCH -> {
                // Search needs its query passed as String content, and any other type returns
                // without navigating.
                if (!(content is String)) return
                pageIndex?.showOnDemandSearchPage(content, feature?.id)
            }
            PageIndexer.Page.ON_DEMAND_DETAIL -> {
                // After this check the smart cast lets the ODItem itself be handed to the detail
                // page.
                if (!(content is ODItem)) return
                pageIndex?.showOnDemandDetailPage(content)
            }
            else -> {}
        }
    }

    override fun setPageAndNotifyListeners(
        page: PageIndexer.Page,
        feature: Startup.Station.Feature?,
        feed: Startup.Station.Feed?
    ) {
        super.setPageAndNotifyListeners(page, feature, feed)
    }

    override fun cleanUp() {
        super.cleanUp()
    }

}
