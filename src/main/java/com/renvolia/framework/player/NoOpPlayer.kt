package com.renvolia.framework.player

import androidx.mediarouter.app.MediaRouteButton
import rk.PlaybackBearer2
import rk.MediaPositionKey
import rk.PlaySource
import rk.PlaybackService
import rk.PlayerEventListener
import rk.PositionPoller
import rk.ServiceSourceListener
import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.base.player.NotificationDetail
import com.renvolia.framework.base.player.PlayerController

// No Op implementation of the PlayerController Interface
open class NoOpPlayer : PlayerController {

    /* Setters */
    override fun setDefaultNotification(notificationDetail: NotificationDetail?) {
        // No Op implementation of the PlayerController Interface
    }

    override fun setMute(mute: Boolean) {
        // No Op implementation of the PlayerController Interface
    }

    /* Getters */
    override val isRemoteRouteAvailable = false

    /**
     * Empty string, not null, so callers can read the route without null checks.
     */
    override val audioRoute = ""

    override val audioSessionId: Int? = null

    /**
     * Every service, source and bearer getter returns null, so callers must be ready for no active
     * playback.
     */
    override val serviceList: List<PlaybackService>? = null

    override val currentService: PlaybackService? = null

    override val lastKnownService: PlaybackService? = null

    override val currentSource: PlaySource? = null

    override val currentBearer: PlaybackBearer2? = null

    override val notificationDetail: NotificationDetail? = null

    /**
     * Time values use -1 to mean unknown, whereas the progress values below use 0.
     */
    override val startTimeMs = -1L

    override val durationMs = -1L

    override val bufferedDurationMs = -1L

    override val positionMs = -1L

    override val bufferedPositionMs = -1L

    override val progress = 0

    override val bufferProgress = 0

    override val playbackState: AIMPlayerEvent.PlaybackState
        get() = AIMPlayerEvent.PlaybackState.UNKNOWN

    override fun getStartPositionForService(service: PlaybackService) = -1L

    override val progressProvider: PositionPoller
        get() = ProgressProvider(this)

    /**
     * Speed always reads 1.0 and writes are ignored.
     */
    override var playbackSpeed: Float
        get() = 1.0f
        set(value) {
        }

    /**
     * Reports silence, a volume of 0.0.
     */
    override val volume = 0.0f

    /* Methods */
    override fun init(service: PlaybackService, source: PlaySource) {
        // No Op implementation of the PlayerController Interface
    }

    override fun init(services: List<PlaybackService>, startIdx: Int) {
        // No Op implementation of the PlayerController Interface
    }

    override fun startRemoteRouteDiscovery() {
        // No Op implementation of the PlayerController Interface
    }

    override fun addMediaRouterButton(mediaRouterButton: MediaRouteButton) {
        // No Op implementation of the PlayerController Interface
    }

    override fun disconnectRemote() {
        // No Op implementation of the PlayerController Interface
    }

    override fun play(service: PlaybackService, source: PlaySource) {
        // No Op implementation of the PlayerController Interface
    }

    override fun play(services: List<PlaybackService>, startIdx: Int) {
        // No Op implementation of the PlayerController Interface
    }

    override fun play(service: PlaybackService) {
        // No Op implementation of the PlayerController Interface
    }

    override fun play() {
        // No Op implementation of the PlayerController Interface
    }

    override fun pause() {
        // No Op implementation of the PlayerController Interface
    }

    override fun stop() {
        // No Op implementation of the PlayerController Interface
    }

    /**
     * With no queue there is never a next or previous item, so the skip controls can be disabled.
     */
    override fun hasNext() = false

    override fun hasPrevious() = false

    override fun skipForward() {
        // No Op implementation of the PlayerController Interface
    }

    override fun skipBackward() {
        // No Op implementation of the PlayerController Interface
    }

    override fun seekForward() {
        // No Op implementation of the PlayerController Interface
    }

    override fun seekBackward() {
        // No Op implementation of the PlayerController Interface
    }

    override fun seekTo(to: Long) {
        // No Op implementation of the PlayerController Interface
    }

    override fun updateControls() {
        // No Op implementation of the PlayerController Interface
    }

    override fun updateNotification(detail: NotificationDetail) {
        // No Op implementation of the PlayerController Interface
    }

    override fun clearDown() {
        // No Op implementation of the PlayerController Interface
    }

    override fun addPlayerEventListener(listener: PlayerEventListener) {
        // No Op implementation of the PlayerController Interface
    }

    override fun removePlayerEventListener(listener: PlayerEventListener) {
        // No Op implementation of the PlayerController Interface
    }

    override fun addServiceChangeListener(listener: ServiceSourceListener) {
        // No Op implementation of the PlayerController Interface
    }

    override fun removeServiceChangeListener(listener: ServiceSourceListener) {
        // No Op implementation of the PlayerController Interface
    }

    override fun persistPlaybackPosition(source: MediaPositionKey, positionMs: Long) {
        // No Op implementation of the PlayerController Interface
    }

    override fun persistCurrentPlaybackPosition(positionMs: Long) {
        // No Op implementation of the PlayerController Interface
    }
}
