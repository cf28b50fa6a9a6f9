/*
 * SAX handler that wraps each parsed YouTube item with its feed and feature and inserts it at
 * index 0, so the list ends up in reverse document order.
 */
package com.renvolia.templateapp.core.youtube

import app.youtube2.YouTubeFeedHandler
import app.youtube2.YouTubeItem2
import com.renvolia.templateapp.core.startup.Startup

class ContentHandler(val items: ArrayList<YouTubeItem>,
                     private val feed: Startup.Station.Feed,
                     private val feature: Startup.Station.Feature) : YouTubeFeedHandler() {

    override fun onNewYouTubeItemCreated(item: YouTubeItem2) {
        items.add(0, YouTubeItem(item, feed, feature))
    }

}
