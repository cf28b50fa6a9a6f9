/*
 * Coroutine block that starts Analytics.analyticsFeed in the given scope and hands each emitted
 * result to a MappingCollector built from the config.
 */
package com.renvolia.framework.analytics

import kotlinx.coroutines.CoroutineScope

// Starts the mapping feed and collects its results.
internal class AnalyticsSetConfigClosure(private val config: AnalyticsConfig) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With no feed or no flow returned, it returns without collecting.
        Analytics.analyticsFeed?.let { af ->
            af.startFeedAsync(scope)?.collect(
                MappingCollector(
                    scope,
                    config
                )
            ) ?: return
        } ?: return
    }
}
