package com.renvolia.framework.player.common.extensions

import rk.PlaybackBearer2 as Stream
import rk.MediaPositionKey as StreamPair
import rk.MediaBearer as UriStream
import rk.PlaybackBearer as UrlStream
import com.renvolia.framework.utils.extensions.hasExtension
import java.net.MalformedURLException
import java.net.URL
import java.util.Locale

// Gets a cached list of the hls content-types
private val hlsMimeTypesLazy: Lazy<ArrayList<String>> = lazy { getMimeTypesForHls() }
val hlsMimeTypes: ArrayList<String> get() = hlsMimeTypesLazy.value

// Gets a cached list of the dash content-types
private val dashMimeTypesLazy: Lazy<ArrayList<String>> = lazy { getMimeTypesForDash() }
val dashMimeTypes: ArrayList<String> get() = dashMimeTypesLazy.value

// MARK: - Mime-type lists

// Gets list of hls content-types
fun getMimeTypesForHls(): ArrayList<String> {
    val mimeTypes: ArrayList<String> = arrayListOf()
    mimeTypes.add("application/vnd.apple.mpegurl")
    mimeTypes.add("audio/mpegurl")
    mimeTypes.add("application/mpegurl")
    mimeTypes.add("application/x-mpegurl")
    // This entry repeats an earlier one, so contains() is unaffected but the list holds a
    // duplicate.
    mimeTypes.add("audio/mpegurl")
    mimeTypes.add("audio/x-mpegurl")
    return mimeTypes
}

// Gets list of dash content-types
fun getMimeTypesForDash(): ArrayList<String> {
    val mimeTypes: ArrayList<String> = arrayListOf()
    mimeTypes.add("application/dash+xml")
    return mimeTypes
}

// MARK: - Extensions

// Checks stream mime-type is for a dash stream
fun isDASHMimeType(mimeType: String?): Boolean {
    // The input is lowercased before the lookup, so mixed-case headers match the all-lowercase
    // list; a null or empty value returns false without touching the list.
    return mimeType != null && mimeType.isNotEmpty() && dashMimeTypes.contains(mimeType.lowercase(Locale.ENGLISH))
}

// Checks stream mime-type is for a hls stream
fun isHLSMimeType(mimeType: String?): Boolean {
    return mimeType != null && mimeType.isNotEmpty() && hlsMimeTypes.contains(mimeType.lowercase(Locale.ENGLISH))
}

// Check if stream is a content file
fun isStreamContentFile(stream: UriStream): Boolean {
    // A null uri gives false. The prefix test is a plain string check, so any scheme starting with
    // "content" counts.
    return (stream.mediaUri?.toString()?.startsWith("content") ?: false)
}

// Checks if a stream is a dash stream
@Throws(MalformedURLException::class)
fun isStreamDash(stream: UrlStream): Boolean = isDASHMimeType(stream.mimeType) && URL(stream.mediaUrl).hasExtension("mpd")

// Checks if a stream is a hls stream
@Throws(MalformedURLException::class)
fun isStreamHLS(stream: UrlStream): Boolean = isHLSMimeType(stream.mimeType) && URL(stream.mediaUrl).hasExtension("m3u8")

// Check if stream is a raw file
fun isStreamRawFile(stream: UriStream): Boolean {
    return (stream.mediaUri?.toString()?.startsWith("file") ?: false)
}

// Check if a stream is valid
fun isStreamValid(bearer: UriStream): Boolean {
    // A uri stream is valid only when it has a non-empty path, a non-empty mime-type, and a
    // content or file scheme.
    return bearer.mediaUri?.path?.isNotEmpty() == true &&
            bearer.mimeType?.isNotEmpty() == true &&
            (bearer.isContentFile() || bearer.isRawFile())
}

// Check if a stream is valid
fun isStreamValid(bearer: UrlStream): Boolean {
    // A url stream needs only a non-empty url and mime-type; the url is not parsed here.
    return bearer.mediaUrl?.isNotEmpty() == true && bearer.mimeType?.isNotEmpty() == true
}

/**
 * Returns null when the chosen quality is missing; there is no fallback to the other quality.
 */
fun StreamPair.getHQOrLQStream(hq: Boolean): Stream? = if (hq) this.hqStream else this.lqStream

// MARK: - Bearer Extension Methods

// Checks if a bearers stream mime-type is for a dash stream
@Throws(MalformedURLException::class)
fun UrlStream.isDASH(): Boolean = isStreamDash(this)

// Checks if a bearers stream mime-type is for a hls stream
@Throws(MalformedURLException::class)
fun UrlStream.isHLS(): Boolean = isStreamHLS(this)

// Check if a bearer stream is a content file
fun UriStream.isContentFile(): Boolean = isStreamContentFile(this)

// Check if a bearer stream is a raw file
fun UriStream.isRawFile(): Boolean = isStreamRawFile(this)

// Check if bearer stream is valid
fun UriStream.isValid(): Boolean = isStreamValid(this)

// Check if bearer stream is valid
fun UrlStream.isValid(): Boolean = isStreamValid(this)
