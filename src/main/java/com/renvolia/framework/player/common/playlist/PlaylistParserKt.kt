/*
 * Picks a parser for a stream's media URL and returns the playlist it yields. It returns null when
 * the stream has no URL or the URL is malformed. A provider given by the caller gets the first
 * say; otherwise the URL is optionally transformed and the parser is chosen by its extension.
 */
package com.renvolia.framework.player.common.playlist

import app.logging3.e
import app.media.pls.PlsParser
import app.playlist.PlaylistParser
import com.renvolia.framework.player.common.playlist.m3u.M3UPlaylistParser
import com.renvolia.framework.utils.extensions.hasExtension
import kotlinx.coroutines.CoroutineScope
import rk.MediaUrlTransformer
import rk.PlaybackBearer
import rk.Playlist
import rk.PlaylistParserProvider
import java.net.MalformedURLException
import java.net.URL

suspend fun PlaybackBearer.parseForPlaylist(
    isHQ: Boolean,
    interceptor: PlaylistParserProvider? = null,
    mediaURLTransformer: MediaUrlTransformer? = null,
    parentScope: CoroutineScope
): Playlist? {
    // The whole body is inside let, so a null mediaUrl skips every parser and returns null.
    return mediaUrl?.let { mediaUrl ->
        if (interceptor != null) {
            // If the provider returns no parser, control falls through to extension-based
            // selection.
            val parser = interceptor.parseForPlaylist(this)
            // A provider's parser gets the untransformed URL, since the transformer runs only
            // after this branch; missing extras become an empty map here and below.
            if (parser != null) return parser.parseFromUrl(
                isHQ,
                mediaUrl,
                mimeType,
                shouldPersistPlaybackPosition(),
                extras ?: hashMapOf(),
                parentScope
            )
        }
        // The transformed URL is both validated and passed to the parsers, but the error log below
        // reports the original URL.
        val playlistUrl = mediaURLTransformer?.transformMediaURL(mediaUrl, this) ?: mediaUrl
        val url = try {
            URL(playlistUrl)
        } catch (e: MalformedURLException) {
            // A malformed URL is logged and yields null rather than throwing.
            this.e(e, "Error parsing playlist url $mediaUrl")
            null
        }
        url?.let {
            // Extensions are tested in the order m3u8, m3u, pls, and anything else falls back to
            // the same parser as m3u8. Example: a .pls URL goes to PlsParser, while a .mp3 URL
            // goes to PlaylistParser.
            when {
                url.hasExtension("m3u8") -> PlaylistParser().parseFromUrl(
                    isHQ,
                    playlistUrl,
                    mimeType,
                    shouldPersistPlaybackPosition(),
                    extras ?: hashMapOf(),
                    parentScope
                )
                url.hasExtension("m3u") -> M3UPlaylistParser().parseFromUrl(
                    isHQ,
                    playlistUrl,
                    mimeType,
                    shouldPersistPlaybackPosition(),
                    extras ?: hashMapOf(),
                    parentScope
                )
                url.hasExtension("pls") -> PlsParser().parseFromUrl(
                    isHQ,
                    playlistUrl,
                    mimeType,
                    shouldPersistPlaybackPosition(),
                    extras ?: hashMapOf(),
                    parentScope
                )
                else -> PlaylistParser().parseFromUrl(
                    isHQ,
                    playlistUrl,
                    mimeType,
                    shouldPersistPlaybackPosition(),
                    extras ?: hashMapOf(),
                    parentScope
                )
            }
        }
    }
}
