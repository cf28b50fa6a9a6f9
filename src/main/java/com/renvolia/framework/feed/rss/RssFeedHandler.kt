/*
 * Turns SAX callbacks for an RSS or podcast feed into RssItem objects and hands each finished one
 * to onNewRSSItemCreated, which subclasses implement. startElement clears the shared text buffer,
 * starts a new item on an item tag, and reads the attributes of enclosure, media and iTunes image
 * tags. characters accumulates text, and endElement copies the buffered text into the item field
 * named by the closing tag. The current item and any open media group live in fields, so nested
 * elements write into the item last opened, and elements before the first item are ignored. A
 * media:group opened inside an item collects its image, audio and video entries until its closing
 * tag attaches the group to the item.
 */
package com.renvolia.framework.feed.rss

import app.feed2.MediaGroup
import app.feed2.RssItem
import app.logging3.warning
import com.renvolia.framework.utils.dtm.DateTimeManager
import org.xml.sax.Attributes
import org.xml.sax.helpers.DefaultHandler
import java.util.Date

abstract class RssFeedHandler : DefaultHandler() {

    companion object {
        const val AUTHOR_TAG = "author"
        const val CONTENT_ENCODED_TAG = "content:encoded"
        const val DESCRIPTION_TAG = "description"
        const val EXPIRY_DATE_TAG = "expiryDate"
        const val GUID_TAG = "guid"
        const val ITEM_TAG = "item"
        const val LINK_TAG = "link"
        const val ENCLOSURE_TAG = "enclosure"
        const val ITUNES_IMAGE_TAG = "itunes:image"
        const val ITUNES_SUBTITLE_TAG = "itunes:subtitle"
        const val ITUNES_DURATION_TAG = "itunes:duration"
        const val MEDIA_CONTENT_TAG = "media:content"
        const val MEDIA_GROUP = "media:group"
        const val MEDIA_THUMBNAIL_TAG = "media:thumbnail"
        const val PUBLISHED_DATE_TAG = "publisheddate"
        const val PUB_DATE_TAG = "pubDate"
        const val TITLE_TAG = "title"
        const val URL = "url"
        const val TYPE = "type"
        const val LENGTH = "length"
        const val HREF = "href"
        const val IMAGE_ATTR_WIDTH = "width"
        const val IMAGE_ATTR_HEIGHT = "height"
    }

    /**
     * Cleared only at each start tag, so at a closing tag it holds all text since the most recent
     * start tag, which for leaf elements is exactly their content.
     */
    private val buffer: StringBuffer = StringBuffer()

    /**
     * Null until the first item tag, which keeps every handler below from acting on channel-level
     * elements.
     */
    private var item: RssItem? = null

    /**
     * Non-null only between a media:group start and end; while set, images and audio/video go into
     * the group instead of onto the item.
     */
    private var currentGroup: MediaGroup? = null

    /**
     * A null result leaves the millisecond fields untouched, but the raw string is still stored by
     * the callers.
     */
    private fun getDate(pubDate: String): Date? = DateTimeManager().parseDateTime(pubDate)

    // Parses "s", "m:s" or "h:m:s"; on a bad number the seconds summed so far are returned
    private fun getDurationSecs(duration: String?): Long {
        var result = 0L
        if (duration != null) {
            try {
                // dropLastWhile removes trailing empty pieces, so "1:30:" reads as "1:30" (90 s),
                // and an empty string yields no parts and 0.
                val parts = duration.split(":").dropLastWhile { it.isEmpty() }
                when (parts.size) {
                    0 -> return 0L
                    1 -> return parts[0].toLong()
                    2 -> {
                        result = parts[0].toLong() * 60
                        return result + parts[1].toLong()
                    }
                    else -> {
                        // Three or more parts are read as h:m:s, and any beyond the third are
                        // ignored; "1:02:03" gives 3600 + 120 + 3 = 3723.
                        result = parts[0].toLong() * 3600
                        result += parts[1].toLong() * 60
                        return result + parts[2].toLong()
                    }
                }
            } catch (e: NumberFormatException) {
                // result keeps what was summed before the bad part, so "5:x" returns 300 while
                // "x:5" returns 0.
                warning(this, e, "Could not parse duration")
            }
        }
        return result
    }

    override fun characters(ch: CharArray, start: Int, length: Int) {
        // A parser may deliver one element's text in several calls, hence append rather than
        // replace.
        buffer.append(ch, start, length)
    }

