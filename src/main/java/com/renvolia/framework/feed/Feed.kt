package com.renvolia.framework.feed

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import app.feed3.AbstractFeedHandler
import app.feed3.DownloadResult
import app.feed3.FeedConfig
import app.feed3.HandlerResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import app.logging3.info
import org.xml.sax.SAXException
import java.io.IOException
import javax.xml.parsers.ParserConfigurationException

/**
 * represents a feed
 */
abstract class Feed<DataType>(feedConfig: FeedConfig, private val onRequest: () -> Unit = {}) :
    AbstractFeedHandler<DataType>(feedConfig) {
    /**
     * the config for the feed
     */
    override var feedConfig = feedConfig

    /**
     * shared flow to push results to
     */
    var resultChannel = MutableSharedFlow<HandlerResult<DataType>>(
        replay = 0, extraBufferCapacity = 1
    )

    /**
     * helper class - to begin and stop the feeds
     */
    private val helper = FeedHelper<DataType>()

    /**
     * the latest result returned
     */
    override val handlerResult: HandlerResult<DataType> = HandlerResult()

    /**
     * the coroutine that the feed is running in
     */
    var task: Deferred<Unit>? = null

    /**
     * flag indicating whether the feed is running
     */
    val isRunning: Boolean
        get() = task != null

    /**
     * the name of the feed
     */
    override val feedName: String
        get() = feedConfig.provider.feedName

    // Both stores are static and shared by every feed, so they stay null until init runs, and
    // until then the etag and last-modified getters return null and the setters do nothing.
    companion object {
        /**
         * shared prefs store the ETAG headers
         */
        @SuppressLint("StaticFieldLeak")
        var eTags: SharedPreferences? = null

        /**
         * shared prefs store the last-modified headers
         */
        @SuppressLint("StaticFieldLeak")
        var modifiedDates: SharedPreferences? = null

        /**
         * sets up the feed
         * @param context the context to use
         */
        fun init(context: Context) {
            // The application context is passed in by FeedInitializer, so holding these statically
            // does not retain an activity.
            modifiedDates = context.getSharedPreferences("ModifiedDates", Context.MODE_PRIVATE)
            eTags = context.getSharedPreferences("eTags", Context.MODE_PRIVATE)
        }
    }

    /**
     * get the etag for a particular feed
     * @param md5Url md5 URL of the feed
     * @return etag
     */
    override fun getEtagFor(md5Url: String) = eTags?.getString(md5Url, null)

    /**
     * get the last modified date for a particular feed
     * @param md5Url md5 URL of the feed
     * @return last modified date
     */
    override fun getModifiedDateFor(md5Url: String) = modifiedDates?.getString(md5Url, null)

    /**
     * set the etag for a particular feed
     * @param md5Url md5 URL of the feed
     * @param eTag eTag to set
     */
    override fun setEtagFor(md5Url: String, eTag: String) {
        // Nothing is stored when init has not run, so later requests carry no cached etag for this
        // URL.
        eTags?.let {
            it.edit().also { e ->
                e.putString(md5Url, eTag)
                // commit writes synchronously and blocks the calling thread until the value is on
                // disk.
                e.commit()
            }
        }
    }

    /**
     * set the last modified date for a particular feed
     * @param md5Url md5 URL of the feed
     * @param httpLastModified httpLastModified to set
     */
    override fun setLastModifiedFor(md5Url: String, httpLastModified: String) {
        modifiedDates?.let {
            it.edit().also { e ->
                e.putString(md5Url, httpLastModified)
                // This is a synchronous commit, the same as for etags, so the header is persisted
                // before the method returns.
                e.commit()
            }
        }
    }

    /**
     * use to subscribe to the feed
     * @param collector [FlowCollector] - the block applied on received response(s)
     */
    override suspend fun openSubscription(collector: FlowCollector<HandlerResult<DataType>>) =
        resultChannel.collect(collector)

    /**
     * start the feed
     * runs on IO
     * @param parentScope [CoroutineScope] - the scope to run on
     * @return [MutableSharedFlow] - the flow used to push results on
     */
    override suspend fun startFeedAsync(parentScope: CoroutineScope): MutableSharedFlow<HandlerResult<DataType>> =
        if (isRunning)
            // A second start while a task exists returns the same flow and launches no second
            // request loop.
            resultChannel
        else {
            // The flow is captured before launch, so the caller gets the instance the helper emits
            // on, even if resultChannel is reassigned later.
            val channel = resultChannel
            // The outer coroutine is assigned to task before this returns, so isRunning reads true
            // at once and stopFeed can cancel it together with the helper's task.
            task = parentScope.async {
                // Awaiting keeps this coroutine alive for as long as the helper's task runs.
                helper.startFeedAsync(
                    this,
                    channel = channel,
                    provider = feedConfig.provider,
                    handler = this@Feed,
                    feedConfig = feedConfig,
                    handlerResult = handlerResult,
                    onRequest = onRequest
                ).await()
            }
            channel
        }

    /**
     * start the feed
     * runs on IO
     * @param parentScope [CoroutineScope] - the scope to run on
     * @return [HandlerResult] - result
     */
    override suspend fun startFeedSync(parentScope: CoroutineScope): HandlerResult<DataType> {
        val channel = resultChannel
        // There is no isRunning check here, so any earlier task reference is overwritten rather
        // than reused.
        task = helper.startFeedAsync(
            parentScope = parentScope,
            channel = channel,
            provider = feedConfig.provider,
            handler = this,
            feedConfig = feedConfig,
            handlerResult = handlerResult,
            onRequest = onRequest
        )
        // This suspends until the helper's task completes, then returns the shared handlerResult
        // that the task filled in.
        task?.await()
        return handlerResult
    }

    /**
     * stop any running feeds
     */
    override fun stopFeed() {
        stopFeed(null)
    }

    /**
     * stop (cancel) the feed from running (if running)
     */
    private fun stopFeed(error: Throwable?) {
        if (null == error) info(this, "stopFeed")
        else info(this, error, "stopFeed")
        // The cached data is cleared so a stopped feed does not keep returning its last result.
        handlerResult.data = null

        // stop helper
        helper.stopFeed()

        // cancel the job
        task?.cancel()
        // Clearing task makes isRunning false, so a later startFeedAsync launches a new run.
        task = null
    }

    /**
     * override this to parse the data into your own class
     * @param downloadResult the data to parse
     * @param handlerResult the [HandlerResult] setup with any errors, calbacks already
     * @return the parsed data
     */
    @Throws(IOException::class, ParserConfigurationException::class, SAXException::class)
    abstract override fun onParseData(
        downloadResult: DownloadResult, handlerResult: HandlerResult<DataType>
    ): HandlerResult<DataType>
}
