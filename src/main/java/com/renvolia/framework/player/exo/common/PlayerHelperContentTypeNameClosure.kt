package com.renvolia.framework.player.exo.common

// Maps a player content type to a readable name
internal object PlayerHelperContentTypeNameClosure : (Int) -> CharSequence {
    /**
     * Only codes 0, 2 and 4 have names; every other code, including 1 and 3, maps to "UNKNOWN".
     */
    override fun invoke(contentType: Int): CharSequence = when (contentType) {
        0 -> "DASH"
        2 -> "HLS"
        4 -> "AAC+, MP3"
        else -> "UNKNOWN"
    }
}
