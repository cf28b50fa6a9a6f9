package com.renvolia.framework.feed

import app.feed.http.AdvertRequest
import app.feed3.DownloadResult
import app.feed3.FeedConfig
import app.feed3.FeedHandler
import app.feed3.BaseFeedProvider
import app.feed3.HandlerResult
import com.renvolia.framework.base.feed.LoadingStrategy
import com.renvolia.framework.base.resource.AIMBundledResourceDescriptor
import java.io.ByteArrayInputStream
import java.io.InputStream
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The feed layer's loading rules: network first with retries and a fall-back to the disk copy,
 * no retry on a 4xx, disk first then network, and the bundled cache headers.
 */
@RunWith(RobolectricTestRunner::class)
class FeedHelperTest {

    /** A provider that answers each start() with the next result and serves [disk] as its disk copy. */
    private class FakeProvider(
        private val answers: List<DownloadResult>,
        private val disk: String?
    ) : BaseFeedProvider<AdvertRequest>(AdvertRequest(feedName = "test", url = "http://feed.test/feed.xml")) {
        var starts = 0
        override var config: AdvertRequest
            get() = feedConfig
            set(value) { feedConfig = value }
        override val feedName: String get() = config.feedName
        override fun newInstance(providerConfig: AdvertRequest) = FakeProvider(answers, disk)
        override fun start(feedHandler: FeedHandler<*>): DownloadResult = answers[minOf(starts++, answers.size - 1)]
        override val inputStreamFromDisk: InputStream? get() = disk?.let { ByteArrayInputStream(it.toByteArray()) }
        override fun release() {}
    }

    /** A feed that reads its payload as text. */
    private class TextFeed(config: FeedConfig) : Feed<String>(config) {
        override fun onParseData(downloadResult: DownloadResult, handlerResult: HandlerResult<String>): HandlerResult<String> {
            handlerResult.data = downloadResult.inputStream!!.bufferedReader().readText()
            return handlerResult
        }
    }

    private fun network(body: String) = DownloadResult(inputStream = ByteArrayInputStream(body.toByteArray()), successful = true, responseCode = 200)
    private fun failed(code: Int) = DownloadResult(successful = false, responseCode = code)

    private fun feed(provider: FakeProvider, strategy: LoadingStrategy, maxLoadErrors: Int = 2) =
        TextFeed(FeedConfig(maxLoadErrors = maxLoadErrors, loadingStrategy = strategy, provider = provider))

