/*
 * Parses a downloaded YouTube XML feed with a namespace-aware SAX reader. A fresh ContentHandler
 * fills a new list on each parse, and that list becomes the handler result's data.
 */
package com.renvolia.templateapp.core.youtube

import app.feed3.DownloadResult
import app.feed3.FeedConfig
import app.feed3.HandlerResult
import com.renvolia.framework.feed.Feed
import com.renvolia.templateapp.core.startup.Startup

import org.xml.sax.InputSource
import org.xml.sax.SAXException

import javax.xml.parsers.SAXParserFactory

class YouTubeFeed(val station: Startup.Station,
                  val feature: Startup.Station.Feature,
                  val feed: Startup.Station.Feed,
                  feedConfig: FeedConfig): Feed<List<YouTubeItem>>(feedConfig) {

    override fun onParseData(providerResult: DownloadResult, handlerResult: HandlerResult<List<YouTubeItem>>): HandlerResult<List<YouTubeItem>> {
        val items = arrayListOf<YouTubeItem>()
        // A new factory and reader are built for every parse, so no parser state is shared between
        // downloads.
        val reader = SAXParserFactory.newInstance().apply { isNamespaceAware = true }.newSAXParser().xmlReader
        // Do not resolve external entities from the downloaded feed
        try {
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false)
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false)
        } catch (e: SAXException) {
            // Parser does not support these features; parse as before
        }
        // The handler writes into items directly, so handler.items and items are the same list.
        val handler = ContentHandler(items, feed, feature)
        reader.contentHandler = handler
        // parse is synchronous, so the list is complete when it returns. SAX or IO errors thrown
        // here are not caught and propagate to the caller.
        reader.parse(InputSource(providerResult.inputStream))
        // The newest entries from the document sit first, because ContentHandler prepends each
        // item.
        handlerResult.data = handler.items
        return handlerResult
    }

}
