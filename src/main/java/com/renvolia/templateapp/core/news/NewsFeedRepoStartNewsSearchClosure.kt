/*
 * Runs as a suspend block that gets a CoroutineScope: it starts the news feed in that scope and
 * hands each result the feed emits to a StartNewsSearchCollector. That collector sorts the items,
 * publishes them and returns them through the callback.
 */
package com.renvolia.templateapp.core.news

import com.renvolia.templateapp.core.startup.Startup
import kotlinx.coroutines.CoroutineScope

/**
 * Starts the news feed and collects its results for a search
 */
internal class NewsFeedRepoStartNewsSearchClosure(
    private val newsFeed: NewsFeed,
    private val feed: Startup.Station.Feed,
    private val featureTitle: String?,
    private val feedTitle: String?,
    private val callback: (list: List<NewsItem>?) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends until the feed's flow completes, so invoke does not return while search
        // results are still arriving.
        newsFeed.startFeedAsync(scope).collect(
            StartNewsSearchCollector(
                feed,
                scope,
                featureTitle,
                feedTitle,
                callback,
            )
        )
    }
}
