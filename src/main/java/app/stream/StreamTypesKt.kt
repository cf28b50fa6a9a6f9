package app.stream

import rk.MediaBearer
import rk.MediaPositionKey
import rk.PlaybackBearer
import rk.PlaybackBearer2
import com.renvolia.framework.utils.extensions.hasExtension
import java.net.URL
import java.util.Locale

/**
 * Built on first use and then shared, so adding to this list at runtime changes every later DASH
 * check.
 */
val dashMimeTypes : ArrayList<String> by lazy { getMimeTypesForDash() }

val hlsMimeTypes : ArrayList<String> by lazy { getMimeTypesForHls() }

/**
 * Uses the flag to choose the appropriate high quality or low quality stream
 *
 * @param hq flag indicating whether to choose the high quality or low quality stream.
 * @return high or low quality stream
 */
fun MediaPositionKey.getHQOrLQStream(hq: Boolean): PlaybackBearer2 {
    // Chooses only by the flag and does not check that the chosen stream is valid.
    return if (hq) hqStream else lqStream
}

/**
 * Return a list of supported mime types for DASH.
 */
fun getMimeTypesForDash(): ArrayList<String> {
    val theTypes = ArrayList<String>()
    theTypes.add("application/dash+xml")
    return theTypes
}

/**
 * Return a list of supported mime types for HLS.
 */
fun getMimeTypesForHls(): ArrayList<String> {
    val theTypes = ArrayList<String>()
    theTypes.add("application/vnd.apple.mpegurl")
    theTypes.add("audio/mpegurl")
    theTypes.add("application/mpegurl")
    theTypes.add("application/x-mpegurl")
    // "audio/mpegurl" is listed twice; contains() does not care, but removing one copy still
    // leaves it matched.
    theTypes.add("audio/mpegurl")
    theTypes.add("audio/x-mpegurl")
    return theTypes
}

/**
 * Checks if the [MediaBearer] is a content file
 */
val MediaBearer.isContentFile: Boolean get() = isStreamContentFile(this)

val PlaybackBearer.isDASH: Boolean get() = isStreamDash(this)

/**
 * Checks if the mime type corresponds to a DASH stream
 *
 * @param mimeType The mimeType to test
 *
 * @return true if the mime type matches the DASH specific mime types.
 */
fun isDASHMimeType(mimeType: String?): Boolean {
    // Null and empty give false; otherwise case is ignored, so "Application/DASH+XML" matches.
    return !(mimeType == null || mimeType.length <= 0) && dashMimeTypes.contains(mimeType.lowercase(Locale.ENGLISH))
}

val PlaybackBearer.isHLS: Boolean get() = isStreamHLS(this)

/**
 * Checks if the mime type corresponds to a HLS stream
 *
 * @param mimeType The mimeType to test
 *
 * @return true if the mime type matches the HLS specific mime types.
 */
fun isHLSMimeType(mimeType: String?): Boolean {
    return !(mimeType == null || mimeType.length <= 0) && hlsMimeTypes.contains(mimeType.lowercase(Locale.ENGLISH))
}

/**
 * Checks if the [MediaBearer] is a file:// file
 */
val MediaBearer.isRawFile: Boolean get() = isStreamRawFile(this)


/**
 * Checks if the stream is a content file
 *
 * @param stream The stream to test
 *
 * @return true if the stream is a content:// file
 */
fun isStreamContentFile(stream: MediaBearer): Boolean {
    // Plain prefix test on the URI text; a null URI gives false.
    return stream.mediaUri?.toString()?.startsWith("content") == true
}

/**
 * Checks if the stream is a DASH stream (.mpd)
 *
 * @param stream The stream to test
 *
 * @return true if the stream is DASH, else false
 */
fun isStreamDash(stream: PlaybackBearer): Boolean {
    // Both mime type and ".mpd" extension must match. URL() throws MalformedURLException on a bad
    // or non-network URL, and is only reached when the mime check passes.
    return isDASHMimeType(stream.mimeType) && URL(stream.mediaUrl).hasExtension("mpd")
}

/**
 * Checks if the stream is a HLS stream (.m3u8)
 *
 * @param stream The stream to test
 *
 * @return true if the stream is HLS, else false
 */
fun isStreamHLS(stream: PlaybackBearer): Boolean {
    // Requires the HLS mime type and a ".m3u8" extension; a malformed mediaUrl throws from URL().
    return isHLSMimeType(stream.mimeType) && URL(stream.mediaUrl).hasExtension("m3u8")
}

/**
 * Checks if the [MediaBearer] is a file:// file
 */
fun isStreamRawFile(stream: MediaBearer): Boolean {
    // A null URI gives false, not an exception.
    return stream.mediaUri?.toString()?.startsWith("file") == true
}

/**
 * Checks if the [PlaybackBearer] is valid, e.g. has a media url and a mimeType
 *
 * @param bearer The object to test
 *
 * @return true if the stream is valid, else false
 */
fun isStreamValid(bearer: PlaybackBearer): Boolean {
    // Copied to a local so that one value is both checked and used.
    val mediaUrl: String? = bearer.mediaUrl
    return !mediaUrl.isNullOrEmpty() && !bearer.mimeType.isNullOrEmpty()
}

/**
 * Checks if the [PlaybackBearer] is valid, e.g. has a media url and a mimeType
 */
val PlaybackBearer.isValid: Boolean get() = isStreamValid(this)
/**
 * Checks if the [MediaBearer] is valid, e.g. has a media uri
 */
val MediaBearer.isValid: Boolean get() = isStreamValid(this)

/**
 * Checks if the [MediaBearer] is valid, e.g. has a media uri with a path, a mimeType,
 * and is a content or raw file
 *
 * @param bearer The object to test
 *
 * @return true if the [MediaBearer] is valid, else false
 */
fun isStreamValid(bearer: MediaBearer): Boolean {
    // Valid only with a non-empty path, a mime type, and a content or file URI; a null URI or path
    // gives false.
    val uri = bearer.mediaUri
    return uri?.path?.let {
        !it.isEmpty() && !bearer.mimeType.isNullOrEmpty()
                && (bearer.isContentFile || bearer.isRawFile)
    } ?: false
}
