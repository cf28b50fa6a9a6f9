package com.obleno.core.a

/** What a PlayerProxy's events come from: a media player state or an AdPlayer. */
enum class PlayerEventSource {
    MEDIA_PLAYER_STATE,
    AD_PLAYER
}
