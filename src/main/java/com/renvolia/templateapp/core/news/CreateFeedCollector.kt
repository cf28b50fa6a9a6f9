/*
 * Handles each refresh result of one feed. A successful result's items are copied and stored in
 * NewsFeedRepo, first unsorted and then sorted, under the feature and feed ids given at
 * construction. An unsuccessful result is only reported, together with its exception when there is
 * one.
 */
package com.renvolia.templateapp.core.news

import app.feed3.HandlerResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import app.logging3.d
import app.logging3.e
import app.logging3.i

internal class CreateFeedCollector(
    private val scope: CoroutineScope,
    private val featureTitle: String?,
    private val feedTitle: String?,
    private val featureId: String,
    private val feedId: String,
) :
    FlowCollector<HandlerResult<List<NewsItem>>> {

    override suspend fun emit(value: HandlerResult<List<NewsItem>>) {
        // A null flag counts as a failure.
        if (value.successful == true) {
            scope.i("$featureTitle : $feedTitle NewsFeed refreshed successfully")
            // If data is null, nothing is stored and the feed's previous items stay in place.
            value.data?.toList()?.also { generatedNewsItems ->
                generatedNewsItems.d("num of items : ${generatedNewsItems.size}")
                NewsFeedRepo.generateFeatureNewsItemsMap(featureId, feedId, generatedNewsItems)
                NewsFeedRepo.generateFeatureSortedNewsItemsMap(featureId, feedId, generatedNewsItems)
            }
        } else {
            value.exception?.also { throwable ->
                throwable.e(throwable, "Problem loading $featureTitle : $feedTitle NewsFeed")
            } ?: run {
                scope.e("Problem loading $featureTitle : $feedTitle NewsFeed")
            }
        }
    }

}
