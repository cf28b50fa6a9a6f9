/*
 * Waits on a multi-feed channel until its wrapper reports that every feed has finished loading,
 * logs whether all of them succeeded, then passes the feature's OD items to the callback. The
 * emitted value itself is never read; each emission only prompts a fresh check of the wrapper's
 * state.
 */
package com.renvolia.templateapp.core

import app.feed3.HandlerResult
import app.logging3.i
import com.renvolia.framework.feed.AIMMultiFeedChannelWrapper
import com.renvolia.templateapp.core.od.ODFeedRepo
import com.renvolia.templateapp.core.od.ODItem
import kotlinx.coroutines.flow.FlowCollector

internal class ODFeedsCollector(
    private val wrapper: AIMMultiFeedChannelWrapper,
    private val callback: (List<ODItem>) -> Unit,
    private val featureId: String
) : FlowCollector<HandlerResult<*>> {
    override suspend fun emit(value: HandlerResult<*>) = with(wrapper) {
        if (hasLoadedAllFeeds()) {
            i("OD feeds finished loading")
            if (!haveAllFeedsLoadedSuccessfully()) {
                i("Not all OD feeds were able to load")
            } else {
                i("All OD feeds loaded successfully")
            }
            // Items come from ODFeedRepo, not the emission. The callback runs even after partial
            // failure, and again on any later emission once loading is done.
            callback.invoke(ODFeedRepo.getODItemsForFeature(featureId))
        }
    }
}
