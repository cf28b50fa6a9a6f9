package com.renvolia.framework.player.exo.common

import com.google.android.exoplayer2.C

// Maps a player content type to a readable name
internal object PlayerHelperContentTypeNameClosure : (Int) -> CharSequence {
    /**
     * Only DASH, HLS and OTHER have names; every other type, including SS and RTSP, maps to "UNKNOWN".
     */
    override fun invoke(contentType: Int): CharSequence = when (contentType) {
        C.CONTENT_TYPE_DASH -> "DASH"
        C.CONTENT_TYPE_HLS -> "HLS"
        C.CONTENT_TYPE_OTHER -> "AAC+, MP3"
        else -> "UNKNOWN"
    }
}
