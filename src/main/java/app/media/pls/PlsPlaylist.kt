/*
 * Holds the parsed PLS data. PLSPlaylistItem exposes its track list as the playlist's media items.
 * Each PLSTrackItem maps its mutable constructor fields to MediaItem properties and records the
 * playback failure state.
 */
package app.media.pls

import rk.Playlist
import rk.MediaItem
import java.io.Serializable

data class PLSPlaylistItem(
    val trackItems: List<PLSTrackItem>
): Playlist {

    override fun getPlaylistItems(): List<MediaItem> = trackItems

    data class PLSTrackItem(
            var fileUrl: String? = null,
            var mType: String? = null,
            var fileTitle: String? = null,
            var fileLength: Long = -1,
            var persistPlaybackPosition: Boolean = false,
            var theExtras: HashMap<String, Serializable> = HashMap(),
            var hasFailed: Boolean = false
    ): MediaItem {

        override var errorCode: Int? = null
            private set

        override var errorMessage: String? = null
            private set

        override val mimeType: String? get() {
            return mType
        }

        override val mediaUrl: String? get() {
            return fileUrl
        }

        override val title: String? get() {
            return fileTitle
        }

        override val length: Long get() {
            return fileLength
        }

        override fun shouldPersistPlaybackPosition(): Boolean {
            return persistPlaybackPosition
        }
        override val extras: HashMap<String, Serializable> get() {
            return theExtras
        }

        override fun hasFailed(): Boolean {
            return hasFailed
        }

        /**
         * Only this method can change errorCode and errorMessage, whose setters are private, and
         * it replaces all three values together.
         */
        override fun setFailed(failed: Boolean, errorCode: Int?, errorMessage: String?) {
            hasFailed = failed
            this.errorCode = errorCode
            this.errorMessage = errorMessage
        }
    }
}
