/*
 * Singleton PageIndexer that holds the navigator, the current page, feature and feed, and the
 * listeners for feed pages. Its setPageAndNotifyListeners and cleanUp overrides pass straight to
 * the interface's implementations, so state changes and listener notification follow the shared
 * rules.
 */
package com.renvolia.templateapp.utils

import app.base4.TransitionPairsProvider
import app.ui2.AppNavigator
import com.renvolia.templateapp.core.startup.Startup

object FeedPageIndexer : PageIndexer {

    override var pageIndex: AppNavigator? = null
    override var currentPage: PageIndexer.Page? = null
    override var currentFeature: Startup.Station.Feature? = null
    override var currentFeed: Startup.Station.Feed? = null
    override val pageChangeListeners = arrayListOf<PageIndexer.PageChangeListener>()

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

    override fun <ContentType> showPageFor(
        page: PageIndexer.Page,
        feature: Startup.Station.Feature?,
        feed: Startup.Station.Feed?,
        content: ContentType?,
        transitionPairProvider: TransitionPairsProvider?
    ) {
    }

}
