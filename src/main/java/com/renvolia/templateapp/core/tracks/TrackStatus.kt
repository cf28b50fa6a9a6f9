package com.renvolia.templateapp.core.tracks

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName values map the lowercase feed strings "playing" and "history" onto these constants.
 */
enum class TrackStatus {
    @SerializedName("playing")
    PLAYING,

    @SerializedName("history")
    HISTORY,
}
