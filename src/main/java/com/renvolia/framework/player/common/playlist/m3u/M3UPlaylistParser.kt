package com.renvolia.framework.player.common.playlist.m3u

import app.logging3.error
import app.playlist.PlaylistParser
import java.io.IOException
import java.io.Serializable
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import rk.Playlist

/**
 * Reads an m3u playlist: each line that is not a comment is a stream address (relative ones are
 * taken from the playlist's address), and a preceding "#EXTINF:<seconds>,<title>" line gives its
 * length and title.
 */
class M3UPlaylistParser : PlaylistParser() {

    override suspend fun parseFromUrl(
        isHQ: Boolean,
        input: String,
        defaultMimeType: String?,
        shouldPersistPlaybackPosition: Boolean,
        extras: HashMap<String, Serializable>,
        parentScope: CoroutineScope
    ): Playlist? {
        val conn = openConnection(input) ?: return null
        val lines = try {
            conn.inputStream.bufferedReader().use { it.readLines() }
        } catch (exception: IOException) {
            error(this, exception, "Error parsing playlist file: ")
            return null
        }
        val playlist = M3uPlaylist()
        var title: String? = null
        var duration = -1L
        for (raw in lines) {
            val line = raw.trim()
            when {
                line.isEmpty() -> {}
                line.startsWith("#EXTINF:", ignoreCase = true) -> {
                    val info = line.substring(8)
                    duration = info.substringBefore(',').trim().toLongOrNull() ?: -1L
                    title = info.substringAfter(',', "").trim().ifEmpty { null }
                }
                line.startsWith("#") -> {}
                else -> {
                    playlist.playlistItems.add(
                        M3uPlaylist.M3uItem(
                            channelName = title,
                            duration = duration,
                            streamUrl = URL(URL(input), line).toExternalForm(),
                            type = defaultMimeType,
                            persistPlaybackPosition = shouldPersistPlaybackPosition,
                            theExtras = extras
                        )
                    )
                    title = null
                    duration = -1L
                }
            }
        }
        return playlist
    }
}
