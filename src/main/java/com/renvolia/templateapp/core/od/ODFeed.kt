/*
 * Parses a downloaded feed as XML with SAX and returns the resulting ODItem list in the handler
 * result.
 */
package com.renvolia.templateapp.core.od

import app.feed3.DownloadResult
import app.feed3.FeedConfig
import app.feed3.HandlerResult
import com.renvolia.framework.feed.Feed
import com.renvolia.templateapp.core.startup.Startup
import org.xml.sax.InputSource
import java.util.ArrayList
import javax.xml.parsers.SAXParserFactory

class ODFeed(
    val station: Startup.Station,
    val feature: Startup.Station.Feature,
    val feed: Startup.Station.Feed,
    feedConfig: FeedConfig
) : Feed<List<ODItem>>(
    feedConfig
) {

    override fun onParseData(
        providerResult: DownloadResult,
        handlerResult: HandlerResult<List<ODItem>>
    ): HandlerResult<List<ODItem>> {

        val items = ArrayList<ODItem>()

        val reader = SAXParserFactory.newInstance().newSAXParser().xmlReader
        // Do not resolve external entities; ignored where the parser does not support these features
        runCatching { reader.setFeature("http://xml.org/sax/features/external-general-entities", false) }
        runCatching { reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false) }
        // The handler fills this local list during parsing and returns it reversed from items.
        val contentHandler = ContentHandler(items, feed, feature)
        reader.contentHandler = contentHandler
        // parse is synchronous, so every item is added before items is read below.
        reader.parse(InputSource(providerResult.inputStream))
        handlerResult.data = contentHandler.items

        return handlerResult
    }
}
