/*
 * Suspending block that starts the news feed under the given parent scope and relays each result
 * it receives to the callback through a NewsFeedCollector.
 */
package com.renvolia.templateapp.core

import com.renvolia.templateapp.core.news.NewsFeed
import com.renvolia.templateapp.core.news.NewsItem
import kotlinx.coroutines.CoroutineScope

internal class TemplateAppCoreStartNewsFeedClosure1x1(
    private val newsFeed: NewsFeed,
    private val callback: (news: List<NewsItem>?) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val receiveChannel = newsFeed.startFeedAsync(parentScope = scope)
        receiveChannel.collect(collector = NewsFeedCollector(callback = callback))
    }
}
