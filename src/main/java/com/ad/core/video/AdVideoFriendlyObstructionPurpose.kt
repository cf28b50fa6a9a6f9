package com.ad.core.video

/** Why a view over a video ad is a friendly obstruction (reported to OMID). */
enum class AdVideoFriendlyObstructionPurpose {
    CLOSE_AD,
    MEDIA_CONTROLS,
    NOT_VISIBLE,
    OTHER
}
