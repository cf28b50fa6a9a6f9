/*
 * Logs the outcome of a multi-feed load started for an area change, once the wrapper reports that
 * every feed has finished.
 */
package com.renvolia.templateapp.core

import app.feed3.HandlerResult
import app.logging3.info
import com.renvolia.framework.feed.AIMMultiFeedChannelWrapper
import kotlinx.coroutines.flow.FlowCollector

internal class AreaChangeFeedsCollector(private val wrapper: AIMMultiFeedChannelWrapper) : FlowCollector<HandlerResult<*>> {

    override suspend fun emit(value: HandlerResult<*>) = handleAreaFeedState(value)

    /**
     * The emitted result is ignored; each emission re-checks the wrapper's aggregate state, so
     * completion is logged again on any emission after all feeds have finished.
     */
    suspend fun handleAreaFeedState(result: HandlerResult<*>) {
        if (wrapper.hasLoadedAllFeeds()) {
            wrapper.info("Template app content Feeds finished loading for area change")
            if (!wrapper.haveAllFeedsLoadedSuccessfully()) {
                wrapper.info("Not all template app content feeds were able to load for area change")
            } else {
                wrapper.info("Template app content feeds loaded successfully for area change")
            }
        }
    }

}
