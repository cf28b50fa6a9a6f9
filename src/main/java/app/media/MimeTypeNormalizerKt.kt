/*
 * Maps HLS or DASH MIME types to ExoPlayer's m3u8 or mpd constant and leaves any other value as it
 * is.
 */
package app.media

import app.stream.isDASHMimeType
import app.stream.isHLSMimeType
import com.google.android.exoplayer2.util.MimeTypes

fun String?.normalizeMimeType(): String? =
	when {
		isHLSMimeType(this) -> MimeTypes.APPLICATION_M3U8
		isDASHMimeType(this) -> MimeTypes.APPLICATION_MPD
		else -> this
	}
