package com.renvolia.framework.feed

import app.feed3.FeedConfig
import app.feed3.FeedHandler
import app.feed3.FeedProvider
import app.feed3.HandlerResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import app.logging3.debug
import app.logging3.info

/**
 * reads a feed once and, if an update interval is set, schedules the next read
 * @param feedConfig the feed config
 * @param helper the helper that runs the feed
 * @param handler the feed handler
 * @param provider the feed provider
 * @param handlerResult the most recent handler result
 * @param onRequest callback for next request
 * @param parentScope the parent coroutine scope
 * @param resultChannel the result channel to push results on
 */
internal class FeedHelperStartFeedAsyncClosure2<DataType>(
    private val feedConfig: FeedConfig,
    private val helper: FeedHelper<DataType>,
    private val handler: FeedHandler<DataType>,
    private val provider: FeedProvider<*>,
    private val handlerResult: HandlerResult<DataType>,
    private val onRequest: () -> Unit,
    private val parentScope: CoroutineScope,
    private val resultChannel: FlowCollector<HandlerResult<DataType>>
) : suspend (CoroutineScope) -> Unit {

    /**
     * This is one read cycle, and when an interval is set it schedules the next cycle itself by
     * calling startFeedAsync again.
     */
    override suspend fun invoke(ioScope: CoroutineScope) {
        // If the scope was cancelled before starting, the cycle ends without a request or an emit.
        if (ioScope.isActive) {
            // save headers from apk if needed
            feedConfig.bundledResourceDescriptor?.let {
                helper.saveCacheHeaders(
                    it,
                    handler,
                    provider.config.url,
                    provider.config.version
                )
            }

            // setup
            debug(helper, provider.feedName, "startFeedAsync")
            info(helper, provider.feedName, "Feed loading strategy :- ${feedConfig.loadingStrategy}")
            // Earlier data and errors are cleared before onRequest runs and before the new
            // request.
            handlerResult.clear()
            onRequest()

            // start requesting from provider
            helper.lastResult = helper.startProvider(
                parentScope,
                provider,
                feedConfig,
                resultChannel,
                handler,
                handlerResult
            )

            // setup the HandlerResult
            handlerResult.responseCode = helper.lastResult.responseCode
            // Server time fields are copied from the download result before parsing, so
            // onParseData can use them.
            handlerResult.httpServerOffset = helper.lastResult.httpServerOffset
            handlerResult.httpServerTime = helper.lastResult.httpServerTime
            handlerResult.responseHeaders = helper.lastResult.responseHeaders

            // handle the data
            helper.parseFeed(provider.feedName, helper.lastResult, handler, handlerResult)

            // return the parsed data
            if (ioScope.isActive)
                // With extraBufferCapacity 1 and no replay, a result emitted with no subscriber is
                // not kept for later collectors.
                resultChannel.emit(handlerResult)
            else return

            // if should update then do again
            when (val ui = feedConfig.updateIntervalMs) {
                -1L -> Unit /* don't update: the developer can call startFeedAsync again to update the feed data */
                else -> {
                    // The wait happens after the emit, so the interval is measured from the end of
                    // one cycle, not from its start.
                    delay(ui)
                    // Each cycle replaces feedJob, so stopping the helper must cancel the latest
                    // job.
                    helper.feedJob = helper.startFeedAsync(
                        parentScope,
                        resultChannel,
                        provider,
                        handler,
                        feedConfig,
                        handlerResult,
                        onRequest
                    )
                }
            }
        } else return
    }
}
