/*
 * Bundles per-feed loading settings: the refresh interval, how many load errors are tolerated, the
 * loading strategy, the provider that fetches data and an optional bundled resource.
 */
package app.feed3

import com.renvolia.framework.base.feed.LoadingStrategy
import com.renvolia.framework.base.resource.AIMBundledResourceDescriptor

class FeedConfig(
    var updateIntervalMs: Long = FEED_UPDATE_INTERVAL_NONE,
    var maxLoadErrors: Int = DEFAULT_MAX_LOAD_ERRORS,
    var loadingStrategy: LoadingStrategy = LoadingStrategy.NETWORK_FALLBACK_TO_DISK,
    var provider: BaseFeedProvider<*>,
    var bundledResourceDescriptor: AIMBundledResourceDescriptor? = null
) {
    companion object {
        /**
         * Sentinel default for updateIntervalMs, outside the range of real millisecond intervals.
         */
        const val FEED_UPDATE_INTERVAL_NONE = -1L
        const val DEFAULT_MAX_LOAD_ERRORS = 2
    }
}
