/*
 * Forwards the data of each YouTube feed result to the callback, ignoring success flags and
 * exceptions.
 */
package com.renvolia.templateapp.core

import app.feed3.HandlerResult
import com.renvolia.templateapp.core.youtube.YouTubeItem
import kotlinx.coroutines.flow.FlowCollector

internal class YouTubeFeedCollector(private val callback: (List<YouTubeItem>?) -> Unit) : FlowCollector<HandlerResult<List<YouTubeItem>>> {
    override suspend fun emit(value: HandlerResult<List<YouTubeItem>>) {
        // Null data is passed through unchanged, so the callback must handle null.
        callback(value.data)
    }
}
