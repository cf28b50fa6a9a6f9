package com.ad.core.video

/** Why a view over a video ad is a friendly obstruction (reported to OMID). */
enum class AdVideoFriendlyObstructionPurpose(val stringValue: String) {
    CLOSE_AD("closeAd"),
    MEDIA_CONTROLS("mediaControls"),
    NOT_VISIBLE("notVisible"),
    OTHER("other")
}
