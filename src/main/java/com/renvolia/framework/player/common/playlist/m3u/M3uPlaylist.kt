/*
 * Models an M3U playlist as a list of items that the player reads through the Playlist and
 * MediaItem interfaces, with each M3uItem mapping its fields onto MediaItem properties and keeping
 * failure state set through setFailed.
 */
package com.renvolia.framework.player.common.playlist.m3u

import java.io.Serializable
import rk.MediaItem
import rk.Playlist

class M3uPlaylist: Playlist {

    internal val playlistItems: MutableList<M3uItem> = ArrayList()

    /**
     * Returns the backing list itself, typed as MediaItem, so later additions show through to
     * callers.
     */
    override fun getPlaylistItems(): List<MediaItem> = playlistItems

    /**
     * Every field is a var with a default, so an item can be built empty and filled in field by
     * field; duration stays -1 until set.
     */
    data class M3uItem(var channelName: String? = null,
                       var duration : Long = -1,
                       var streamUrl : String? = null,
                       var type : String? = null,
                       var logoUrl : String? = null,
                       var groupTitle : String? = null,
                       var dlnaExtras : String? = null,
                       var plugin : String? = null,
                       var persistPlaybackPosition: Boolean = false,
                       var theExtras: HashMap<String,Serializable> = hashMapOf(),
                       var hasFailed: Boolean = false): MediaItem {

        override val title: String? get() = channelName

        override val length: Long get() = duration

        override val mediaUrl: String? get() = streamUrl

        override val mimeType: String? get() = type

        override val extras: HashMap<String, Serializable> get() = theExtras

        override val errorCode: Int? get() = failureCode

        override val errorMessage: String? get() = failureMessage

        override fun hasFailed(): Boolean = hasFailed

        override fun shouldPersistPlaybackPosition(): Boolean = persistPlaybackPosition

        override fun shouldProducePlaylist(): Boolean = super.shouldProducePlaylist()

        /**
         * Sets flag, code and message together, so passing false with nulls clears all three.
         */
        override fun setFailed(failed: Boolean, errorCode: Int?, errorMessage: String?) {
            hasFailed = failed
            failureCode = errorCode
            failureMessage = errorMessage
        }

        override fun toString(): String =
            "M3UItem(channelName=$channelName, duration=$duration, streamUrl=$streamUrl, type=$type, logoUrl=$logoUrl, groupTitle=$groupTitle, dlnaExtras=$dlnaExtras, plugin=$plugin, persistPlaybackPosition=$persistPlaybackPosition, theExtras=$theExtras, hasFailed=$hasFailed)"

        /**
         * Declared in the body, so failure code and message are left out of equals, hashCode and
         * copy, and out of the custom toString.
         */
        private var failureMessage: String? = null
        private var failureCode: Int? = null

    }

}