    @Before
    fun setUp() {
        Feed.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun networkSuccessIsUsedWithoutRetry() = runBlocking {
        val provider = FakeProvider(listOf(network("net")), disk = "disk")
        val helper = FeedHelper<String>()
        val result = helper.startProviderNetworkFallbackToDisk(provider, FeedConfig(provider = provider), feed(provider, LoadingStrategy.NETWORK_FALLBACK_TO_DISK))
        assertEquals(true, result.successful)
        assertEquals("net", result.inputStream!!.bufferedReader().readText())
        assertEquals(1, provider.starts)
    }

    @Test
    fun serverErrorsAreRetriedThenTheDiskCopyIsReturned() = runBlocking {
        val provider = FakeProvider(listOf(failed(500)), disk = "disk")
        val config = FeedConfig(maxLoadErrors = 2, provider = provider)
        val result = FeedHelper<String>().startProviderNetworkFallbackToDisk(provider, config, feed(provider, LoadingStrategy.NETWORK_FALLBACK_TO_DISK))
        // attempts 0, 1 and 2: two retries after the first failure
        assertEquals(3, provider.starts)
        assertEquals(false, result.successful)
        assertEquals(500, result.responseCode)
        assertEquals("disk", result.inputStream!!.bufferedReader().readText())
    }

    @Test
    fun clientErrorsAreNotRetried() = runBlocking {
        val provider = FakeProvider(listOf(failed(404)), disk = null)
        val config = FeedConfig(maxLoadErrors = 5, provider = provider)
        val result = FeedHelper<String>().startProviderNetworkOnly(provider, config, feed(provider, LoadingStrategy.NETWORK_ONLY))
        assertEquals(1, provider.starts)
        assertEquals(404, result.responseCode)
        assertNull(result.inputStream)
    }

    @Test
    fun diskThenNetworkReturnsTheDiskCopyAndEmitsTheNetworkResultLater() = runBlocking {
        val provider = FakeProvider(listOf(network("net")), disk = "disk")
        val handler = feed(provider, LoadingStrategy.DISK_THEN_NETWORK)
        val handlerResult = HandlerResult<String>()
        val emitted = CompletableDeferred<HandlerResult<String>>()
        val collector = FlowCollector<HandlerResult<String>> { emitted.complete(it) }
        val result = FeedHelper<String>().startProviderDiskThenNetwork(this, provider, FeedConfig(provider = provider), collector, handler, handlerResult)
        assertEquals(true, result.successful)
        assertEquals("disk", result.inputStream!!.bufferedReader().readText())
        val fromNetwork = withTimeout(5_000) { emitted.await() }
        assertSame(handlerResult, fromNetwork)
        assertEquals("net", fromNetwork.data)
        assertEquals(true, fromNetwork.successful)
    }

    @Test
    fun diskThenNetworkEmitsNothingOverTheDiskCopyWhenTheNetworkFails() {
        val provider = FakeProvider(listOf(failed(500)), disk = "disk")
        val emitted = mutableListOf<HandlerResult<String>>()
        runBlocking {
            FeedHelper<String>().startProviderDiskThenNetwork(this, provider, FeedConfig(maxLoadErrors = 0, provider = provider),
                FlowCollector { emitted.add(it) }, feed(provider, LoadingStrategy.DISK_THEN_NETWORK), HandlerResult())
        }
        // runBlocking has waited for the background refresh, which failed
        assertTrue(emitted.isEmpty())
    }

    @Test
    fun diskThenNetworkWithoutADiskCopyWaitsForTheNetwork() = runBlocking {
        val provider = FakeProvider(listOf(network("net")), disk = null)
        val result = FeedHelper<String>().startProviderDiskThenNetwork(this, provider, FeedConfig(provider = provider),
            FlowCollector { }, feed(provider, LoadingStrategy.DISK_THEN_NETWORK), HandlerResult())
        assertEquals(true, result.successful)
        assertEquals("net", result.inputStream!!.bufferedReader().readText())
    }

    @Test
    fun bundledCacheHeadersAreStoredOnlyWhenNoneAreKnown() {
        val provider = FakeProvider(listOf(network("net")), disk = null)
        val handler = feed(provider, LoadingStrategy.NETWORK_FALLBACK_TO_DISK)
        val url = "http://feed.test/headers-" + System.nanoTime()
        val bundled = AIMBundledResourceDescriptor("feed", "Mon, 01 Jan 2024 00:00:00 GMT", "\"bundled\"")
        val helper = FeedHelper<String>()
        helper.saveCacheHeaders(bundled, handler, url, 1)
        val key = com.renvolia.framework.utils.extensions.md5("${url}1")
        assertEquals("\"bundled\"", handler.getEtagFor(key))
        assertEquals("Mon, 01 Jan 2024 00:00:00 GMT", handler.getModifiedDateFor(key))
        // a value learned from the network wins over the bundled one
        handler.setEtagFor(key, "\"network\"")
        helper.saveCacheHeaders(bundled, handler, url, 1)
        assertEquals("\"network\"", handler.getEtagFor(key))
    }

    @Test
    fun parseFeedMarksAFeedWithoutInputAsFailed() {
        val provider = FakeProvider(listOf(network("net")), disk = null)
        val handler = feed(provider, LoadingStrategy.NETWORK_ONLY)
        val parsed = FeedHelper<String>().parseFeed("test", DownloadResult(successful = true), handler, HandlerResult())
        assertFalse(parsed.successful!!)
        val ok = FeedHelper<String>().parseFeed("test", network("body"), handler, HandlerResult())
        assertTrue(ok.successful!!)
        assertEquals("body", ok.data)
        assertNotNull(ok)
    }
}
