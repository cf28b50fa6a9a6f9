/*
 * Watches a batch of deferred feeds and, once the wrapper reports all of them finished, mutes the
 * wrapper and logs whether every feed loaded successfully.
 */
package com.renvolia.templateapp.core

import app.feed3.HandlerResult
import app.logging3.info
import com.renvolia.framework.feed.AIMMultiFeedChannelWrapper
import kotlinx.coroutines.flow.FlowCollector

internal class DeferredFeedsCollector(private val wrapper: AIMMultiFeedChannelWrapper) : FlowCollector<HandlerResult<*>> {

    override suspend fun emit(value: HandlerResult<*>) = handleFeedState(value)

    suspend fun handleFeedState(result: HandlerResult<*>) {
        if (wrapper.hasLoadedAllFeeds()) {
            // Muting comes before the success check, so it happens whether or not every feed
            // succeeded.
            wrapper.mute()
            if (!wrapper.haveAllFeedsLoadedSuccessfully()) {
                wrapper.info("Not all template app deferred content feeds were able to load")
            } else {
                wrapper.info("Template app deferred content feeds loaded successfully")
            }
        }
    }

}
