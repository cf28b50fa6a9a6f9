package com.renvolia.templateapp.core.tracks

import com.google.gson.annotations.SerializedName as JsonName

/**
 * The JsonName values map the lowercase feed strings "playing" and "history" onto these constants.
 */
enum class TrackStatus {
    @JsonName("playing")
    PLAYING,

    @JsonName("history")
    HISTORY,
}
