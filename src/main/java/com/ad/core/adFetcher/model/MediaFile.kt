package com.ad.core.adFetcher.model

import ad.model.XmlSource

/**
 * Every parameter has a default, so Java callers can build one from no arguments; equality and
 * hashing include every field, xmlString too.
 */
data class MediaFile @JvmOverloads constructor(
    var value: String = "",
    var delivery: String = "",
    var type: String = "",
    var width: Int? = null,
    var height: Int? = null,
    var codec: String? = null,
    var id: String? = null,
    var bitrate: Int? = null,
    var minBitrate: Int? = null,
    var maxBitrate: Int? = null,
    var scalable: Boolean? = null,
    var maintainAspectRatio: Boolean? =
        null, // Indicates that the aspect ratio of the video is maintained
    var apiFramework: String? = null,
    var fileSize: Int? = null,
    var mediaType: String? = null,
    override var xmlString: String? = null
) : XmlSource {
    // Falls back to AUDIO when the type is neither audio nor video
    fun getAdType(): Ad.AdType {
        // The prefix match ignores case, so "Video/MP4" and "video/webm" both give VIDEO.
        return when {
            type.startsWith("audio", true) -> Ad.AdType.AUDIO
            type.startsWith("video", true) -> Ad.AdType.VIDEO
            else -> Ad.AdType.AUDIO
        }
    }
}
