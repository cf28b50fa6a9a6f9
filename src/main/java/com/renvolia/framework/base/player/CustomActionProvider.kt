package com.renvolia.framework.base.player

import android.content.Context
import android.support.v4.media.session.PlaybackStateCompat
import rk.PlaySource

/**
 * Provides custom playback actions for the media session.
 */
interface CustomActionProvider {
    /**
     * Builds the list of custom actions for the given playback state
     */
    fun getCustomActions(context: Context, playbackState: AIMPlayerEvent.PlaybackState, positionMs: Long, playbackSpeed: Float = 1f, hasNext: Boolean = false, hasPrevious: Boolean = false, sourceType: PlaySource? = null): List<PlaybackStateCompat.CustomAction>
}
