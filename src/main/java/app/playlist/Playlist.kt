/*
 * Wraps one stream URL as a Playlist that holds exactly one item. DefaultPlaylistItem maps its
 * constructor fields onto MediaItem, reports a null title and a length of -1, and keeps failure
 * state that only setFailed changes. DefaultPlaylist builds its one-element list once and returns
 * it on every call.
 */
package app.playlist

import java.io.Serializable
import rk.Playlist
import rk.MediaItem

class DefaultPlaylist(item: DefaultPlaylistItem) : Playlist {

    data class DefaultPlaylistItem(
        var streamUrl: String,
        var mType: String?,
        var persistPlaybackPosition: Boolean = false,
        var theExtras: HashMap<String, Serializable> = HashMap(),
        var hasFailed: Boolean = false
    ) : MediaItem {

        override val mediaUrl: String get() = streamUrl
        override val mimeType: String? get() = mType
        override fun shouldPersistPlaybackPosition(): Boolean = persistPlaybackPosition
        override val extras: HashMap<String, Serializable> get() = theExtras
        override val title: String?
            get() = null
        override val length: Long
            get() = -1

        /**
         * Error code and message are writable only through setFailed.
         */
        override var errorCode: Int? = null
            private set
        override var errorMessage: String? = null
            private set

        override fun hasFailed(): Boolean = hasFailed

        /**
         * Overwrites all three failure fields together, so setFailed(false, null, null) clears an
         * earlier error.
         */
        override fun setFailed(failed: Boolean, errorCode: Int?, errorMessage: String?) {
            hasFailed = failed
            this.errorCode = errorCode
            this.errorMessage = errorMessage
        }

    }

    /**
     * Built as a mutable list, then exposed only as a read-only List of MediaItem.
     */
    private val items = mutableListOf<DefaultPlaylistItem>().apply {
        add(item)
    } as List<MediaItem>

    override fun getPlaylistItems(): List<MediaItem> = items

}
