/*
 * Forwards the data of each social feed result to the callback, ignoring success flags and
 * exceptions.
 */
package com.renvolia.templateapp.core

import app.feed3.HandlerResult
import com.renvolia.templateapp.core.social.SocialItem
import kotlinx.coroutines.flow.FlowCollector

internal class SocialFeedCollector(private val callback: (List<SocialItem>?) -> Unit) : FlowCollector<HandlerResult<List<SocialItem>>> {
    override suspend fun emit(value: HandlerResult<List<SocialItem>>) {
        // Null data is passed through unchanged, so the callback must handle null.
        callback(value.data)
    }
}
