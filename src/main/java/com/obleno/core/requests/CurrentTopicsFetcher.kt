package com.obleno.core.requests

import topics.CurrentTopicsProvider

/**
 * Retrieves current topic values, or a pair of nulls when topics are not available.
 */
class CurrentTopicsFetcher {
    suspend fun fetch(): Pair<Any?, Any?> {
        // When topics are unavailable the caller still receives a pair, holding two nulls.
        return if (CurrentTopicsProvider.isAvailable()) {
            CurrentTopicsProvider.getCurrentTopicsValues()
        } else {
            Pair(null, null)
        }
    }
}
