package rk

import app.stream.isHLSMimeType
import com.renvolia.framework.utils.extensions.hasExtension
import java.io.Serializable
import java.net.URL

/**
 * A stream the player can open by URL: its address, MIME type and extra settings (headers, ad
 * tags...), on top of the failure state every bearer keeps.
 */
interface PlaybackBearer : PlaybackBearer2 {
    val mediaUrl: String?
    val mimeType: String?
    val extras: HashMap<String, Serializable>

    /**
     * True when [mediaUrl] names a playlist (m3u, m3u8 or pls) that must be read for the stream
     * addresses first; HLS (an HLS MIME type on an m3u8 address), which the player reads itself,
     * is not.
     */
    fun shouldProducePlaylist(): Boolean {
        val url = mediaUrl?.let { try { URL(it) } catch (e: Exception) { null } } ?: return false
        if (isHLSMimeType(mimeType) && url.hasExtension("m3u8")) return false
        return url.hasExtension("m3u") || url.hasExtension("m3u8") || url.hasExtension("pls")
    }
}
