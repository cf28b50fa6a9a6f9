/*
 * Acts as the Android Auto player singleton. It forwards nearly every BasePlayer call to
 * `config.player`, and it forwards media-session calls to `config.mediaSessionHandler`. When
 * either of those is null, it returns fallback values such as -1, 0, false, an empty string or
 * STOPPED. It also listens to lifecycle events from the config's `lifecycleManager`, and it opens
 * or finishes a lock-screen activity when a car connection comes or goes on a phone that is not
 * itself an automotive device. Shared state is the swappable `config` plus weak references to the
 * context and the `PlayerService`. `init` must run before any member that reads `context`, because
 * that property is `lateinit`.
 */
package com.renvolia.framework.androidauto

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import androidx.fragment.app.Fragment
import androidx.mediarouter.app.MediaRouteButton
import app.lifecycle.LifecycleCallbacks
import app.logging2.AppLogger
import app.player2.BasePlayer
import app.player2.ConnectionCallback
import app.player2.PlayerService
import com.renvolia.framework.androidauto.view.activity.androidautolockscreen.AndroidAutoLockScreenActivity
import com.renvolia.framework.base.analytics.AIMAnalyticEvent
import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.base.player.CustomActionProvider
import com.renvolia.framework.base.player.NotificationDetail
import com.renvolia.framework.utils.androidauto.ConnectionMonitor
import com.renvolia.framework.utils.androidauto.isAndroidAutoConnected
import com.renvolia.framework.utils.androidauto.isAndroidAutomotiveDevice
import java.lang.ref.WeakReference
import rk.MediaPositionKey
import rk.NullPositionPoller
import rk.PlaybackBearer2
import rk.PlaybackService
import rk.PlaySource
import rk.PlayerEventListener
import rk.PositionPoller
import rk.ServiceSourceListener

/**
 * BasePlayer implementation for Android Auto
 */
