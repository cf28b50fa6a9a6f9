/*
 * Suspend function object that starts a list of OD feed handlers in the given scope and collects
 * their combined channel. Its collector hands the feature's OD items to the callback once every
 * feed has finished.
 */
package com.renvolia.templateapp.core

import app.feed3.AbstractFeedHandler
import com.renvolia.framework.feed.startFeedsAsync
import com.renvolia.templateapp.core.od.ODItem
import kotlinx.coroutines.CoroutineScope

internal class TemplateAppCoreStartODFeedsClosure2(
    private val odFeeds: ArrayList<out AbstractFeedHandler<*>>,
    private val callback: (List<ODItem>) -> Unit,
    private val featureId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The same wrapper is both collected here and given to the collector, which asks it for
        // load status on each emission.
        val wrapper = startFeedsAsync(scope, odFeeds)
        // The channel is a shared flow, so collecting never completes normally
        wrapper.channel.collect(
            ODFeedsCollector(
                wrapper = wrapper,
                callback = callback,
                featureId = featureId
            )
        )
    }
}
