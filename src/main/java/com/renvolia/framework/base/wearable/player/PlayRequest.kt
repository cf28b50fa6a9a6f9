package com.renvolia.framework.base.wearable.player

import rk.PlaybackBearer
import rk.PlaybackService
import rk.PlaySource

/**
 * startPosition has no default and must always be given; playWhenReady is false unless set.
 */
class PlayRequest(

    /**
     * The bearer
     */
    val bearer: PlaybackBearer,

    /**
     * The play source to be played
     */
    val source: PlaySource,

    /**
     * The playback service the source belongs to
     */
    val service: PlaybackService,

    /**
     * The start position (if any)
     */
    val startPosition: Long,

    /**
     * Should the player be set to playWhenReady?
     */
    val playWhenReady: Boolean = false

    )
