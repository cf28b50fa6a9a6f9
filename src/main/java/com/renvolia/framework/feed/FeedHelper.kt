/*
 * Loads a feed through a FeedProvider using the loading strategy in FeedConfig, and parses what it
 * loads into a HandlerResult through a FeedHandler. startProvider picks the disk-only,
 * network-only, network-with-disk-fallback or disk-then-network path. Every network path goes
 * through startProviderNetworkAttempt, which on failure calls handleFeedLoadError, which can call
 * it again with attempt + 1, forming a bounded recursive retry loop. parseFeed turns a
 * DownloadResult that has an input stream into a successful or failed HandlerResult. lastResult is
 * written by the background refresh in the disk-then-network path, and stopFeed cancels whatever
 * job is held in feedJob.
 */
package com.renvolia.framework.feed

import app.feed3.DownloadResult
import app.feed3.FeedConfig
import app.feed3.FeedHandler
import app.feed3.FeedProvider
import app.feed3.HandlerResult
import app.logging3.error
import app.logging3.info
import com.renvolia.framework.base.feed.LoadingStrategy
import com.renvolia.framework.base.resource.AIMBundledResourceDescriptor
import com.renvolia.framework.utils.extensions.ioJob
import com.renvolia.framework.utils.extensions.ioTaskAsync
import com.renvolia.framework.utils.extensions.md5
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class FeedHelper<DataType> {

    /**
     * Holds the outcome of the background network refresh started by startProviderDiskThenNetwork,
     * and is replaced each time that refresh finishes.
     */
    internal var lastResult: DownloadResult = DownloadResult()

    /**
     * Nothing in this class assigns this field. While it is null, stopFeed has nothing to cancel.
     */
    internal var feedJob: Deferred<Unit>? = null

    /**
     * Store the last-modified date and etag of the bundled resource for the
     * given url and version, unless values are already stored for it
     */
    internal fun saveCacheHeaders(
        bundledResourceDescriptor: AIMBundledResourceDescriptor,
        handler: FeedHandler<DataType>,
        url: String,
        version: Int
    ) {
        val lastModified = bundledResourceDescriptor.lastModified
        val etag = bundledResourceDescriptor.etag

        // The key combines url and version before hashing, so url "a" with version 3 hashes "a3"
        // and each version gets its own stored headers.
        val md5Url = "$url$version".md5()
        if (md5Url.isEmpty()) return

        // A value is written only when the handler has none stored for this key, so a value
        // already stored is never overwritten by the bundled one.
        if (lastModified.isNullOrEmpty().not()
            && handler.getModifiedDateFor(md5Url).isNullOrEmpty()
        ) {
            handler.setLastModifiedFor(md5Url, lastModified)
        }

        if (etag.isNullOrEmpty().not()
            && handler.getEtagFor(md5Url).isNullOrEmpty()
        ) {
            handler.setEtagFor(md5Url, etag)
        }
    }

    /**
     * A null result counts as not a client error, so an exception with no response stays
     * retryable. Any response code from 400 to 499 stops retries.
     */
    private fun isNotClientError(result: DownloadResult?) =
        result == null || result.responseCode !in 400..499

    suspend fun handleFeedLoadError(
        provider: FeedProvider<*>,
        result: DownloadResult? = null,
        attempt: Int,
        ex: Throwable,
        feedConfig: FeedConfig,
        handler: FeedHandler<DataType>
    ): DownloadResult {
        // With maxLoadErrors 3, attempts 0, 1 and 2 retry and attempt 3 gives up, so
        // provider.start is called at most four times. A 404 on attempt 0 stops at once.
        return if (attempt < feedConfig.maxLoadErrors && isNotClientError(result)) {
            info(
                this,
                provider.feedName,
                "Retrying..."
            )
            // There is a fixed 300 ms pause between attempts. It is a suspending delay, so the
            // loop does not block a thread while it waits.
            delay(300)

            startProviderNetworkAttempt(
                attempt + 1,
                provider,
                result,
                feedConfig,
                handler
            )
        } else {
            if (attempt >= feedConfig.maxLoadErrors) {
                info(
                    this,
                    provider.feedName,
                    "Exceeded max load errors"
                )
            } else if (!isNotClientError(result)) {
                info(
                    this,
                    provider.feedName,
                    "Will not attempt retry, sender is in error"
                )
            }

            // Returns the last failed result if there is one. Otherwise it builds a failed result
            // that carries the exception, so callers always get a non-null DownloadResult.
            result ?: DownloadResult(
                successful = false,
                exception = ex
            )
        }
    }

    /**
     * Fills in and returns the same handlerResult instance the caller passed in. Whether it is
     * parsed depends only on inputStream, not on providerResult.successful.
     */
    fun parseFeed(
        name: String,
        providerResult: DownloadResult,
        handler: FeedHandler<DataType>,
        handlerResult: HandlerResult<DataType>
    ): HandlerResult<DataType> {
        // parse the feed
        providerResult.inputStream?.let {
            try {
                // successful is set to true only if onParseData returns without throwing.
                handler.onParseData(providerResult, handlerResult)
                handlerResult.successful = true
            } catch (ex: Exception) {
                error(
                    it,
                    ex,
                    name,
                    "Error parsing the feed"
                )
                // The parse exception is kept on handlerResult so the caller can see why it
                // failed.
                handlerResult.exception = ex
                handlerResult.successful = false
            }
        } ?: run {
            // there is no input stream, therefore we have nothing to parse
            handlerResult.successful = false
        }

        return handlerResult
    }

    /**
     * Runs FeedHelperStartFeedAsyncClosure2 with all of these arguments through ioTaskAsync in
     * parentScope. The returned Deferred is not stored in feedJob here.
     */
    fun startFeedAsync(
        parentScope: CoroutineScope,
        channel: FlowCollector<HandlerResult<DataType>>,
        provider: FeedProvider<*>,
        handler: FeedHandler<DataType>,
        feedConfig: FeedConfig,
        handlerResult: HandlerResult<DataType>,
        onRequest: () -> Unit = {}
    ): Deferred<Unit> = ioTaskAsync(
        parentScope,
        FeedHelperStartFeedAsyncClosure2(
            feedConfig,
            this@FeedHelper,
            handler,
            provider,
            handlerResult,
            onRequest,
            parentScope,
            channel
        )
    )

    /**
     * Only the DISK_THEN_NETWORK branch uses parentScope, channel and handlerResult. Each branch
     * returns a DownloadResult.
     */
    suspend fun startProvider(
        parentScope: CoroutineScope,
        provider: FeedProvider<*>,
        feedConfig: FeedConfig,
        channel: FlowCollector<HandlerResult<DataType>>,
        handler: FeedHandler<DataType>,
        handlerResult: HandlerResult<DataType>
    ) = when (feedConfig.loadingStrategy) {
        LoadingStrategy.NETWORK_FALLBACK_TO_DISK -> startProviderNetworkFallbackToDisk(
            provider,
            feedConfig,
            handler
        )

        LoadingStrategy.DISK_THEN_NETWORK -> startProviderDiskThenNetwork(
            parentScope,
            provider,
            feedConfig,
            channel,
            handler,
            handlerResult
        )

        LoadingStrategy.NETWORK_ONLY -> startProviderNetworkOnly(
            provider,
            feedConfig,
            handler
        )

        LoadingStrategy.DISK_ONLY -> startProviderDiskOnly(
            provider
        )
    }

    fun startProviderDiskOnly(
        provider: FeedProvider<*>
    ): DownloadResult {
        val result = DownloadResult(
            successful = false
        )
        // No network call is made and there are no retries. Success means only that the provider
        // returned a disk stream.
        result.inputStream = provider.inputStreamFromDisk
        result.successful = result.inputStream !== null
        return result
    }

    suspend fun startProviderDiskThenNetwork(
        parentScope: CoroutineScope,
        provider: FeedProvider<*>,
        feedConfig: FeedConfig,
        channel: FlowCollector<HandlerResult<DataType>>,
        handler: FeedHandler<DataType>,
        handlerResult: HandlerResult<DataType>
    ): DownloadResult {
        val result = DownloadResult(
            successful = false
        )

        result.inputStream = provider.inputStreamFromDisk
        result.successful = result.inputStream !== null

        // When a disk copy exists it is returned at once, and the network refresh runs in the
        // background.
        if (result.successful == true) {
            // start the network load async
            ioJob(parentScope) {
                lastResult = startProviderNetworkAttempt(
                    0,
                    provider,
                    null,
                    feedConfig,
                    handler
                )
                // The feed is parsed again into the same handlerResult and emitted only when the
                // refresh succeeds. A failed refresh is only logged.
                if (lastResult.successful == true) {
                    parseFeed(
                        provider.feedName,
                        lastResult,
                        handler,
                        handlerResult
                    )
                    channel.emit(handlerResult)
                }
            }
        } else {
            // With no disk copy, this waits for a network load with retries and passes along the
            // failed disk result.
            return startProviderNetworkAttempt(
                0,
                provider,
                result,
                feedConfig,
                handler
            )
        }

        // lastResult keeps its previous value until the background refresh finishes.
        return result
    }

    suspend fun startProviderNetworkAttempt(
        attempt: Int,
        provider: FeedProvider<*>,
        result: DownloadResult? = null,
        feedConfig: FeedConfig,
        handler: FeedHandler<DataType>
    ): DownloadResult {
        try {
            val freshResult = provider.start(handler)
            // A successful value of null counts as a failure here.
            return if (freshResult.successful == true) {
                freshResult
            } else {
                // the provider did not report success
                val ex = Exception(
                    "Error loading feed"
                )
                error(
                    this,
                    ex.message ?: ""
                )
                // freshResult is passed on, so its response code decides whether to retry.
                handleFeedLoadError(
                    provider,
                    freshResult,
                    attempt,
                    ex,
                    feedConfig,
                    handler
                )
            }
        } catch (ex: Exception) {
            error(
                this,
                ex,
                "Error loading feed"
            )

            // A thrown exception leaves no fresh result, so the result from the caller is used
            // instead. That is null for a first attempt, or the failed disk result in the
            // disk-then-network path.
            return handleFeedLoadError(
                provider,
                result,
                attempt,
                ex,
                feedConfig,
                handler
            )
        }
    }

    suspend fun startProviderNetworkFallbackToDisk(
        provider: FeedProvider<*>,
        feedConfig: FeedConfig,
        handler: FeedHandler<DataType>
    ): DownloadResult {
        // All retries finish inside this call before a fallback is considered.
        val result = startProviderNetworkAttempt(
            0,
            provider,
            null,
            feedConfig,
            handler
        )
        // fallback to disk if the network load was not successful
        if (result.successful == true) {
            return result
        }

        // The disk stream is attached but successful stays false. Because parseFeed checks only
        // inputStream, this fallback still parses successfully.
        result.inputStream = provider.inputStreamFromDisk

        return result
    }

    suspend fun startProviderNetworkOnly(
        provider: FeedProvider<*>,
        feedConfig: FeedConfig,
        handler: FeedHandler<DataType>
    ): DownloadResult {
        // There is no disk fallback, so a failed result may have no input stream and will then
        // parse as a failure.
        return startProviderNetworkAttempt(
            0,
            provider,
            null,
            feedConfig,
            handler
        )
    }

    /**
     * Stop a feed from executing
     */
    fun stopFeed() {
        // Does nothing while feedJob is null. The field is not cleared after it is cancelled.
        feedJob?.cancel()
    }
}
