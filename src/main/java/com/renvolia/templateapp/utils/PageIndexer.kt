/*
 * Tracks which page, feature and feed the app is showing, and tells registered listeners when that
 * changes. Implementers supply the navigator, the listener list and the three current-state
 * properties. The interface's default methods manage them: init seeds the state,
 * setPageAndNotifyListeners records a change and notifies, and cleanUp detaches everything.
 * Rendering is left to the abstract generic showPageFor.
 */
package com.renvolia.templateapp.utils

import com.renvolia.templateapp.core.analytics.AnalyticsRepo
import com.renvolia.templateapp.core.startup.Startup
import app.base4.TransitionPairsProvider
import app.ui2.AppNavigator

interface PageIndexer {

    enum class Page(val value: Int) {

        HOME(0),
        TRACKS(1),
        SCHEDULE(2),
        SCHEDULE_DETAIL(3),
        SOCIAL(4),
        NOT_DEFINED(5),
        ON_DEMAND_CHANNELS(6),
        ON_DEMAND(7),
        ON_DEMAND_DOWNLOADS(8),
        ON_DEMAND_SEARCH(9),
        NEWS_FEEDS(10),
        NEWS_ITEM_DETAIL(11),
        NEWS_SEARCH(12),
        WEB(13),
        CONTACTS(14),
        FREQUENCIES(15),
        ALARM(16),
        ALARM_DAYS(17),
        YOU_TUBE_FEEDS(18),
        YOU_TUBE_ITEM_DETAIL(19),
        OTHER_APPS(20),
        RECORD_MESSAGE(21),
        SLEEP_TIMER(22),
        STATION_CHANGE(23),
        STATIONS(23),
        HOME2(24),
        HOME2PAGER(25),
        CATEGORY_SETTINGS(26),
        AREA_SETTINGS(27),
        FAVOURITE_TRACKS(28),
        SETTINGS(29),
        CMP_PREFERENCES(30),
        DEFAULT_STATION_SETTINGS(31),
        SEARCH(32),
        WEB_DETAIL(33),
        ON_DEMAND_DETAIL(34);

        companion object {

            /**
             * Returns the first entry whose value matches, or null when none does, e.g.
             * fromInt(99) gives null.
             */
            fun fromInt(value: Int) = Page.values().find { it.value == value }
        }
    }

    interface PageChangeListener {

        fun onPageChanged(page: PageIndexer.Page, feature: Startup.Station.Feature?, feed: Startup.Station.Feed?)
    }

    private fun notifyListeners(page: Page, feature: Startup.Station.Feature?, feed: Startup.Station.Feed?) {
        // Listeners are called in the order they were added, on the caller's thread.
        pageChangeListeners.forEach {
            it.onPageChanged(page, feature, feed)
        }
    }

    var pageIndex: AppNavigator?
    val pageChangeListeners: ArrayList<PageChangeListener>

    var currentPage: Page?
    var currentFeature: Startup.Station.Feature?
    var currentFeed: Startup.Station.Feed?

    fun init(
        pageIndex: AppNavigator?,
        initialPage: Page = Page.NOT_DEFINED,
        initialFeature: Startup.Station.Feature? = null,
        initialFeed: Startup.Station.Feed? = null
    ) {
        this.pageIndex = pageIndex
        // Seeding state here does not notify listeners or update AnalyticsRepo.
        currentPage = initialPage
        currentFeature = initialFeature
        currentFeed = initialFeed
    }

    fun addPageChangeListener(listener: PageChangeListener) {
        // A listener added twice is stored once, so it gets one callback per change.
        if (!pageChangeListeners.contains(listener)) {
            pageChangeListeners.add(listener)
        }
    }

    fun cleanUp() {
        // Only the navigator and listeners are cleared; currentPage, currentFeature and
        // currentFeed keep their last values.
        pageIndex = null
        pageChangeListeners.clear()
    }

    fun <ContentType> showPageFor(
        page: Page = Page.NOT_DEFINED,
        feature: Startup.Station.Feature? = null,
        feed: Startup.Station.Feed? = null,
        content: ContentType? = null,
        transitionPairProvider: TransitionPairsProvider? = null
    )

    fun removePageChangeListener(listener: PageChangeListener) {
        // Removing a listener that was never added does nothing.
        pageChangeListeners.remove(listener)
    }

    fun setPageAndNotifyListeners(page: Page, feature: Startup.Station.Feature? = null, feed: Startup.Station.Feed? = null) {
        currentPage = page
        currentFeature = feature
        currentFeed = feed
        // Analytics is updated before listeners run, so anything they trigger sees the new feature
        // and feed.
        AnalyticsRepo.currentFeature = currentFeature
        AnalyticsRepo.currentFeed = currentFeed
        notifyListeners(page, feature, feed)
    }

    fun showPageFor(
        page: Page = Page.NOT_DEFINED,
        feature: Startup.Station.Feature? = null,
        feed: Startup.Station.Feed? = null
    ) {
        // Any? fixes the type parameter, since a null content argument gives the compiler nothing
        // to infer it from.
        showPageFor<Any?>(page, feature, feed, null, null)
    }
}
