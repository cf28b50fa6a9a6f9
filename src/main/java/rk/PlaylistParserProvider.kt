/*
 * Returns the MediaUrlParser to use for a given PlaybackBearer.
 */
package rk

interface PlaylistParserProvider {
    fun parseForPlaylist(bearer: PlaybackBearer): MediaUrlParser
}
