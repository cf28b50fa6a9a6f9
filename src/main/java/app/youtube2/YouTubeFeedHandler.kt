/*
 * Turns SAX parse events from a feed whose elements use yt: and media: prefixes into YouTubeItem2
 * objects, and hands each finished item to the subclass through onNewYouTubeItemCreated.
 * startElement opens a new item at each entry and reads the data carried in attributes: links,
 * media URLs, thumbnails, rating and view count. characters gathers element text into a shared
 * buffer. endElement copies that trimmed text into the matching field of the current item, and
 * fires the callback when the entry closes. The callbacks share the item and the buffer, so they
 * only work when driven in document order.
 */
package app.youtube2

import app.logging3.warning
import com.renvolia.framework.utils.dtm.DateTimeManager
import org.xml.sax.Attributes
import org.xml.sax.helpers.DefaultHandler

abstract class YouTubeFeedHandler : DefaultHandler() {

    /**
     * The item being filled. It is null until the first entry starts, so every element before that
     * is ignored.
     */
    private var item: YouTubeItem2? = null
    /**
     * Holds the text seen since the latest start tag. SAX may deliver one element's text across
     * several characters calls, so the text is appended rather than assigned.
     */
    private val buffer = StringBuffer()

    /**
     * Called once per closing entry element with the item built from it. The handler itself keeps
     * no list of items.
     */
    abstract fun onNewYouTubeItemCreated(item: YouTubeItem2)

    private fun getDate(pubDate: String) =
            DateTimeManager().parseDateTime(pubDate)

    private fun getDurationSecs(duration: String?): Long {
        var tot_secs = 0L
        if (null != duration) try {
            val parts = duration.split(":".toRegex())
                    .dropLastWhile { it.isEmpty() }
                    .toTypedArray()
            if (parts.size == 1) return parts[0].toLong() else if (parts.size == 2) {
                tot_secs += parts[0].toLong() * 60
                tot_secs += parts[1].toLong()
            } else {
                tot_secs += parts[0].toLong() * 60 * 60
                tot_secs += parts[1].toLong() * 60
                tot_secs += parts[2].toLong()
            }
        } catch (nfe: NumberFormatException) {
            warning(this, nfe, "Could not parse duration")
        }

        return tot_secs
    }

    /**
     * Keeps the largest-area image among an entry's thumbnail tags. If height fails to parse,
     * width is never read, so both stay 0; if only width fails, it alone stays 0. Because
     * imageSize starts at -1, the first candidate with a url wins even at area 0. Later candidates
     * replace it only if strictly larger: 120x90 (10800) is replaced by 480x360 (172800), but not
     * by another 10800.
     */
    private fun handleImage(atts: Attributes?, item: YouTubeItem2) {
        if (null != atts) {
            var h = 0L; var w = 0L
            try {
                val height = atts.getValue(IMAGE_ATTR_HEIGHT)
                val width = atts.getValue(IMAGE_ATTR_WIDTH)
                if (null != height) h = height.toLong()
                if (null != width) w = width.toLong()
            } catch (nfe: NumberFormatException) {
                warning(this, nfe, "Could not obtain image height")
            }

            // Let's just get the biggest image
            val area = h * w
            if (null != atts.getValue(URL) && area > item.imageSize) {
                item.imageUrl = atts.getValue(URL)
                item.imageSize = area
                item.imageWidth = w
                item.imageHeight = h
            }
        }
    }

    /**
     * Applies the same largest-area rule as handleImage, but tracks it in the separate thumbnail
     * fields.
     */
    private fun handleThumbnailImage(atts: Attributes?, item: YouTubeItem2) {
        if (null != atts) {
            var h = 0L; var w = 0L
            try {
                val height = atts.getValue(IMAGE_ATTR_HEIGHT)
                val width = atts.getValue(IMAGE_ATTR_WIDTH)
                if (null != height) h = height.toLong()
                if (null != width) w = width.toLong()
            } catch (nfe: NumberFormatException) {
                warning(this, nfe, "Could not obtain thumbnail height")
            }

            // Let's just get the biggest image
            val area = h * w
            if (null != atts.getValue(URL) && area > item.thumbnailSize) {
                item.thumbnailUrl = atts.getValue(URL)
                item.thumbnailSize = area
                item.thumbnailWidth = w
                item.thumbnailHeight = h
            }
        }
    }

    override fun characters(ch: CharArray, start: Int, length: Int) {
        buffer.append(ch, start, length)
    }

