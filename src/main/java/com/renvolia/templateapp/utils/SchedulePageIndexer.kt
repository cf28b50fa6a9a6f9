package com.renvolia.templateapp.utils

import app.base4.TransitionPairsProvider
import app.ui2.AppNavigator
import com.renvolia.templateapp.core.startup.Startup

/**
 * Page indexer of the schedule screen; an episode's detail is shown from its day of the year and
 * its position in that day's list.
 */
object SchedulePageIndexer : PageIndexer {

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
            PageIndexer.Page.SCHEDULE_DETAIL -> {
                (content as? Pair<*, *>)?.let { (day, idx) ->
                    if (day is Int && idx is Int) pageIndex?.showScheduleDetailPage(day, idx)
                }
            }
            else -> {}
        }
    }

}
