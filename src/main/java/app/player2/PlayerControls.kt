/*
 * Internal contract for controlling playback, extending PlayerController. Members marked override
 * restate PlayerController's API. Connection callbacks, media-session handling, connectivity,
 * page-view analytics and the Android Auto hooks are added here. BasePlayer implements it with
 * matching sections, so any member added here also has to be implemented by BasePlayer's
 * subclasses.
 */
package app.player2

import android.support.v4.media.session.MediaSessionCompat
import androidx.mediarouter.app.MediaRouteButton
import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.base.player.CustomActionProvider
import com.renvolia.framework.base.player.NotificationDetail
import com.renvolia.framework.base.player.PlayerController
import rk.MediaPositionKey
import rk.PlaySource
import rk.PlaybackBearer2
import rk.PlaybackService
import rk.PlayerEventListener
import rk.PositionPoller
import rk.ServiceSourceListener

/**
 * Because it is internal, it is visible only inside its own module, and other code reaches players
 * through PlayerController.
 */
internal interface PlayerControls : PlayerController {

    // state
    override val playbackState: AIMPlayerEvent.PlaybackState
    override val volume: Float
    /**
     * playbackSpeed is the one state value that callers may assign.
     */
    override var playbackSpeed: Float

    // information
    override val progressProvider: PositionPoller
    override val startTimeMs: Long
    override val positionMs: Long
    override val durationMs: Long
    override val bufferedPositionMs: Long
    override val bufferedDurationMs: Long
    override val bufferProgress: Int
    override val progress: Int
    override val audioSessionId: Int?
    override val audioRoute: String

    // services, source, bearer
    override val serviceList: List<PlaybackService>?
    override val currentService: PlaybackService?
    override val lastKnownService: PlaybackService?
    override val currentSource: PlaySource?
    override val notificationDetail: NotificationDetail?
    override val currentBearer: PlaybackBearer2?

    // output
    override fun setMute(mute: Boolean)
    override fun updateControls()
    override fun addMediaRouterButton(mediaRouterButton: MediaRouteButton)

    // notifications
    override  fun setDefaultNotification(notificationDetail: NotificationDetail?)
    override  fun updateNotification(notificationDetail: NotificationDetail)

    // user controls
    override fun play(service: PlaybackService)
    override fun play()
    override fun pause()
    override fun seekTo(positionMs: Long)
    override fun stop()
    override fun clearDown()
    override fun getStartPositionForService(source: PlaybackService): Long

    // next / previous
    override fun skipForward()
    override fun skipBackward()
    override fun seekForward()
    override fun seekBackward()
    override fun hasNext(): Boolean
    override fun hasPrevious(): Boolean

    // event listeners
    override fun addPlayerEventListener(playerEventListener: PlayerEventListener)
    override fun removePlayerEventListener(playerEventListener: PlayerEventListener)

    // connection
    fun addConnectionCallback(connectionCallback: ConnectionCallback)
    fun removeConnectionCallback(connectionCallback: ConnectionCallback)

    // service handling
    override fun addServiceChangeListener(serviceSourceChangeListener: ServiceSourceListener)
    override fun removeServiceChangeListener(serviceSourceChangeListener: ServiceSourceListener)

    // remote route display
    override val isRemoteRouteAvailable: Boolean
    override fun startRemoteRouteDiscovery()
    override fun disconnectRemote()

    // additional services
    var mediaSessionCustomActionProvider: CustomActionProvider?
    var mediaSessionQueue: List<MediaSessionCompat.QueueItem>?
    var pendingPlayFromMediaId: String?
    fun setMediaSessionCallback(callback: MediaSessionCompat.Callback?)
    fun resetMediaSessionCallback()
    fun setMediaSessionMetadata(notificationDetail: NotificationDetail)
    fun clearPendingPlayFromMedia()
    fun setMediaSessionActive()
    /**
     * The defaults let callers give only status, source and positionMs. That gives a speed of 1f,
     * no next or previous, and skipping allowed.
     */
    fun setMediaSessionPlaybackState(
        status: AIMPlayerEvent.PlaybackState,
        source: PlaySource?,
        positionMs: Long,
        playbackSpeed: Float = 1f,
        hasNext: Boolean = false,
        hasPrevious: Boolean = false,
        canSkip: Boolean = true
    )

    // connectivity
    fun initialiseApp()
    /**
     * Takes the PlayerService whose isAppInitialising and isAppInitialised flags describe app
     * start-up, and accepts null.
     */
    fun setService(playerService: PlayerService?)
    fun startMonitoringConnection()
    fun stopMonitoringConnection()

    // app initialising
    override fun init(services: List<PlaybackService>, index: Int)
    override fun init(service: PlaybackService, source: PlaySource)
    override fun play(services: List<PlaybackService>, index: Int)
    override fun play(service: PlaybackService, source: PlaySource)

    // analytics
    fun onPageView(page: String)

    fun onAndroidAutoConnected()
    fun onAndroidAutoDisconnected()

    /**
     * Positions are persisted in two forms: by media id for the current position, or by a
     * MediaPositionKey with an explicit position.
     */
    override fun persistCurrentPlaybackPosition(mediaId: Long)
    override fun persistPlaybackPosition(mediaPositionKey: MediaPositionKey, position: Long)
}