    /**
     * Writes the text gathered for the closing element into the current item. The trim with it <=
     * ' ' strips spaces and control characters from both ends. Tags here are matched by qualified
     * name, prefix included.
     */
    override fun endElement(uri: String, localName: String, qName: String) {
        val item = this.item
        if (item != null)
            when (qName) {
                MEDIA_TITLE_TAG -> item.title = buffer.toString().trim { it <= ' ' }
                ID_TAG -> item.guid = buffer.toString().trim { it <= ' ' }
                CHANNEL_ID_TAG -> item.channelId = buffer.toString().trim { it <= ' ' }
                MEDIA_DESCRIPTION_TAG -> item.description = buffer.toString().trim { it <= ' ' }
                // The raw text is always stored. The parsed time is stored only when getDate
                // returns a date; otherwise pubDateTimeMs keeps its earlier value.
                PUBLISHED_DATE_TAG -> {
                    val pubDate = buffer.toString().trim { it <= ' ' }
                    val date = getDate(pubDate)
                    if (null != date) item.pubDateTimeMs = date.time
                    item.pubDate = pubDate
                }
                NAME_TAG -> item.authorName = buffer.toString().trim { it <= ' ' }
                URI_TAG -> item.authorUri = buffer.toString().trim { it <= ' ' }
                ENTRY_TAG -> onNewYouTubeItemCreated(item)
            }
    }

    /**
     * Clears the buffer first so that endElement sees only this element's text. A new item is
     * created by local name, so a prefixed entry still starts one. The other branches read
     * attributes into the current item and do nothing before the first entry.
     */
    override fun startElement(namespaceURI: String, localName: String, qName: String, atts: Attributes) {

        buffer.setLength(0)
        if (localName == ENTRY_TAG) {
            item = YouTubeItem2()
        }
        else if (qName == MEDIA_CONTENT_TAG) {
            if (item != null && atts.getValue(URL) != null) {
                this.item!!.contentUrl = atts.getValue(URL)
            }
        }
        else if (qName == LINK_TAG) {
            if (item != null && atts.getValue(LINK_URL_ATTR) != null) {
                this.item!!.link = atts.getValue(LINK_URL_ATTR)
            }
        }
        else if (localName == PUBLISHED_DATE_TAG) {
            if (item != null) {
                item!!.pubDate = buffer.toString()
            }
        }
        else if (qName == MEDIA_THUMBNAIL_TAG) {
            if (item != null) {
                // Both handlers get the same attributes, so the image fields and the thumbnail
                // fields each end up holding the entry's largest thumbnail.
                this.handleThumbnailImage(atts, item!!)
                this.handleImage(atts, item!!)
            }
        }
        else if (qName == STAR_RATING_TAG) {
            if (item != null) {
                // Each starRating tag replaces the whole rating. A missing attribute becomes 0. A
                // malformed one throws, so fields before it keep their parsed values and fields
                // after it stay 0.
                item!!.rating = YouTubeItem2.Rating()
                try {
                    if (item!!.rating != null) item!!.rating!!.count = atts.getValue("count")?.toInt() ?: 0
                    if (item!!.rating != null) item!!.rating!!.average = atts.getValue("average")?.toFloat() ?: 0.0f
                    if (item!!.rating != null) item!!.rating!!.min = atts.getValue("min")?.toInt() ?: 0
                    if (item!!.rating != null) item!!.rating!!.max = atts.getValue("max")?.toInt() ?: 0
                }
                catch (nfe: NumberFormatException) {
                    warning(item!!, nfe, "Could not parse star rating")
                }
            }
        }
        else if (qName == STATISTICS_TAG) {
            if (item != null) {
                try {
                    // A missing views attribute gives 0. A malformed value is logged and leaves
                    // views unchanged.
                    item!!.views = atts.getValue("views")?.toLong() ?: 0L
                }
                catch (nfe: NumberFormatException) {
                    warning(item!!, nfe, "Could not parse statistics")
                }
            }
        }
    }

    /**
     * Prefixed names are compared with qName, so they match only feeds that use exactly these
     * prefixes.
     */
    companion object {
        private const val ENTRY_TAG = "entry"
        private const val ID_TAG = "yt:videoId"
        private const val MEDIA_TITLE_TAG = "media:title"
        private const val MEDIA_DESCRIPTION_TAG = "media:description"
        private const val MEDIA_THUMBNAIL_TAG = "media:thumbnail"
        private const val MEDIA_CONTENT_TAG = "media:content"
        private const val CHANNEL_ID_TAG = "yt:channelId"
        private const val STAR_RATING_TAG = "media:starRating"
        private const val STATISTICS_TAG = "media:statistics"
        private const val URL = "url"
        private const val IMAGE_ATTR_HEIGHT = "height"
        private const val IMAGE_ATTR_WIDTH = "width"
        private const val LINK_TAG = "link"
        private const val LINK_URL_ATTR = "href"
        private const val PUBLISHED_DATE_TAG = "published"
        private const val AUTHOR_TAG = "author"
        private const val NAME_TAG = "name"
        private const val URI_TAG = "uri"
    }

}