    override fun endElement(uri: String, localName: String, qName: String) {
        item?.let {
            // Tags not listed leave the item unchanged, and so does every tag while no item has
            // started.
            when (qName) {
                // The item object stays in the item field after this call, until the next item
                // start tag replaces it.
                ITEM_TAG -> this.onNewRSSItemCreated(item = it)
                GUID_TAG -> {
                    // guid and author are stored untrimmed, unlike title and description.
                    it.guid = buffer.toString()
                }
                TITLE_TAG -> {
                    // The predicate c <= ' ' strips spaces and control characters from both ends.
                    it.title = buffer.toString().trim { c -> c <= ' ' }
                }
                DESCRIPTION_TAG -> {
                    it.description = buffer.toString().trim { c -> c <= ' ' }
                }
                AUTHOR_TAG -> {
                    it.author = buffer.toString()
                }
                ITUNES_SUBTITLE_TAG -> {
                    // Writes the same field as description, so whichever of the two closes later
                    // wins.
                    it.description = buffer.toString().trim { c -> c <= ' ' }
                }
                LINK_TAG -> {
                    it.link = buffer.toString().trim { c -> c <= ' ' }
                }
                EXPIRY_DATE_TAG -> {
                    buffer.toString().trim { c -> c <= ' ' }.let { dateStr ->
                        getDate(dateStr)?.let { expiryDate: Date ->
                            it.expiryDateTimeMs = expiryDate.time
                        }
                        // The raw string is kept even when parsing fails, in which case
                        // expiryDateTimeMs keeps its earlier value.
                        it.expiryDate = dateStr
                    }
                }
                // Both date spellings fill the same pair of fields, the later one winning.
                PUBLISHED_DATE_TAG,
                PUB_DATE_TAG -> {
                    buffer.toString().trim { c -> c <= ' ' }.let { dateStr ->
                        getDate(dateStr)?.let { pubDate: Date ->
                            it.pubDateTimeMs = pubDate.time
                        }
                        it.pubDate = dateStr
                    }
                }
                CONTENT_ENCODED_TAG -> {
                    it.content = buffer.toString().trim { c -> c <= ' ' }
                }
                ITUNES_DURATION_TAG -> {
                    it.duration = getDurationSecs(buffer.toString())
                }
                MEDIA_GROUP -> {
                    // Attaches the collected group and clears currentGroup; a closing media:group
                    // without a start inside an item sets the item's group to null.
                    item?.let { currentItem ->
                        handleMediaGroupEnd(currentItem)
                    }
                }
            }
        }
    }

    override fun startElement(namespaceURI: String, localName: String, qName: String, atts: Attributes) {
        buffer.setLength(0)
        // Snapshot passed to the handlers so each decides between group and item storage.
        val currentMediaGroup = currentGroup
        // All tags are matched on the full qName (the parser is not namespace-aware) including
        // prefixes, so those prefixes must appear exactly as written.
        if (qName == "item") {
            item = RssItem()
        } else if (qName == ENCLOSURE_TAG) {
            item?.let { currentItem: RssItem ->
                atts.getValue(TYPE)?.let { tag: String ->
                    if (tag.contains("image")) {
                        handleImage(atts, currentItem, currentMediaGroup)
                    } else if (tag.contains("audio") || tag.contains("video") || tag.contains("application")) {
                        handleAudioVideo(atts, tag, currentMediaGroup, currentItem)
                    }
                }
            }
        } else if (qName == MEDIA_CONTENT_TAG) {
            item?.let { currentItem ->
                atts.getValue(TYPE)?.let { tag: String ->
                    if (tag.contains("image")) {
                        handleImage(atts, currentItem, currentMediaGroup)
                    } else if (tag.contains("audio") || tag.contains("video")) {
                        handleAudioVideo(atts, tag, currentMediaGroup, currentItem)
                    }
                }
            }
        } else if (qName == MEDIA_THUMBNAIL_TAG) {
            item?.let { rssItem ->
                handleThumbnailImage(atts, rssItem)
            }
        } else if (qName == ITUNES_IMAGE_TAG) {
            this.item?.let { rssItem ->
                handleItunesImage(atts, rssItem)
            }
        } else if (qName == MEDIA_GROUP) {
            item?.let { currentItem ->
                handleMediaGroup(atts, currentItem)
            }
        }
    }

