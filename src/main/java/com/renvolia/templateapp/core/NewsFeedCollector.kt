/*
 * Adapts a news feed's result flow to a plain callback, passing on each result's data list, which
 * may be null.
 */
package com.renvolia.templateapp.core

import app.feed3.HandlerResult
import com.renvolia.templateapp.core.news.NewsItem
import kotlinx.coroutines.flow.FlowCollector

internal class NewsFeedCollector(private val callback: (news: List<NewsItem>?) -> Unit) : FlowCollector<HandlerResult<List<NewsItem>>> {

    override suspend fun emit(value: HandlerResult<List<NewsItem>>) = deliverNews(value)

    suspend fun deliverNews(result: HandlerResult<List<NewsItem>>) = callback.invoke(result.data)

}
