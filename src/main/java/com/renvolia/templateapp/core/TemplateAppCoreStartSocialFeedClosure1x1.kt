/*
 * Suspend function object that starts the social feed in the given scope and forwards each
 * result's possibly null item list to the callback.
 */
package com.renvolia.templateapp.core

import com.renvolia.templateapp.core.social.SocialFeed
import com.renvolia.templateapp.core.social.SocialItem
import kotlinx.coroutines.CoroutineScope

internal class TemplateAppCoreStartSocialFeedClosure1x1(
    private val socialFeed: SocialFeed,
    private val callback: (List<SocialItem>?) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collect keeps invoke suspended for as long as the feed's flow goes on emitting.
        socialFeed.startFeedAsync(scope).collect(
            SocialFeedCollector(
                callback = callback
            )
        )
    }
}
