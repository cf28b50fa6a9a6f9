package app.feed.http

import app.feed3.DownloadResult
import app.feed3.FeedConfig
import app.feed3.HandlerResult
import com.renvolia.framework.feed.Feed
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.content.ContentServer

/**
 * HttpFeed over a local content server: a feed is read from the network and kept on disk, and
 * read from that disk copy once the server is gone.
 */
@RunWith(RobolectricTestRunner::class)
class HttpFeedTest {

    private class TextFeed(config: FeedConfig) : Feed<String>(config) {
        override fun onParseData(downloadResult: DownloadResult, handlerResult: HandlerResult<String>): HandlerResult<String> {
            handlerResult.data = downloadResult.inputStream!!.bufferedReader().readText()
            return handlerResult
        }
    }

    private fun feed(url: String) = TextFeed(
        FeedConfig(maxLoadErrors = 0, provider = HttpFeed(AdvertRequest(feedName = "news", url = url, timeoutLoadMs = 5_000)))
    )

    @Test
    fun networkCopyIsCachedAndServedWhenTheServerIsDown() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        AppContext.init(app)
        Feed.init(app)
        val docs = Files.createTempDirectory("feeds")
        Files.writeString(docs.resolve("news.rss"), "<rss>first</rss>")
        val server = ContentServer(docs, 0, null, null).start()
        val url = "http://127.0.0.1:${server.port()}/news.rss"
        try {
            val online = feed(url).startFeedSync(this)
            assertEquals(true, online.successful)
            assertEquals(200, online.responseCode)
            assertEquals("<rss>first</rss>", online.data)
        } finally {
            server.stop()
        }
        val offline = feed(url).startFeedSync(this)
        // the network request fails; the copy kept on disk by the first load is parsed instead
        assertEquals("<rss>first</rss>", offline.data)
    }

    @Test
    fun missingDocumentWithoutCacheGivesNoData() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        AppContext.init(app)
        Feed.init(app)
        val docs = Files.createTempDirectory("feeds")
        val server = ContentServer(docs, 0, null, null).start()
        try {
            val result = feed("http://127.0.0.1:${server.port()}/absent-${System.nanoTime()}.rss").startFeedSync(this)
            assertFalse(result.successful!!)
            assertEquals(404, result.responseCode)
            assertNull(result.data)
        } finally {
            server.stop()
        }
    }
}
