package com.renvolia.framework.base.player

import androidx.mediarouter.app.MediaRouteButton

import rk.MediaPositionKey
import rk.PlaybackBearer2
import rk.PlaybackService
import rk.PlayerEventListener
import rk.PlaySource
import rk.PositionPoller
import rk.ServiceSourceListener

/**
 * Public player API used by UI and the media session; it covers local and remote routes, the
 * service playlist and saved resume positions.
 */
interface PlayerController {

    /**
     * Currently playing service (might be different to current source)
     */
    val currentService: PlaybackService?

    /**
     * Currently playing source
     */
    val currentSource: PlaySource?

    /**
     * Persists the playback position for the specified [source]
     */
    fun persistPlaybackPosition(source: MediaPositionKey, positionMs: Long)

    /**
     * Current bearer (that is the current audio and video format the player uses to play)
     */
    val currentBearer: PlaybackBearer2?

    /**
     * Player's progress provider
     */
    val progressProvider: PositionPoller?

    /**
     * Player's default notification to display during playback
     */
    val notificationDetail: NotificationDetail?

    /**
     * Playback state
     */
    val playbackState: AIMPlayerEvent.PlaybackState

    /**
     * Playback progress in percent
     */
    val progress: Int

    /**
     * Estimated player duration in milliseconds
     */
    val durationMs: Long

    /**
     * Player's current position (in milliseconds)
     */
    val positionMs: Long

    /**
     * Buffered position (in milliseconds)
     */
    val bufferedPositionMs: Long

    /**
     * Buffered duration (in milliseconds)
     */
    val bufferedDurationMs: Long


    /**
     * Player's current speed.
     */
    var playbackSpeed: Float

    /**
     * Buffered progress [in percent]
     */
    val bufferProgress: Int

    /**
     * Audio session id
     */
    val audioSessionId: Int?

    /**
     * Player's starting time
     */
    val startTimeMs: Long

    /**
     * Player's current volume
     */
    val volume: Float

    /**
     * The last known service
     */
    val lastKnownService: PlaybackService?

    /**
     * The playlist of services
     */
    val serviceList: List<PlaybackService>?

    /**
     * Adds new service change listener
     */
    fun addServiceChangeListener(listener: ServiceSourceListener)

    /**
     * Removes a service change listener
     */
    fun removeServiceChangeListener(listener: ServiceSourceListener)

    /**
     * Adds new player event listener
     */
    fun addPlayerEventListener(listener: PlayerEventListener)

    /**
     * Removes an existing player event listener
     */
    fun removePlayerEventListener(listener: PlayerEventListener)

    /**
     * Disconnects the remote MediaRouter connection
     */
    fun disconnectRemote()

    /**
     * Start discovering MediaRouters and tries to connect to one if available
     */
    fun startRemoteRouteDiscovery()

    /**
     * Adds a [mediaRouterButton] for remote routes
     */
    fun addMediaRouterButton(mediaRouterButton: MediaRouteButton)

    /**
     * Initialises the player with [startIdx] of [services] array.
     */
    fun init(services: List<PlaybackService>, startIdx: Int)

    /**
     * Returns the start position for the specified [service]
     */
    fun getStartPositionForService(service: PlaybackService): Long

    /**
     * Sets the mute for the player [mute] - either true or false
     */
    fun setMute(mute: Boolean)

    /**
     * Stops all playback and cleans up any resources.
     */
    fun clearDown()

    /**
     * Updates player controls
     */
    fun updateControls()

    /**
     * Updates the notification with the new [detail]
     */
    fun updateNotification(detail: NotificationDetail)

    /**
     * The current audio route
     */
    val audioRoute: String

    /**
     * Play all [services] in sequence, starting at [startIdx]
     */
    fun play(services: List<PlaybackService>, startIdx: Int)

    /**
     * State if there is any next source of this service
     */
    fun hasNext(): Boolean

    /**
     * State if there is any previous source of this service
     */
    fun hasPrevious(): Boolean

    /**
     * Check if a remote route is available
     */
    val isRemoteRouteAvailable: Boolean

    /**
     * Skips to the next source
     */
    fun skipForward()

    /**
     * Skips to the previous source
     */
    fun skipBackward()

    /**
     * Seeks forward within the current playback
     */
    fun seekForward()

    /**
     *  Seeks backward within the current playback
     */

    fun seekBackward()
    /**
     * Seeks playback to a specific [to] position in milliseconds
     */
    fun seekTo(to: Long)

    /**
     * Starts playback
     */
    fun play()

    /**
     * Plays the player with a specific [service] and [source]
     */
    fun play(service: PlaybackService, source: PlaySource)

    /**
     * Plays the specified [service]
     */
    fun play(service: PlaybackService)

    /**
     *  Initialises the current service and [source]
     */
    fun init(service: PlaybackService, source: PlaySource)

    /**
     * Sets the default notification to the player
     */
    fun setDefaultNotification(notificationDetail: NotificationDetail?)

    /**
     * Pauses the player
     */
    fun pause()

    /**
     * Stops the player
     */
    fun stop()

    /**
     * Persists the current [positionMs]
     */
    fun persistCurrentPlaybackPosition(positionMs: Long)

}
