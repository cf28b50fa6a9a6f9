/*
 * Turns each RSS item the SAX parser reports into an ODItem for this feed and feature. Each item
 * gets a playback source, an id, text with HTML stripped, and an image chosen from a fallback
 * chain. It is then added to the front of the caller's list, which this handler fills in place.
 */
package com.renvolia.templateapp.core.od

import app.feed2.RssItem
import com.renvolia.framework.feed.rss.RssFeedHandler
import com.renvolia.framework.player.Service2
import com.renvolia.framework.utils.extensions.md5
import com.renvolia.framework.utils.extensions.stripHtml
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.startup.Startup
import time.toDate

class ContentHandler(private val sourceItems: ArrayList<ODItem>, private val feed: Startup.Station.Feed, private val feature: Startup.Station.Feature) :
    RssFeedHandler() {

    // Items are inserted at the front while parsing, so reverse them back into feed order
    val items: List<ODItem>
        get() = sourceItems.reversed()

    override fun onNewRSSItemCreated(item: RssItem) {

        val theItem = ODItem(feed, feature)

        var advert: Startup.Advert? = feature.getAdvertByType(Startup.AdvertType.AUDIO_PREROLL)
        // Only an audio preroll advert whose source is IMA is passed on; any other advert becomes
        // null.
        advert = if (advert?.source == Startup.AdvertSource.IMA) advert else null

        // The same bearer arguments are built twice, once for each OnDemandSource argument.
        theItem.addSource(
            Service2.OnDemandSource(
                TemplateAppCore.getODIPBearerFor(
                    item.mediaUrl,
                    item.mimeType,
                    true,
                    advert
                ), TemplateAppCore.getODIPBearerFor(
                    item.mediaUrl,
                    item.mimeType,
                    true,
                    advert
                )
            )
        )

        // The id falls back from guid, to an md5 of the media URL, to an md5 of title and pubDate
        // joined together.
        var theId = item.guid

        if (theId == null) {
            theId = item.mediaUrl?.md5()

            if (theId == null) {
                theId = (item.title + item.pubDate).md5()
            }
        }

        theItem.theId = theId
        theItem.theTitle = item.title?.stripHtml()
        theItem.theDescription = item.description?.stripHtml()
        // Image choice: item image, then thumbnail, then the feed thumbnail, then the feature
        // default.
        theItem.theImageUrl = item.imageUrl ?: item.thumbnailUrl ?: feed.thumbnailImageUrl ?: feature.defaultImageUrl
        // Duration is scaled by 1000 (90 becomes 90000); -1 when absent.
        theItem.theDuration = item.duration?.let { it.toLong() * 1000 } ?: -1L
        theItem.guid = item.guid
        theItem.publishDate = item.pubDate
        // 0 when there is no date or toDate gives null.
        theItem.publishDateMs = (item.pubDate?.toDate()?.time ?: 0L)
        theItem.feed = feed
        theItem.rssItem = item
        sourceItems.add(0, theItem)
    }
}
