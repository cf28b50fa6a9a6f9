package com.renvolia.templateapp.utils

import app.base4.TransitionPairsProvider
import app.ui2.AppNavigator
import com.renvolia.templateapp.core.startup.Startup

/**
 * Page indexer of the web view screen; its toolbar listens to it for page changes. The screen
 * opens no further pages of its own.
 */
object WebViewPageIndexer : PageIndexer {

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
    }

}
