package com.renvolia.framework.feed

import app.feed3.AbstractFeedHandler
import app.feed3.HandlerResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Start multiple feeds async
 */
internal fun startFeedsAsync(coroutineScope: CoroutineScope, feedHandlers: List<AbstractFeedHandler<*>?>): AIMMultiFeedChannelWrapper {
    val map = HashMap<AbstractFeedHandler<*>?, HandlerResult<*>?>()
    // The wrapper shares this map, so entries added below are visible through it;
    // extraBufferCapacity 1 lets one emission pass without a waiting collector.
    val wrapper = AIMMultiFeedChannelWrapper(MutableSharedFlow(extraBufferCapacity = 1), resultFeedMap = map)
    feedHandlers.forEach { feed ->
        map[feed] = feed?.handlerResult
        coroutineScope.launch {
            // Each feed collects in its own child coroutine; null feeds are mapped but never
            // started.
            feed?.startFeedAsync(this)?.collect { item ->
                wrapper.send(item)
            }
        }
    }
    return wrapper
}
