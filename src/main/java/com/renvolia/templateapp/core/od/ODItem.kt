/*
 * Wraps one on-demand podcast entry as a playable Service2 that can also be downloaded. The feed
 * and feature it belongs to and its RSS metadata are kept in mutable fields. The
 * DownloadableContent members read and write the service's source when that source is a
 * MediaPositionKey. Through them the download code gets the high-quality stream URL and can attach
 * an offline file stream. contentSpecificExtras flattens the same data into a serializable map.
 */
package com.renvolia.templateapp.core.od

import android.net.Uri
import app.feed2.RssItem
import app.logging3.warning
import com.renvolia.framework.player.Service2
import com.renvolia.templateapp.core.applyDynamicParameters
import com.renvolia.templateapp.core.startup.Startup
import download.DownloadableContent
import rk.MediaPositionKey
import java.net.MalformedURLException
import java.net.URL

open class ODItem(
    var feed: Startup.Station.Feed,
    var feature: Startup.Station.Feature,

    ) : Service2(), DownloadableContent {

    companion object {
        const val EXTRA_PUB_DATE = "pub_date"
    }

    var rssItem: RssItem? = null
    var guid: String? = null
    var publishDate: String? = null
    /**
     * Compared by the newest-first comparators; left at 0, the item sorts after every item with a
     * positive value.
     */
    var publishDateMs: Long = 0

    var downloadThumbnailUri: Uri? = null

    class ODStream(
        theMediaUrl: String? = null,
        theMimeType: String? = null,
        persistPlaybackPosition: Boolean = true
    ) : Service2.OnDemandSource.OnDemandStream(
        theMediaUrl,
        theMimeType,
        persistPlaybackPosition
    ) {

        /**
         * Recomputed on every read so the dynamic parameters are applied each time; a string that
         * URL cannot parse is logged and returned unchanged.
         */
        override val mediaUrl: String? get() {
            return try {
                val url = URL(theMediaUrl)
                url.applyDynamicParameters()
            } catch (e: MalformedURLException) {
                warning(this, e, "Could not apply dynamic url parameters")
                theMediaUrl
            }
        }

    }

    private fun getIPSourceForService() = sourceForService as? MediaPositionKey

    /**
     * Builds a new map on every read. Every key, including guid, image, duration and publish date,
     * is added only inside the MediaPositionKey branch, so for any other source the map is empty.
     * Each key is skipped when its value is null.
     */
    override val contentSpecificExtras: java.util.HashMap<String, java.io.Serializable> get() {
        val map = java.util.HashMap<String, java.io.Serializable>()
        getIPSourceForService()?.let { source ->
            source.hqStream?.mimeType?.let {
                map.put("mimeType", it)
            }
            source.hqStream?.mediaUrl?.let {
                map.put("hq_stream_url", it)
            }
            source.lqStream?.mediaUrl?.let {
                map.put("lq_stream_url", it)
            }
            guid?.let {
                map.put("guid", it)
            }
            theImageUrl?.let {
                map.put("image_url", it)
            }
            theDuration?.let {
                map.put("duration", it.toLong())
            }
            publishDate?.let {
                map.put(EXTRA_PUB_DATE, it)
            }
        }
        return map
    }

    override var downloadImageUri: Uri? get() {
        return downloadThumbnailUri
    }
        set(thumbnailUri) {
        downloadThumbnailUri = thumbnailUri
    }

    /**
     * Non-null members fall back to an empty string when no image, title or description is set.
     */
    override val downloadImageUrl: String get() {
        return theImageUrl.orEmpty()
    }

    /**
     * Empty when the source is not a MediaPositionKey or has no high-quality stream URL.
     */
    override val downloadFileUrl: String get() {
        return getIPSourceForService()?.hqStream?.mediaUrl.orEmpty()
    }

    override var downloadFileUri: Uri? get() {
        return getIPSourceForService()?.offlineStream?.mediaUri
    }
        set(uri) {
        // A non-null Uri replaces the offline stream with a file stream that reuses the
        // high-quality stream's MIME type, and null clears it. Nothing changes when the source is
        // not a MediaPositionKey.
        val mimeType = getIPSourceForService()?.hqStream?.mimeType
        getIPSourceForService()?.offlineStream =
            if (uri != null) Service2.OnDemandSource.FileStream(uri, mimeType) else null
    }

    override val downloadTitle: String get() {
        return theTitle.orEmpty()
    }

    override val downloadDescription: String get() {
        return theDescription.orEmpty()
    }

}
