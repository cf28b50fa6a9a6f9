package com.renvolia.framework.base.wearable.player

import rk.PlaybackService

/**
 * playlist and currentService may be null, while currentServiceIdx is always an Int.
 */
class WearablePlaylist(

    /**
     * The Playlist
     */
    val playlist: List<PlaybackService>?,

    /**
     * The current playback index
     */
    val currentServiceIdx: Int,

    /**
     * The currently playing service
     */
    val currentService: PlaybackService?

)