    /**
     * Each size is height times width, so 640 by 480 gives 307200. A missing or bad dimension
     * counts as 0; a bad height also skips reading width, giving size 0.
     */
    private fun handleImage(atts: Attributes, item: RssItem, group: MediaGroup?) {
        var height = 0L
        var width = 0L
        try {
            atts.getValue(IMAGE_ATTR_HEIGHT)?.let {
                height = it.toLong()
            }
            atts.getValue(IMAGE_ATTR_WIDTH)?.let {
                width = it.toLong()
            }
        } catch (n: NumberFormatException) {
            warning(this, n, "Could not obtain image height")
        }
        val size: Long = height * width
        if (atts.getValue(URL) != null) {
            if (group != null) {
                // Only "true", in any letter case, makes the entry default; an absent attribute
                // reads as false.
                val isDefault = atts.getValue("isDefault").toBoolean()
                val groupItem = MediaGroupItem()
                groupItem.type = MediaGroupItem.MediaType.IMAGE
                groupItem.mediaUrl = atts.getValue(URL)
                groupItem.size = size
                groupItem.isDefault = isDefault
                // Inside a group, every image is added regardless of size.
                group.items.add(groupItem)
                if (isDefault) {
                    group.default = groupItem
                }
            } else {
                // Outside a group, the URL is replaced only by a strictly larger image, so the
                // first of equal sizes is kept.
                if (size > item.imageSize) {
                    item.imageUrl = atts.getValue(URL)
                    item.imageSize = size
                }
            }
        }
    }

    /**
     * Shares imageSize with enclosure and media:content images, so the largest image across all
     * three tag kinds ends up on the item.
     */
    private fun handleItunesImage(atts: Attributes, item: RssItem) {
        var height = 0L
        var width = 0L
        try {
            atts.getValue(IMAGE_ATTR_HEIGHT)?.let {
                height = it.toLong()
            }
            atts.getValue(IMAGE_ATTR_WIDTH)?.let {
                width = it.toLong()
            }
        } catch (n: NumberFormatException) {
            warning(this, n, "Could not obtain image height")
        }
        val size: Long = height * width
        if (atts.getValue(HREF) != null && size > item.imageSize) {
            item.imageUrl = atts.getValue(HREF)
            item.imageSize = size
        }
    }

    /**
     * No size comparison is made here: outside a group, each later media element overwrites the
     * earlier one's mime type.
     */
    private fun handleAudioVideo(atts: Attributes, type: String, group: MediaGroup?, rssItem: RssItem) {
        if (group != null) {
            val isDefault: Boolean = atts.getValue("isDefault").toBoolean()
            val groupItem = MediaGroupItem()
            groupItem.type = when {
                type.contains("audio") -> MediaGroupItem.MediaType.AUDIO
                type.contains("video") -> MediaGroupItem.MediaType.VIDEO
                else -> MediaGroupItem.MediaType.UNKNOWN
            }
            // Stored even when url is absent, so a group entry may have a null mediaUrl.
            groupItem.mediaUrl = atts.getValue(URL)
            groupItem.mimeType = atts.getValue(TYPE)
            groupItem.isDefault = isDefault
            group.items.add(groupItem)
            if (isDefault) {
                group.default = groupItem
            }
        } else {
            rssItem.mimeType = atts.getValue(TYPE)
            if (atts.getValue(URL) != null) {
                // A missing url keeps the previous mediaUrl, although mimeType above was already
                // replaced.
                rssItem.mediaUrl = atts.getValue(URL)
            }
        }
    }

    private fun handleMediaGroup(atts: Attributes, rssItem: RssItem) {
        // A second start before the end discards the first group's entries.
        currentGroup = MediaGroup()
    }

    private fun handleMediaGroupEnd(rssItem: RssItem) {
        rssItem.group = currentGroup
        currentGroup = null
    }

    /**
     * Uses its own thumbnailSize, so thumbnails never compete with the main image; the largest
     * thumbnail wins.
     */
    private fun handleThumbnailImage(atts: Attributes, item: RssItem) {
        var height = 0L
        var width = 0L
        try {
            atts.getValue(IMAGE_ATTR_HEIGHT)?.let {
                height = it.toLong()
            }
            atts.getValue(IMAGE_ATTR_WIDTH)?.let {
                width = it.toLong()
            }
        } catch (n: NumberFormatException) {
            warning(this, n, "Could not obtain thumbnail height")
        }
        val size: Long = height * width
        if (atts.getValue(URL) != null && size > item.thumbnailSize) {
            item.thumbnailUrl = atts.getValue(URL)
            item.thumbnailSize = size
        }
    }

    /**
     * Called at each closing item tag with the item filled from its child elements.
     */
    abstract fun onNewRSSItemCreated(item: RssItem)
}
