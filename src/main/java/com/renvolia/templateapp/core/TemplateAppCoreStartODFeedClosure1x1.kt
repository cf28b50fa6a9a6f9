/*
 * Suspending block that starts the OD feed under the given parent scope and relays each result it
 * receives to the callback through an OdFeedCollector.
 */
package com.renvolia.templateapp.core

import com.renvolia.templateapp.core.od.ODFeed
import com.renvolia.templateapp.core.od.ODItem
import kotlinx.coroutines.CoroutineScope

internal class TemplateAppCoreStartODFeedClosure1x1(
    private val odFeed: ODFeed,
    private val callback: (odItems: List<ODItem>?) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val receiveChannel = odFeed.startFeedAsync(parentScope = scope)
        receiveChannel.collect(collector = OdFeedCollector(callback = callback))
    }
}
