/*
 * Declares what a playback reporter must accept: an init step, NotificationDetail metadata, the
 * service playlist with its current index and service, playback state snapshots with position,
 * speed and skip availability, and listener registration.
 */
package com.renvolia.framework.base.player

import rk.PlaybackService
import rk.PlayerEventListener
import rk.PlaySource

interface PlaybackReporter {

    fun init()

    fun setMetaData(detail: NotificationDetail)

    fun setPlaylist(
        playlist: List<PlaybackService>, currentServiceIdx: Int, currentService: PlaybackService?
    )

    fun setPlaybackState(
        playbackState: AIMPlayerEvent.PlaybackState,
        positionMs: Long,
        playbackSpeed: Float,
        hasNext: Boolean,
        hasPrevious: Boolean,
        source: PlaySource?
    )

    fun addPlayerEventListener(listener: PlayerEventListener)

    fun removePlayerEventListener(listener: PlayerEventListener)
}
