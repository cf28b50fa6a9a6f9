/*
 * Handles each result of a feed refresh. It sets the feed's failed flag, and on success it sorts
 * the items newest first, stores them in the LiveData that NewsFeedRepo.feedNewsItemMap holds for
 * the feed id, and passes that stored list on. On failure it logs the exception, or a plain
 * message when there is none. Either way the callback is called exactly once per result.
 */
package com.renvolia.templateapp.core.news

import androidx.lifecycle.MutableLiveData
import com.renvolia.templateapp.core.startup.Startup
import app.feed3.HandlerResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import app.logging3.d
import app.logging3.e
import app.logging3.i

internal class NotificationFeedCollector(
    private val feed: Startup.Station.Feed,
    private val scope: CoroutineScope,
    private val callback: (list: List<NewsItem>?) -> Unit,
) : FlowCollector<HandlerResult<List<NewsItem>>> {

    override suspend fun emit(rssNews: HandlerResult<List<NewsItem>>) {
        // A null successful flag counts as failure, so failed is false only when the result
        // explicitly reports success.
        feed.failed = rssNews.successful != true
        // This starts as the raw data, so on failure the callback still gets whatever the result
        // carried.
        var feedNews: List<NewsItem>? = rssNews.data
        // check news
        if (rssNews.successful == true) {
            i(
                scope,
                "RSSNotification NewsFeed refreshed successfully"
            )
            // The data is copied before sorting. If no LiveData is registered for the feed id,
            // feedNews becomes null even though items arrived. Setting a LiveData value directly
            // requires the main thread.
            rssNews.data?.toList()?.let {
                d(it, "num of items : ${it.size}")
                // get the news as a new list..
                val news: MutableList<NewsItem> = ArrayList(
                    it.sortedWith(
                        NotificationPubDateComparator()
                    )
                )
                // set the news live data
                val list: MutableLiveData<List<NewsItem>>? =
                    NewsFeedRepo.feedNewsItemMap[feed.id] as MutableLiveData<List<NewsItem>>?
                list?.value = news
                // set feedNews
                feedNews = list?.value
            }
        } else {
            // log the error
            rssNews.exception?.let { exception ->
                e(
                    exception,
                    exception,
                    "Problem loading RSSNotification NewsFeed"
                )
            } ?: e(
                scope,
                "Problem loading RSSNotification NewsFeed"
            )
        }
        // invoke the callback with the news, if any
        callback(feedNews)
    }
}
