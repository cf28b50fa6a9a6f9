/*
 * Exposes a playlist as a list of MediaItem entries.
 */
package rk

interface Playlist {
    fun getPlaylistItems(): List<MediaItem>
}
