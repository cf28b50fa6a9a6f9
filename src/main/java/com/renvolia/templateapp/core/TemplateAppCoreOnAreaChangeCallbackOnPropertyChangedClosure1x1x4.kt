/*
 * Suspending block that starts the given feed handlers in the caller's scope and passes their
 * shared result channel to an AreaChangeFeedsCollector for logging.
 */
package com.renvolia.templateapp.core

import app.feed3.AbstractFeedHandler
import com.renvolia.framework.feed.startFeedsAsync
import kotlinx.coroutines.CoroutineScope

internal class TemplateAppCoreOnAreaChangeCallbackOnPropertyChangedClosure1x1x4(
    private val feeds: ArrayList<AbstractFeedHandler<*>>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val wrapper = startFeedsAsync(coroutineScope = scope, feedHandlers = feeds)
        wrapper.channel.collect(collector = AreaChangeFeedsCollector(wrapper = wrapper))
    }
}
