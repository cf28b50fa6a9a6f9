/*
 * Same flow as the notification collector, but it carries the feature and feed titles for logging.
 * Each result sets the feed's failed flag. On success the items are sorted newest first by RSS
 * timestamp and written to the feed's LiveData in NewsFeedRepo.feedNewsItemMap, and the callback
 * receives that LiveData's value. On failure it logs the error, with the exception when one is
 * attached, and the callback receives the result's raw data.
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

internal class StartNewsSearchCollector(
    private val feed: Startup.Station.Feed,
    private val scope: CoroutineScope,
    private val featureTitle: String?,
    private val feedTitle: String?,
    private val callback: (list: List<NewsItem>?) -> Unit,
) : FlowCollector<HandlerResult<List<NewsItem>>> {

    override suspend fun emit(rssNews: HandlerResult<List<NewsItem>>) {
        // Only an explicit true marks success; a false or null flag leaves the feed marked failed.
        feed.failed = rssNews.successful != true
        // This is replaced on success; otherwise the raw data, possibly null, reaches the
        // callback.
        var feedNews: List<NewsItem>? = rssNews.data
        // check news
        if (rssNews.successful == true) {
            // A null title is interpolated as the text "null" in the log message.
            i(
                scope,
                "$featureTitle : $feedTitle NewsFeed refreshed successfully"
            )
            // With no LiveData registered for feed.id, the sorted list is dropped and the callback
            // gets null. setValue must run on the main thread.
            rssNews.data?.toList()?.let {
                d(it, "num of items : ${it.size}")
                // get the news as a new list..
                val news: MutableList<NewsItem> = ArrayList(
                    it.sortedWith(
                        SearchPubDateComparator()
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
                    "Problem loading $featureTitle : search $feedTitle NewsFeed"
                )
            } ?: e(
                scope,
                "Problem loading $featureTitle : search $feedTitle NewsFeed"
            )
        }
        // invoke the callback with the news, if any
        callback(feedNews)
    }
}
