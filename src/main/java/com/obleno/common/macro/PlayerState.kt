package com.obleno.common.macro

/** Values of the [PLAYERSTATE] macro. */
enum class PlayerState(val rawValue: String) {
    MUTED("muted"),
    FULLSCREEN("fullscreen"),
    FOREGROUND("foreground"),
    BACKGROUND("background")
}
