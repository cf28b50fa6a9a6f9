/*
 * Parses a downloaded news feed into NewsItems by running a SAX parser with ContentHandler over
 * the download stream, then stores the handler's items in the supplied result.
 */
package com.renvolia.templateapp.core.news

import app.feed3.DownloadResult
import app.feed3.FeedConfig
import app.feed3.HandlerResult
import com.renvolia.framework.feed.Feed
import com.renvolia.templateapp.core.startup.Startup
import javax.xml.parsers.SAXParserFactory
import org.xml.sax.InputSource

class NewsFeed(
    val station: Startup.Station,
    val feature: Startup.Station.Feature,
    val feed: Startup.Station.Feed,
    feedConfig: FeedConfig
) : Feed<List<NewsItem>>(feedConfig) {
    override fun onParseData(providerResult: DownloadResult, handlerResult: HandlerResult<List<NewsItem>>): HandlerResult<List<NewsItem>> {
        val news = arrayListOf<NewsItem>()

        val spf = SAXParserFactory.newInstance()
        // Feeds are untrusted input: never resolve external entities
        spf.setFeature("http://xml.org/sax/features/external-general-entities", false)
        spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false)
        val sp = spf.newSAXParser()
        val xr = sp.xmlReader
        val myExampleHandler =
            ContentHandler(news, feature, feed)
        xr.contentHandler = myExampleHandler
        // Parsing is synchronous: ContentHandler fills news through its callbacks before this
        // returns, so its items can be read right after.
        xr.parse(InputSource(providerResult.inputStream))
        // items yields the entries in the order they appeared in the feed.
        handlerResult.data = myExampleHandler.items
        return handlerResult
    }
}
