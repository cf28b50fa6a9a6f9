package com.renvolia.framework.base.wearable.player

import com.renvolia.framework.base.player.AIMPlayerEvent

/**
 * Snapshot of player state sent to a wearable; canPause is false when there is no current source.
 */
class PlaybackStatePayload(

    /**
     * The current playback state
     */
    val playbackState: AIMPlayerEvent.PlaybackState,

    /**
     * If available, the current position in milliseconds
     */
    val positionMs: Long,

    /**
     * The playback speed (1f, 1.5f etc)
     */
    val playbackSpeed: Float,

    /**
     * Is there a next source available?
     */
    val hasNext: Boolean,

    /**
     * Is there a previous source available?
     */
    val hasPrevious: Boolean,

    /**
     * Can the current source be paused?
     */
    val canPause: Boolean

)
