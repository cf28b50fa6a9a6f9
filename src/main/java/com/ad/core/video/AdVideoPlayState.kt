package com.ad.core.video

/** Play state of an ad's video view; the code sets only IDLE so far. */
enum class AdVideoPlayState {
    IDLE
}
