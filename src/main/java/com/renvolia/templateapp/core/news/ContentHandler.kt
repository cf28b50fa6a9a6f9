/*
 * Turns each parsed RSS item into a NewsItem with an on-demand source, an id, plain-text title and
 * description, and image, duration and date fallbacks. Items are prepended to the shared list, and
 * items reverses them.
 */
package com.renvolia.templateapp.core.news

import app.feed2.RssItem
import com.renvolia.framework.feed.rss.RssFeedHandler
import com.renvolia.framework.player.Service2
import com.renvolia.framework.utils.extensions.md5
import com.renvolia.framework.utils.extensions.stripHtml
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.startup.Startup
import time.toDate

class ContentHandler(
    private val newsItems: ArrayList<NewsItem>,
    private val feature: Startup.Station.Feature,
    private val feed: Startup.Station.Feed
) :
    RssFeedHandler() {

    /**
     * Prepending then reversing gives parse order: A, B, C are stored as C, B, A and read back as
     * A, B, C.
     */
    val items: List<NewsItem>
        get() = newsItems.reversed()

    override fun onNewRSSItemCreated(item: RssItem) {

        val ni = NewsItem(item, feature, feed)

        val urlForPlayer =
            TemplateAppCore.getODIPBearerFor(
                item.mediaUrl,
                item.mimeType,
                true
            )
        val urlForPause = TemplateAppCore.getODIPBearerFor(
            item.mediaUrl,
            item.mimeType,
            true
        )

        ni.addSource(
            Service2.OnDemandSource(
                urlForPlayer,
                urlForPause
            )
        )

        // Prefers guid, then an MD5 of the link, then an MD5 of title and pubDate joined together.
        ni.theId = item.guid ?: item.link?.md5() ?: "${item.title}${item.pubDate}".md5()
        ni.theTitle = item.title?.stripHtml()
        ni.theDescription = item.description?.stripHtml()
        ni.theImageUrl = item.imageUrl ?: item.thumbnailUrl ?: feed.thumbnailImageUrl

        // Multiplied by 1000, e.g. 90 becomes 90000, and null when there is no duration.
        ni.theDuration = item.duration?.toLong()?.times(1000)
        ni.guid = item.guid
        ni.publishDate = item.pubDate
        // This is 0 when pubDate is missing or toDate gives null.
        ni.publishDateMs = item.pubDate?.toDate()?.time ?: 0

        newsItems.add(0, ni)
    }
}
