package com.ad.core.adBaseManager

/** Format of an ad in a break: a normal ad, an extension of an interactive ad, or the silence that extends a voice ad. */
enum class AdFormat {
    NORMAL,
    EXTENSION,
    SILENCE_EXTENSION_FOR_VOICE_AD
}
