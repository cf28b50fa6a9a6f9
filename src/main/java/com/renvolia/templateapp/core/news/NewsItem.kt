/*
 * Wraps one RSS item with the feature and feed it came from. It picks a display type by checking
 * the item's media group, then the MIME type of the source's high-quality stream, in a fixed
 * priority order.
 */
package com.renvolia.templateapp.core.news

import com.renvolia.framework.feed.rss.MediaGroupItem
import com.renvolia.framework.player.Service2
import com.renvolia.templateapp.core.startup.Startup
import app.feed2.RssItem

/**
 * Represents the news item data
 */
@Suppress("unused")
open class NewsItem(
    val item: RssItem,
    val feature: Startup.Station.Feature,
    val feed: Startup.Station.Feed,
) : Service2() {

    var guid: String? = null

    var publishDate: String? = null

    var publishDateMs: Long = 0L

    enum class NewsType { TEXT, AUDIO, VIDEO, YOUTUBE, GALLERY }

    /**
     * This is null unless the source is a Service2.Source with a high-quality stream, and every
     * MIME-based check below is then false.
     */
    private val mimeType: String?
        get() = (sourceForService as? Service2.Source)?.hqStream?.mimeType

    private val isAudio: Boolean
        get() = mimeType?.contains("audio") ?: false

    private val isGallery: Boolean
        get() = item.group != null

    private val isVideo: Boolean
        get() = mimeType?.contains("video") ?: false

    private val isYouTubeVideo: Boolean
        get() = mimeType?.contains("video/youtube") ?: false

    /**
     * Matches on mediaUrl, so the id is a media URL. Returns null for a null id, a missing group
     * or no match, and returns the first hit if URLs repeat.
     */
    fun getMediaGroupItemForId(mediaGroupItemId: String?): MediaGroupItem? {
        mediaGroupItemId ?: return null
        return this.item.group?.items?.firstOrNull { it.mediaUrl == mediaGroupItemId }
    }

    /**
     * Order matters: "video/youtube" also contains "video", so YOUTUBE is tested before VIDEO. A
     * media group outranks any MIME type, and TEXT is the fallback.
     */
    val newsType: NewsType
        get() = when {
            isGallery -> NewsType.GALLERY
            isYouTubeVideo -> NewsType.YOUTUBE
            isVideo -> NewsType.VIDEO
            isAudio -> NewsType.AUDIO
            else -> NewsType.TEXT
        }

    fun shouldOpenInExternalBrowser() = feature.openLinksInExternalBrowser

}
