/*
 * Parses a stream's playlist off the main thread and then hands out its items one at a time.
 * generatePlaylistForStream rewinds the cursor, stores the parsed items and reports through
 * PlaylistCallback. getNextItem walks those stored items in order, and reset rewinds to the first.
 */
package com.renvolia.framework.player.common.playlist

import app.logging3.e
import com.renvolia.framework.utils.extensions.ioTaskAsync
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import rk.MediaPositionKey
import rk.MediaUrlTransformer
import rk.PlaybackBearer
import rk.MediaItem
import rk.PlaylistParserProvider
import rk.Playlist

class PlaylistHelper() {

    interface PlaylistCallback {
        fun onComplete(playlist: Playlist?, e: Throwable?)
    }


    private var playlistItems: List<MediaItem>? = null
    private var nextItemIndex: Int = 0


    fun generatePlaylistForStream(
        stream: PlaybackBearer,
        source: MediaPositionKey,
        callback: PlaylistCallback,
        interceptor: PlaylistParserProvider? = null,
        mediaURLTransformer: MediaUrlTransformer?
    ) {
        // Rewinding before the parse starts means a getNextItem call made while parsing is still
        // running walks the previous item list from its start.
        nextItemIndex = 0
        CoroutineScope(Dispatchers.Main).launch {
            try {
                var playlist: Playlist? = null
                val task = ioTaskAsync {
                    // isHQ is true only when this stream equals the source's hqStream; the async
                    // task's own scope is passed on as parentScope.
                    playlist = stream.parseForPlaylist(
                        isHQ = stream == source.hqStream,
                        interceptor = interceptor,
                        mediaURLTransformer = mediaURLTransformer,
                        parentScope = this
                    )
                }
                task.await()
                // A null playlist clears the stored items, so getNextItem then returns null at
                // once.
                playlistItems = playlist?.getPlaylistItems()
                // Success and failure both go through one callback; a null result is reported as
                // an error rather than as an empty playlist.
                callback.onComplete(playlist, if (playlist == null) Exception("Playlist for url (${stream.mediaUrl}) cannot be null") else null)
            } catch (e: Exception) {
                this.e(e, "Error parsing playlist for $stream")
                callback.onComplete(null, e)
            }
        }
    }


    fun getNextItem(): PlaybackBearer? {
        // Example: with three items, calls return indices 0, 1 and 2, and the fourth returns null
        // without advancing.
        if (nextItemIndex >= (playlistItems?.size ?: 0)) return null
        val item = playlistItems?.get(nextItemIndex)
        nextItemIndex++
        return item
    }


    fun reset() { nextItemIndex = 0 }

}