object AndroidAutoManager : BasePlayer<AndroidAutoConfig>(),
    LifecycleCallbacks {

    /**
     * Kotlin property initialisers bypass the custom setter, so the initial `defaultConfig` never
     * registers this object with its `lifecycleManager`. Only an explicit assignment does that.
     */
    override var config: AndroidAutoConfig = AndroidAutoConfig.defaultConfig
        set(value) {
            // The old manager is unregistered before the new one registers, so callbacks come from
            // one manager at a time. Reassigning the same config removes and then re-adds this
            // object, so it ends up registered once.
            field.lifecycleManager?.removeActivityLifeCycleCallback(this)
            field = value
            value.lifecycleManager?.addActivityLifeCycleCallback(this)
        }

    /**
     * Reading this before `init` throws `UninitializedPropertyAccessException`. Once the referent
     * is collected, `get()` returns null, and then most callers do nothing, return null, or close
     * the lock screen.
     */
    lateinit var context: WeakReference<Context>

    var nowPlayingQueue: QueueHelper.QueueState = QueueHelper.QueueState()

    /**
     * Connection monitor used to detect Android Auto connection changes
     */
    private val connectionMonitor = ConnectionMonitor
    var mCurrentList: HashMap<String, MediaMetadataCompat>? = null
    var mCurrentIndexOnQueue: Int = 0

    //region Initialisation

    /**
     * Init method to set global context
     */
    fun init(context: Context) {
        AppLogger.d("init")
        // Holding the context weakly keeps this process-wide singleton from keeping it alive. A
        // second call replaces the earlier reference.
        this.context = WeakReference(context)
    }

    //endregion

    //region Lockscreen
    private fun openLockScreen() {
        // Nothing happens unless the config enables locking and the lifecycle manager reports a
        // current activity.
        if (config.lockAppWhenRunning) {
            config.lifecycleManager?.currentActivity?.let { activity ->
                if (activity !is AndroidAutoLockScreenActivity) {
                    // The type check above stops a second lock screen from being stacked when the
                    // current activity is already an `AndroidAutoLockScreenActivity`.
                    activity.startActivity(Intent(activity, config.lockscreenActivityClass))
                }
            }
        }
    }

    private fun closeLockScreen() {
        // The lock screen is finished only when it is the activity currently in front. A lock
        // screen sitting lower in the back stack stays open.
        if (config.lockAppWhenRunning) {
            config.lifecycleManager?.currentActivity?.let { activity ->
                if (activity is AndroidAutoLockScreenActivity) {
                    activity.finish()
                }
            }
        }
    }
    //endregion

    //region Lifecycle
    override fun onActivityCreated(activity: Activity) {
        // This and most of the lifecycle overrides below only defer to the `LifecycleCallbacks`
        // defaults. `onActivityResumed` is the exception that adds behaviour.
        super<LifecycleCallbacks>.onActivityCreated(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        super<LifecycleCallbacks>.onActivityDestroyed(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        super<LifecycleCallbacks>.onActivityPaused(activity)
    }

    override fun onActivityResult(
        activity: Activity, requestCode: Int, resultCode: Int, data: Intent?
    ) {
        super<LifecycleCallbacks>.onActivityResult(activity, requestCode, resultCode, data)
    }

    override fun onActivityResumed(activity: Activity) {
        // The lock screen opens only when the car is connected and the device is known not to be
        // automotive. If the connection check is false or null, or the automotive check is true or
        // null, it closes instead. A collected context therefore always leads to
        // `closeLockScreen`.
        if (context.get()?.isAndroidAutoConnected() != true || context.get()?.isAndroidAutomotiveDevice() != false) {
            closeLockScreen()
        } else {
            openLockScreen()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity) {
        super<LifecycleCallbacks>.onActivitySaveInstanceState(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        super<LifecycleCallbacks>.onActivityStarted(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        super<LifecycleCallbacks>.onActivityStopped(activity)
    }

    override fun onBackPressed() {
        super<LifecycleCallbacks>.onBackPressed()
    }

    override fun appEnteredBackground() {
        super<LifecycleCallbacks>.appEnteredBackground()
    }

    override fun appEnteredForeground() {
        super<LifecycleCallbacks>.appEnteredForeground()
    }

    override fun onFragmentActivityCreated(fragment: Fragment) {
        super<LifecycleCallbacks>.onFragmentActivityCreated(fragment)
    }

    override fun onFragmentAttached(fragment: Fragment) {
        super<LifecycleCallbacks>.onFragmentAttached(fragment)
    }

    override fun onFragmentCreated(fragment: Fragment) {
        super<LifecycleCallbacks>.onFragmentCreated(fragment)
    }

    override fun onFragmentDestroyed(fragment: Fragment) {
        super<LifecycleCallbacks>.onFragmentDestroyed(fragment)
    }

    override fun onFragmentDetached(fragment: Fragment) {
        super<LifecycleCallbacks>.onFragmentDetached(fragment)
    }

    override fun onFragmentPaused(fragment: Fragment) {
        super<LifecycleCallbacks>.onFragmentPaused(fragment)
    }

    override fun onFragmentPreAttached(fragment: Fragment) {
        super<LifecycleCallbacks>.onFragmentPreAttached(fragment)
    }

    override fun onFragmentPreCreated(fragment: Fragment) {
        super<LifecycleCallbacks>.onFragmentPreCreated(fragment)
    }

    override fun onFragmentResumed(fragment: Fragment) {
        super<LifecycleCallbacks>.onFragmentResumed(fragment)
    }

    override fun onFragmentSaveInstanceState(fragment: Fragment) {
        super<LifecycleCallbacks>.onFragmentSaveInstanceState(fragment)
    }

    override fun onFragmentStarted(fragment: Fragment) {
        super<LifecycleCallbacks>.onFragmentStarted(fragment)
    }

    override fun onFragmentStopped(fragment: Fragment) {
        super<LifecycleCallbacks>.onFragmentStopped(fragment)
    }

    override fun onFragmentViewCreated(fragment: Fragment) {
        super<LifecycleCallbacks>.onFragmentViewCreated(fragment)
    }

    override fun onFragmentViewDestroyed(fragment: Fragment) {
        super<LifecycleCallbacks>.onFragmentViewDestroyed(fragment)
    }

    override fun onRequestPermissionsResult(
        activity: Activity, requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super<LifecycleCallbacks>.onRequestPermissionsResult(
            activity, requestCode, permissions, grantResults
        )
    }
    //endregion

    //region Media session
    override fun clearPendingPlayFromMedia() {
        // Every media-session member below becomes a no-op, or returns null, when the config has
        // no `mediaSessionHandler`.
        config.mediaSessionHandler?.clearPendingPlayFromMediaId()
    }


    /**
     * The getter returns null when there is no handler. Otherwise it casts whatever the handler
     * returns to a list of queue items.
     */
    override var mediaSessionQueue: List<MediaSessionCompat.QueueItem>?
        get() = config.mediaSessionHandler?.getQueue() as List<MediaSessionCompat.QueueItem>?
        set(value) {
            config.mediaSessionHandler?.setQueue(value)
        }

    /**
     * The token is null while the config has no `mediaSessionHandler`.
     */
    val mediaSessionToken: MediaSessionCompat.Token?
        get() = config.mediaSessionHandler?.getSessionToken()

    override var pendingPlayFromMediaId: String?
        get() = config.mediaSessionHandler?.getPendingPlayFromMediaId()
        set(value) {
            config.mediaSessionHandler?.setPendingPlayFromMediaId(value)
        }

    override fun setMediaSessionCallback(mediaSessionCallback: MediaSessionCompat.Callback?) {
        config.mediaSessionHandler?.setMediaSessionCallback(mediaSessionCallback)
    }

    override var mediaSessionCustomActionProvider: CustomActionProvider?
        get() = config.mediaSessionHandler?.getMediaSessionCustomActionProvider()
        set(customActionProvider) {
            // A null provider is ignored, so assigning null leaves the previously set provider in
            // place rather than clearing it.
            customActionProvider?.let { config.mediaSessionHandler?.setMediaSessionCustomActionProvider(it) }
        }

    override fun setMediaSessionActive() {
        // `config.player` is passed as it stands and may be null.
        config.mediaSessionHandler?.setActive(config.player)
    }

    override fun setMediaSessionMetadata(detail: NotificationDetail) {
        // Metadata is pushed only while the context is still reachable, together with the config's
        // image request factory.
        context.get()?.let { context ->
            config.mediaSessionHandler?.setMediaSessionMetaData(
                context, config.imageRequestFactory, detail
            )
        }
    }

    override fun setMediaSessionPlaybackState(
        playbackState: AIMPlayerEvent.PlaybackState,
        currentSource: PlaySource?,
        positionMs: Long,
        playbackSpeed: Float,
        hasNext: Boolean,
        hasPrevious: Boolean,
        canSkip: Boolean
    ) {
        // The handler takes `currentSource` as its last argument, unlike this override's
        // signature. Keep the order straight when editing.
        config.mediaSessionHandler?.setMediaSessionPlaybackState(
            playbackState,
            positionMs,
            playbackSpeed,
            hasNext,
            hasPrevious,
            canSkip,
            currentSource
        )
    }

    override fun resetMediaSessionCallback() {
        // Passing null to the handler is what clears the callback. This mirrors
        // `setMediaSessionCallback(null)`.
        config.mediaSessionHandler?.setMediaSessionCallback(null)
    }


    override val audioRoute: String
        get() = config.player?.audioRoute ?: ""

    override val bufferProgress: Int
        get() = config.player?.bufferProgress ?: 0

    /**
     * Both buffered values are fixed at -1 and never consult the player.
     */
    override val bufferedDurationMs: Long
        get() = -1L

    override val bufferedPositionMs: Long
        get() = -1L

    override val currentService: PlaybackService?
        get() = config.player?.currentService

    override val audioSessionId: Int?
        get() = config.player?.audioSessionId

    override val currentBearer: PlaybackBearer2?
        get() = config.player?.currentBearer

    override val currentSource: PlaySource?
        get() = config.player?.currentSource

    /**
     * For the time-based getters here, -1 means the value is unknown because no player is
     * configured.
     */
    override val durationMs: Long
        get() = config.player?.durationMs ?: -1L

    override val positionMs: Long
        get() = config.player?.positionMs ?: -1L

    /**
     * When there is no player, each read creates a fresh `NullPositionPoller`, so callers should
     * not rely on getting the same instance back.
     */
    override val progressProvider: PositionPoller
        get() = config.player?.progressProvider ?: NullPositionPoller()

    override fun getStartPositionForService(service: PlaybackService): Long {
        return config.player?.getStartPositionForService(service) ?: -1L
    }

    override val startTimeMs: Long
        get() = config.player?.startTimeMs ?: -1L

    /**
     * With no player, callers see STOPPED rather than null.
     */
    override val playbackState: AIMPlayerEvent.PlaybackState
        get() = config.player?.playbackState ?: AIMPlayerEvent.PlaybackState.STOPPED

    override val progress: Int
        get() = config.player?.progress ?: 0

    override val serviceList: List<PlaybackService>?
        get() = config.player?.serviceList

    override val volume: Float
        get() = config.player?.volume ?: 0.0f

    override val lastKnownService: PlaybackService?
        get() = config.player?.lastKnownService

    override var playbackSpeed: Float
        get() = config.player?.playbackSpeed ?: 1.0f
        set(value) {
            config.player?.playbackSpeed = value
        }

    override fun hasNext(): Boolean {
        return config.player?.hasNext() ?: false
    }

    override fun hasPrevious(): Boolean {
        return config.player?.hasPrevious() ?: false
    }

    /**
     * Indicates if a remote route is available
     */
    override val isRemoteRouteAvailable: Boolean
        get() = config.player?.isRemoteRouteAvailable ?: false

    override fun startMonitoringConnection() {
        // The `WeakReference` itself is handed over, not the context. This member throws if `init`
        // has not run yet.
        connectionMonitor.startMonitoringConnection(this.context)
    }

    override fun stopMonitoringConnection() {
        connectionMonitor.stopMonitoringConnection()
    }

    override fun onAndroidAutoConnected() {
        // The lock screen opens only while the app is in the foreground and the device is known
        // not to be automotive. A collected context gives null here, so nothing opens.
        if (config.lifecycleManager?.isAppInForeground == true) {
            if (context.get()?.isAndroidAutomotiveDevice() == false) {
                openLockScreen()
            }
        }
    }

    override fun onAndroidAutoDisconnected() {
        // On disconnect, the foreground check is the only condition. No device-type check applies.
        if (config.lifecycleManager?.isAppInForeground == true) {
            closeLockScreen()
        }
    }

    override fun addConnectionCallback(callback: ConnectionCallback) {
        connectionMonitor.addConnectionCallback(callback)
    }

    override fun removeConnectionCallback(callback: ConnectionCallback) {
        connectionMonitor.removeConnectionCallback(callback)
    }

    override val notificationDetail: NotificationDetail?
        get() = config.player?.notificationDetail

    override fun setDefaultNotification(notificationDetail: NotificationDetail?) {
        config.player?.setDefaultNotification(notificationDetail)
    }

    override fun updateNotification(detail: NotificationDetail) {
        config.player?.updateNotification(detail)
    }

    override fun clearDown() {
        config.player?.clearDown()
    }

    /**
     * This override has an empty body, so any button passed in is ignored.
     */
    override fun addMediaRouterButton(mediaRouterButton: MediaRouteButton) {
    }

    override fun addPlayerEventListener(listener: PlayerEventListener) {
        config.player?.addPlayerEventListener(listener)
    }

    override fun disconnectRemote() {
        config.player?.disconnectRemote()
    }

    override fun addServiceChangeListener(listener: ServiceSourceListener) {
        config.player?.addServiceChangeListener(listener)
    }

    override fun initialiseApp() {
        // This call goes through the service stored by `setService` rather than the player. It
        // does nothing if no service was set or if the service has been collected.
        service.get()?.initialiseApp()
    }

    override fun pause() {
        config.player?.pause()
    }

    override fun persistCurrentPlaybackPosition(positionMs: Long) {
        config.player?.persistCurrentPlaybackPosition(positionMs)
    }

    override fun persistPlaybackPosition(source: MediaPositionKey, positionMs: Long) {
        config.player?.persistPlaybackPosition(source, positionMs)
    }

    override fun play() {
        config.player?.play()
    }

    override fun removePlayerEventListener(listener: PlayerEventListener) {
        config.player?.removePlayerEventListener(listener)
    }

    override fun removeServiceChangeListener(listener: ServiceSourceListener) {
        config.player?.removeServiceChangeListener(listener)
    }

    /**
     * The service is held weakly so the singleton does not keep it alive. It starts as an empty
     * reference until `setService` is called.
     */
    private var service: WeakReference<PlayerService?> = WeakReference(null)
    override fun setService(service: PlayerService?) {
        this.service = WeakReference(service)
    }

    override fun seekBackward() {
        config.player?.seekBackward()
    }

    override fun seekForward() {
        config.player?.seekForward()
    }

    override fun seekTo(to: Long) {
        config.player?.seekTo(to)
    }

    override fun setMute(mute: Boolean) {
        config.player?.setMute(mute)
    }

    override fun skipBackward() {
        config.player?.skipBackward()
    }

    override fun skipForward() {
        config.player?.skipForward()
    }

    override fun startRemoteRouteDiscovery() {
        config.player?.startRemoteRouteDiscovery()
    }

    override fun stop() {
        config.player?.stop()
    }

    override fun updateControls() {
        config.player?.updateControls()
    }

    override fun play(services: List<PlaybackService>, startIdx: Int) {
        // `startIdx` is passed through unchanged as an index into `services`. Any range checking
        // is left to the player.
        config.player?.play(services, startIdx)
    }

    override fun init(services: List<PlaybackService>, startIdx: Int) {
        config.player?.init(services, startIdx)
    }

    override fun play(service: PlaybackService, source: PlaySource) {
        config.player?.play(service, source)
    }

    override fun init(service: PlaybackService, source: PlaySource) {
        config.player?.init(service, source)
    }

    override fun play(service: PlaybackService) {
        config.player?.play(service)
    }

    fun getArtUri(
        imageUrl: String,
        width: Int = DEFAULT_ART_SIZE,
        height: Int = DEFAULT_ART_SIZE,
        errorRes: Int? = null
    ): Uri? {
        // The result is null if the context is gone, if the config has no image request factory,
        // or if any step of the builder chain returns null. Otherwise the URI comes from
        // `loadBlocking` on the calling thread. With the defaults, the image is capped at 144 by
        // 144.
        return context.get()?.let { context ->
            val imageRequest = config.imageRequestFactory?.newInstance()
            imageRequest?.setMaxHeight(height)
                ?.setMaxWidth(width)?.loadBlocking(context, imageUrl)
        }
    }

    override fun onPageView(pageName: String) {
        // An event is sent only when an analytics tracker exists and it returns a non-null event
        // for `CAR_DIRECTORY_NAVIGATION`. The page name is stored under the `CAR_DIRECTORY_NAME`
        // placeholder before sending.
        config.analytics?.let { analyticsTracker ->
            val analyticEvent =
                analyticsTracker.newEvent(AIMAnalyticEvent.Event.CAR_DIRECTORY_NAVIGATION)
            analyticEvent?.let {
                it.values[AIMAnalyticEvent.PlaceHolder.CAR_DIRECTORY_NAME] = pageName
                // `config.analytics` is read again here rather than using the captured
                // `analyticsTracker`. If the config is swapped in between, the event goes to the
                // new tracker.
                config.analytics?.sendAnalyticEvent(it)
            }
        }

    }

    /**
     * This is the default width and height passed to the image request in `getArtUri` when the
     * caller gives no size.
     */
    const val DEFAULT_ART_SIZE = 144
}
