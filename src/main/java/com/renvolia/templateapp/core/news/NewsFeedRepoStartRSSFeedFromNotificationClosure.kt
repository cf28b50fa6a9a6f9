/*
 * Starts the news feed in the given scope and passes each emitted result to a
 * NotificationFeedCollector, which takes no titles. That collector sorts the items and reports
 * them through the callback.
 */
package com.renvolia.templateapp.core.news

import com.renvolia.templateapp.core.startup.Startup
import kotlinx.coroutines.CoroutineScope

/**
 * Starts the news feed and collects its results for a notification
 */
internal class NewsFeedRepoStartRSSFeedFromNotificationClosure(
    private val newsFeed: NewsFeed,
    private val feed: Startup.Station.Feed,
    private val callback: (list: List<NewsItem>?) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The collector calls the callback once per emission, so the callback can run more than
        // once before collect returns.
        newsFeed.startFeedAsync(scope).collect(
            NotificationFeedCollector(
                feed,
                scope,
                callback,
            )
        )
    }
}
