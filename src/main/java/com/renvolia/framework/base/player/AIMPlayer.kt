package com.renvolia.framework.base.player

import android.os.Binder
import androidx.mediarouter.app.MediaRouteButton
import rk.MediaPositionKey
import rk.PlaybackBearer2
import rk.PlaybackService
import rk.PlayerConfig
import rk.PlayerEventListener
import rk.PositionPoller
import rk.PlaySource
import rk.ServiceSourceListener

/**
 * The base class for the player or a Service
 *
 * Responsible for handling playback and all the player controls
 */
abstract class AIMPlayer<PConfig: PlayerConfig>: Binder(), PlayerController {

    companion object {
        /**
         * Sentinel defaults: -1 means position or duration is not known yet, and 0 is used for
         * progress and volume.
         */
        const val DEFAULT_PROGRESS = 0
        /**
         * Negative, so it cannot be mistaken for a real position of zero.
         */
        const val DEFAULT_POSITION = -1L
        const val DEFAULT_DURATION = -1L
        const val DEFAULT_VOLUME = 0f
        /**
         * 1f is normal speed and matches the default playbackSpeed in
         * CustomActionProvider.getCustomActions.
         */
        const val DEFAULT_PLAYBACK_SPEED = 1f
    }

    /**
     * The media quartile data
     *
     * @property percent as an Int
     */
    @Suppress("unused")
    enum class QUARTILE(val percent: Int) {
        /**
         * Percent thresholds run from 25 to 75; NO_QUARTILE uses 0, and it is declared last, so
         * ordinal order differs from percent order.
         */
        FIRST(25),
        SECOND(50),
        THIRD(75),
        NO_QUARTILE(0)
    }

    /**
     * The configuration of the Player
     */
    abstract fun getConfig(): PConfig
    abstract fun setConfig(config: PConfig)

    /**
     * The playback speed
     */
    abstract override var playbackSpeed: Float

    /**
     * The current playback state
     */
    abstract override val playbackState: AIMPlayerEvent.PlaybackState

    /**
     * The current playback position
     */
    abstract override val positionMs: Long

    /**
     * The buffered playback position
     */
    abstract override val bufferedPositionMs: Long

    /**
     * The playback buffered progress
     */
    abstract override val bufferProgress: Int

    /**
     * The current duration of the playback
     */
    abstract override val durationMs: Long


    /**
     * The start time of the playback
     */
    abstract override val startTimeMs: Long

    /**
     * The buffered duration
     */
    abstract override val bufferedDurationMs: Long

    /**
     * The percentage progress of the playback
     */
    abstract override val progress: Int

    /**
     * The provider for the current player progress
     */
    abstract override val progressProvider: PositionPoller

    /**
     * The list of available playback services
     */
    abstract override val serviceList: List<PlaybackService>?

    /**
     * The current playback service
     */
    abstract override val currentService: PlaybackService?

    /**
     * The current playback source
     */
    abstract override val currentSource: PlaySource?

    /**
     * The current bearer
     */
    abstract override val currentBearer: PlaybackBearer2?

    /**
     * The last known playback service
     */
    abstract override val lastKnownService: PlaybackService?

    /**
     * The current Audio Session Id will be nullable
     */
    abstract override val audioSessionId: Int?

    /**
     * The current Audio Route
     */
    abstract override val audioRoute: String

    /**
     * The configuration of the lock screen notifications
     */
    abstract override val notificationDetail: NotificationDetail?

    /**
     * Initialise the Player
     *
     * @param list the list of playable services
     * @param index the current playback index
     */
    abstract override fun init(services: List<PlaybackService>, startIdx: Int)

    /**
     * Initialise the Player
     *
     * @param service the current [PlaybackService]
     * @param source the current [PlaySource]
     */
    abstract override fun init(service: PlaybackService, source: PlaySource)

    /**
     * Clear down any resources and player elements
     */
    abstract override fun clearDown()

    /**
     * Update the player controls with the current state of playback
     */
    abstract override fun updateControls()

    /**
     * Set the default notification detail
     *
     * @param notification containing default information
     */
    abstract override fun setDefaultNotification(notification: NotificationDetail?)

    /**
     * Update the notification detail
     *
     * @param notification containing the updated information
     */
    abstract override fun updateNotification(notification: NotificationDetail)

    /**
     * Check if there is a next item in playback
     *
     * @return true if there is a next item in playback
     */
    abstract override fun hasNext(): Boolean

    /**
     * Check if there is a previous item in playback
     *
     * @return true if there is a previous item in playback
     */
    abstract override fun hasPrevious(): Boolean

    /**
     * Get the start position for a service playback
     *
     * @param service the [PlaybackService] to look up
     *
     * @return the position
     */
    abstract override fun getStartPositionForService(service: PlaybackService): Long

    /**
     * Set mute on playback
     *
     * @param mute as a boolean
     */
    abstract override fun setMute(mute: Boolean)

    /**
     * Get the current playback volume
     */
    abstract override val volume: Float

    /**
     * Persist a media position
     *
     * @param key MediaPositionKey
     * @param mediaPositionMs as a Long
     */
    abstract override fun persistPlaybackPosition(key: MediaPositionKey, mediaPositionMs: Long)

    /**
     * Persist the current media position
     *
     * @param mediaPositionMs as a Long
     */
    abstract override fun persistCurrentPlaybackPosition(mediaPositionMs: Long)

    /**
     * Add a [PlayerEventListener]
     *
     * @param listener as a [PlayerEventListener]
     */
    abstract override fun addPlayerEventListener(listener: PlayerEventListener)

    /**
     * Remove a [PlayerEventListener]
     *
     * @param listener as a [PlayerEventListener]
     */
    abstract override fun removePlayerEventListener(listener: PlayerEventListener)

    /**
     * Add a [ServiceSourceListener]
     *
     * @param listener as a [ServiceSourceListener]
     */
    abstract override fun addServiceChangeListener(listener: ServiceSourceListener)

    /**
     * Remove a [ServiceSourceListener]
     *
     * @param listener as a [ServiceSourceListener]
     */
    abstract override fun removeServiceChangeListener(listener: ServiceSourceListener)

    /**
     * Playback controls
     */
    abstract override fun play()
    /**
     * The overloads mirror the two init forms: a list with a start index, or a service with an
     * optional source.
     */
    abstract override fun play(services: List<PlaybackService>, startIdx: Int)
    abstract override fun play(service: PlaybackService)
    abstract override fun play(service: PlaybackService, source: PlaySource)
    abstract override fun pause()
    abstract override fun stop()
    abstract override fun seekBackward()
    abstract override fun seekForward()
    /**
     * The position is in milliseconds, like positionMs and durationMs.
     */
    abstract override fun seekTo(positionMs: Long)
    abstract override fun skipBackward()
    abstract override fun skipForward()

    /**
     * The remote-route methods cover cast routing; addMediaRouterButton wires a MediaRouteButton
     * into that discovery.
     */
    abstract override val isRemoteRouteAvailable: Boolean
    abstract override fun startRemoteRouteDiscovery()
    abstract override fun disconnectRemote()
    abstract override fun addMediaRouterButton(button: MediaRouteButton)
}
