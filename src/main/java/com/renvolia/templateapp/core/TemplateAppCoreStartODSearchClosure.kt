/*
 * Suspend function object that starts one OD feed in the given scope and collects its results with
 * an ODSearchCollector. That collector records failure on the startup feed, logs with the titles
 * and forwards each result's data.
 */
package com.renvolia.templateapp.core

import com.renvolia.templateapp.core.od.ODFeed
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.startup.Startup
import kotlinx.coroutines.CoroutineScope

internal class TemplateAppCoreStartODSearchClosure(
    private val odFeed: ODFeed,
    private val feed: Startup.Station.Feed,
    private val featureTitle: String?,
    private val feedTitle: String?,
    private val callback: (List<ODItem>?) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope goes to the collector, where the shown code uses it only as the receiver for
        // log calls.
        odFeed.startFeedAsync(scope).collect(
            ODSearchCollector(
                feed = feed,
                scope = scope,
                featureTitle = featureTitle,
                feedTitle = feedTitle,
                callback = callback
            )
        )
    }
}
