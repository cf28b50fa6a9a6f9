package rk

/**
 * One entry of a playlist (m3u, pls...): a stream with the title and length the playlist gives.
 */
interface MediaItem : PlaybackBearer {
    val title: String?
    val length: Long
}
