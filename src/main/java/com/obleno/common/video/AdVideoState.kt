package com.obleno.common.video

/** Display state of a video ad's player. */
enum class AdVideoState {
    MINIMIZED,
    COLLAPSED,
    NORMAL,
    EXPANDED,
    FULLSCREEN
}
