package com.renvolia.templateapp.core.news

import kotlinx.coroutines.CoroutineScope

/**
 * Opens a subscription on the news feed with a feed collector
 * @param featureTitle title of feature
 * @param feedTitle title of feed
 */
internal class NewsFeedRepoCreateFeedClosure(
    private val newsFeed: NewsFeed,
    private val featureTitle: String?,
    private val feedTitle: String?,
    private val featureId: String,
    private val feedId: String,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Runs inside the caller's coroutine scope, and the same scope is passed to the subscriber, so
     * the subscription is tied to that scope's lifetime.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        newsFeed.openSubscription(
            CreateFeedCollector(scope, featureTitle, feedTitle, featureId, feedId),
        )
    }
}
