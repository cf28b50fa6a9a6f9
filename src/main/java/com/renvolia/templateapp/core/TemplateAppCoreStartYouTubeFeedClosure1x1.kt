/*
 * Suspend function object that starts the YouTube feed in the given scope and forwards each
 * result's possibly null item list to the callback.
 */
package com.renvolia.templateapp.core

import com.renvolia.templateapp.core.youtube.YouTubeFeed
import com.renvolia.templateapp.core.youtube.YouTubeItem
import kotlinx.coroutines.CoroutineScope

internal class TemplateAppCoreStartYouTubeFeedClosure1x1(
    private val youTubeFeed: YouTubeFeed,
    private val callback: (List<YouTubeItem>?) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collect keeps invoke suspended for as long as the feed's flow goes on emitting.
        youTubeFeed.startFeedAsync(scope).collect(
            YouTubeFeedCollector(
                callback = callback
            )
        )
    }
}
