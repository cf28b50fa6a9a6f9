/*
 * Abstract base for player implementations that ties the PlayerControls contract to a
 * configuration object of type PConfig. Apart from config, every member is an abstract override,
 * so a concrete subclass must implement the whole surface. That surface covers playback state and
 * timing, services and sources, notifications, transport controls, remote routes, the media
 * session, connectivity and persistence. Listeners and callbacks are registered and unregistered
 * through matching add/remove pairs.
 */
package app.player2

import android.support.v4.media.session.MediaSessionCompat
import androidx.mediarouter.app.MediaRouteButton
import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.base.player.CustomActionProvider
import com.renvolia.framework.base.player.NotificationDetail
import rk.MediaPositionKey
import rk.PlaySource
import rk.PlaybackBearer2
import rk.PlaybackService
import rk.PlayerEventListener
import rk.PositionPoller
import rk.ServiceSourceListener

abstract class BasePlayer<PConfig : PlayerConfig> : PlayerControls {
    /**
     * Typed configuration for the concrete player. PConfig is PlayerConfig or a subclass of it, so
     * a subclass can read its own extra settings without casting. Because this is a var, an
     * implementation must also allow the config to be replaced.
     */
    abstract var config: PConfig

    // state
    abstract override val playbackState: AIMPlayerEvent.PlaybackState
    abstract override val volume: Float
    /**
     * playbackSpeed is the only var in the state group, so subclasses must provide a setter for it
     * too.
     */
    abstract override var playbackSpeed: Float

    // information
    abstract override val progressProvider: PositionPoller
    /**
     * Start time, positions and durations are Longs in milliseconds.
     */
    abstract override val startTimeMs: Long
    abstract override val positionMs: Long
    abstract override val durationMs: Long
    abstract override val bufferedPositionMs: Long
    abstract override val bufferedDurationMs: Long
    abstract override val bufferProgress: Int
    abstract override val progress: Int
    /**
     * Null is allowed here, so callers must handle a player that has no audio session id.
     */
    abstract override val audioSessionId: Int?
    abstract override val audioRoute: String

    // services, source, bearer
    abstract override val serviceList: List<PlaybackService>?
    abstract override val currentService: PlaybackService?
    abstract override val lastKnownService: PlaybackService?
    abstract override val currentSource: PlaySource?
    abstract override val notificationDetail: NotificationDetail?
    abstract override val currentBearer: PlaybackBearer2?

    // output
    abstract override fun setMute(mute: Boolean)
    abstract override fun updateControls()
    abstract override fun addMediaRouterButton(mediaRouterButton: MediaRouteButton)

    // notifications
    abstract override fun setDefaultNotification(notificationDetail: NotificationDetail?)
    abstract override fun updateNotification(notificationDetail: NotificationDetail)

    // user controls
    abstract override fun play(service: PlaybackService)
    abstract override fun play()
    abstract override fun pause()
    abstract override fun seekTo(positionMs: Long)
    abstract override fun stop()
    abstract override fun clearDown()
    abstract override fun getStartPositionForService(source: PlaybackService): Long

    // next / previous
    abstract override fun skipForward()
    abstract override fun skipBackward()
    abstract override fun seekForward()
    abstract override fun seekBackward()
    abstract override fun hasNext(): Boolean
    abstract override fun hasPrevious(): Boolean

    // event listeners
    abstract override fun addPlayerEventListener(playerEventListener: PlayerEventListener)
    abstract override fun removePlayerEventListener(playerEventListener: PlayerEventListener)

    // connection
    abstract override fun addConnectionCallback(connectionCallback: ConnectionCallback)
    abstract override fun removeConnectionCallback(connectionCallback: ConnectionCallback)

    // service handling
    abstract override fun addServiceChangeListener(serviceSourceChangeListener: ServiceSourceListener)
    abstract override fun removeServiceChangeListener(serviceSourceChangeListener: ServiceSourceListener)

    // remote route display
    abstract override val isRemoteRouteAvailable: Boolean
    abstract override fun startRemoteRouteDiscovery()
    abstract override fun disconnectRemote()

    // additional services
    abstract override fun setMediaSessionCallback(callback: MediaSessionCompat.Callback?)
    abstract override fun resetMediaSessionCallback()
    abstract override fun setMediaSessionActive()
    /**
     * Writable properties, so subclasses need backing storage or custom accessors for each of
     * them.
     */
    abstract override var mediaSessionCustomActionProvider: CustomActionProvider?
    abstract override var mediaSessionQueue: List<MediaSessionCompat.QueueItem>?
    abstract override var pendingPlayFromMediaId: String?
    abstract override fun clearPendingPlayFromMedia()
    abstract override fun setMediaSessionMetadata(notificationDetail: NotificationDetail)
    /**
     * There are no defaults here because Kotlin forbids them on overrides. Calls still get the
     * defaults that PlayerControls declares, so a caller can pass only status, source and
     * positionMs.
     */
    abstract override fun setMediaSessionPlaybackState(
        status: AIMPlayerEvent.PlaybackState,
        source: PlaySource?,
        positionMs: Long,
        playbackSpeed: Float,
        hasNext: Boolean,
        hasPrevious: Boolean,
        canSkip: Boolean
    )

    // connectivity
    abstract override fun initialiseApp()
    /**
     * Accepts null. The PlayerService exposes the app's initialising and initialised flags.
     */
    abstract override fun setService(playerService: PlayerService?)
    abstract override fun startMonitoringConnection()
    abstract override fun stopMonitoringConnection()

    // app initialising
    abstract override fun init(services: List<PlaybackService>, index: Int)
    /**
     * These service-plus-source overloads let a caller name the exact source instead of giving an
     * index into a list.
     */
    abstract override fun init(service: PlaybackService, source: PlaySource)
    abstract override fun play(services: List<PlaybackService>, index: Int)
    abstract override fun play(service: PlaybackService, source: PlaySource)

    // analytics
    abstract override fun onPageView(page: String)

    // android auto
    abstract override fun onAndroidAutoConnected()
    abstract override fun onAndroidAutoDisconnected()

    // persistence
    abstract override fun persistCurrentPlaybackPosition(mediaId: Long)
    abstract override fun persistPlaybackPosition(mediaPositionKey: MediaPositionKey, position: Long)
}
