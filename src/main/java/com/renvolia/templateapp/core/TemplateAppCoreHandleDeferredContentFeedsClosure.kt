/*
 * Suspending block that starts the deferred feed handlers in the given scope and collects their
 * shared result channel with a DeferredFeedsCollector, suspending until collection ends.
 */
package com.renvolia.templateapp.core

import app.feed3.AbstractFeedHandler
import com.renvolia.framework.feed.startFeedsAsync
import kotlinx.coroutines.CoroutineScope

internal class TemplateAppCoreHandleDeferredContentFeedsClosure(
    private val deferredFeeds: ArrayList<AbstractFeedHandler<*>>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val wrapper = startFeedsAsync(coroutineScope = scope, feedHandlers = deferredFeeds)
        wrapper.channel.collect(collector = DeferredFeedsCollector(wrapper = wrapper))
    }
}
