/*
 * Mutable holder for one media entry, starting with UNKNOWN type, size -1, null strings and not
 * default.
 */
package com.renvolia.framework.feed.rss

class MediaGroupItem {
    enum class MediaType {
        UNKNOWN,
        IMAGE,
        AUDIO,
        VIDEO
    }

    var type: MediaType = MediaType.UNKNOWN

    var size: Long = -1

    var mimeType: String? = null

    var mediaUrl: String? = null

    var isDefault: Boolean = false

}
