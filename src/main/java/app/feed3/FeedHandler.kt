package app.feed3

import java.io.IOException
import javax.xml.parsers.ParserConfigurationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import org.xml.sax.SAXException

/**
 * Contract for loading one feed, parsing its payload and keeping cache validators per request.
 */
interface FeedHandler<DataType> {
    /**
     * The data structure which will hold information relevant to the result of each request to the http server
     */
    val handlerResult: HandlerResult<DataType>

    /**
     * The name of this feed
     */
    val feedName: String

    /*
    /**********************************************************************************************

        Kotlin Coroutines Functionality

    **********************************************************************************************/
    */

    suspend fun startFeedSync(parentScope: CoroutineScope): HandlerResult<DataType>?

    suspend fun startFeedAsync(parentScope: CoroutineScope): MutableSharedFlow<HandlerResult<DataType>>?

    /*
    /**********************************************************************************************

        Loading Functionality

    **********************************************************************************************/
    */

    /**
     * Delivers the feed's results to the given collector
     */
    suspend fun openSubscription(collector: FlowCollector<HandlerResult<DataType>>)

    /**
     * Ends loading that was started by the start or subscription calls.
     */
    fun stopFeed()

    /**
     * ETag and last-modified values are keyed by an md5 of the request URL, so each URL has its
     * own cache validators.
     */
    fun getEtagFor(md5Url: String): String?

    fun setEtagFor(md5Url: String, eTag: String)

    fun getModifiedDateFor(md5Url: String): String?

    fun setLastModifiedFor(md5Url: String, httpLastModified: String)

    /**
     * Fills handlerResult from the raw download; parsing failures surface as the declared IO and
     * XML exceptions.
     */
    @Throws(IOException::class, ParserConfigurationException::class, SAXException::class)
    fun onParseData(
        providerResult: DownloadResult,
        handlerResult: HandlerResult<DataType>
    ): HandlerResult<DataType>
}
