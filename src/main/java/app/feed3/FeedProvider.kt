package app.feed3

import java.io.InputStream

/**
 * FeedProvider.kt
 *
 * Interface for feed providers (classes that provide values from feeds)
 *
 */

interface FeedProvider<PConfig : ProviderConfig> {
    var config: PConfig
    val feedName: String
    fun newInstance(providerConfig: PConfig): FeedProvider<PConfig>
    /**
     * Starts a download through the given handler and reports the outcome, including failures, as
     * a DownloadResult.
     */
    fun start(feedHandler: FeedHandler<*>): DownloadResult
    val inputStreamFromDisk: InputStream?
    fun release()
}
