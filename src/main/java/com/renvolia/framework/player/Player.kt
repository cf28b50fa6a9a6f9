/*
 * Singleton audio player that keeps an ordered list of playback services with a current index and
 * drives the current route of `config.playerProviderRouter`. It binds a foreground `PlayerService`
 * and mirrors the player's state into the notification, the media session and an optional wearable
 * controller. `init(context)` must run first: it stores the context and sets up the audio focus
 * controller that play, release and focus calls use. A play request can first check for a pre-roll
 * advert, then resolves a bearer for the service and source, and either generates a playlist or
 * plays the stream directly. Router events come back through `playerEventReceived` and are
 * re-posted to listeners on the main thread. Errors fall back first to the next playlist item,
 * then to another source of the service, and finally to a terminal error. `serviceBound` gates
 * most commands, so calls made while unbound either do nothing or return sentinel values.
 */
package com.renvolia.framework.player

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.SharedPreferences
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.widget.Toast
import androidx.mediarouter.app.MediaRouteButton
import app.advert.Advert
import app.analytics.player.PlayerAnalytics
import audio.focus.AudioFocusController
import com.google.gson.JsonParseException
import com.renvolia.framework.base.analytics.AnalyticsTracker
import com.renvolia.framework.base.player.AIMPlayer
import com.renvolia.framework.base.player.AIMPlayer.QUARTILE
import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState
import com.renvolia.framework.base.player.ErrorCode
import com.renvolia.framework.base.player.NotificationDetail
import com.renvolia.framework.base.player.PlayerEngine
import com.renvolia.framework.base.player.SourceType
import com.renvolia.framework.download.isForegroundStartRestricted
import com.renvolia.framework.player.common.mediasession.MediaSessionHandler
import com.renvolia.framework.player.common.playlist.PlaylistHelper
import com.renvolia.framework.utils.androidauto.isAndroidAutoConnected
import com.renvolia.framework.utils.connectivity.isAudioRoutedThroughBluetooth
import com.renvolia.framework.utils.connectivity.isAudioRoutedThroughHeadphones
import device.isWearDevice
import ipstream.IpStreamSelector
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.logging3.debug
import app.logging3.error
import app.logging3.info
import app.logging3.warning
import notification.PlayerNotificationManager
import notification.merge
import app.permissions2.bluetoothPermissionExistsInManifest
import app.permissions2.hasBluetoothPermission
import rk.PlaybackBearer2
import rk.MediaPositionKey
import rk.MediaUrlTransformer
import rk.PlaybackBearer
import rk.PlaySource
import rk.PlaybackService
import rk.PlayerEventListener
import rk.PlayerProviderRouter
import rk.PlaylistParserProvider
import rk.PositionPoller
import rk.ProgressCallback
import rk.RouterEventListener
import rk.RoutePlayer
import rk.ServiceSourceListener
import app.power.DualLock
import app.power.DualLockFactory

/**
 * Singleton class for playing audio in the form of [PlaybackService] with a [PlaySource]
 * <br/>
 * By default plays a stream url, in the event the bearer of a service source is set to generate
 * playlists (see [PlaybackBearer.shouldProducePlaylist]) a playlist is generated for the stream
 * before playback.
 */
object Player : AIMPlayer<PlayerConfig>(), ServiceConnection, PlayerEventListener, ProgressCallback,
    RouterEventListener {

    /**
     * Assigned only inside `init(context)`; releasing, playing, streaming and pausing all reach
     * it, so any of them running before `init(context)` throws an uninitialized-property
     * exception.
     */
    private lateinit var audioFocusHandler: AudioFocusController

    /**
     * Player service instance
     */
    private var playerService: PlayerService? = null

    /**
     * Flag to indicate if the service is bound or not
     */
    private var serviceBound = false

    /**
     * A weak reference, so the singleton does not keep the context alive; every use goes through
     * the `context` getter and is skipped when that getter returns null.
     */
    private var contextRef: WeakReference<Context> = WeakReference(null)
    /**
     * Holds the default configuration until `setConfig` replaces it; `ipStreamSelector` below is
     * built from whichever config is current at that moment.
     */
    private var config: PlayerConfig = PlayerConfig.defaultConfig
    /**
     * Copy-on-write lets a listener add or remove itself while `notifyPlayerEventListeners` is
     * iterating, without a ConcurrentModificationException.
     */
    private val playerEventListeners: MutableList<PlayerEventListener> =
        CopyOnWriteArrayList(mutableListOf())
    /**
     * Deduplicated by `addServiceChangeListener` and emptied by `clearDown`; the change
     * notifications themselves are posted on the main dispatcher.
     */
    internal val serviceChangeListeners: MutableList<ServiceSourceListener> =
        CopyOnWriteArrayList(mutableListOf())

    /**
     * Default notification detail to show when there is no current notification detail
     */
    private var defaultNotificationDetail: NotificationDetail? = null
    /**
     * Created in `init(context)` with both a Wi-Fi lock name and a wake lock name; `lock(true)` is
     * called before a stream starts and `lock(false)` from `releaseResources`.
     */
    private var wifiLock: DualLock? = null
    /**
     * Private "player_settings" preferences, which hold playback positions under
     * "playback_position_ms:<id>" and are also read by `LastKnownService.fromSettings`; while
     * null, position reads give -1 and writes are skipped.
     */
    internal var settings: SharedPreferences? = null

    /**
     * The service list to apply to current service
     */
    override var serviceList: List<PlaybackService>? = null
        /**
         * Written by both `play` overloads, by `init(services, startIdx)`, and by
         * `onServiceCompleted` when it rebuilds the list without an advert.
         */
        private set

    /**
     * The position in [serviceList] the [currentService] resides
     */
    private var currentIndex = 0
    /**
     * Changed only through `setCurrentService`, which ignores an equal value and notifies
     * listeners on a real change.
     */
    override var currentService: PlaybackService? = null
        private set
    /**
     * Changed only through `setCurrentSource`, with the same equality guard and listener
     * notification as `currentService`.
     */
    override var currentSource: PlaySource? = null
        private set

    /**
     * Initialised with the bound service in `onServiceBound`; its `currentNotificationDetail` is
     * the first choice when `notificationDetail` is read.
     */
    private val notificationHandler: PlayerNotificationManager = PlayerNotificationManager()

    /**
     * Polling is started and stopped by `updateProgressPolling`; the position reports arrive back
     * in `onProgressUpdated`, because this object registers itself as the callback.
     */
    override val progressProvider: ProgressProvider = ProgressProvider(this)
    /**
     * Keeps the items of a generated playlist; `handleErrorEvent` takes the next item from it, and
     * `handleTerminalError` resets it.
     */
    private val playlistHelper: PlaylistHelper = PlaylistHelper()
    private val analyticsUpdater: PlayerAnalytics = PlayerAnalytics()

    /**
     * Re-created whenever `setConfig` runs, `init()` is called before each stream in `playStream`,
     * and `clearDown()` is called from `releaseResources`.
     */
    private var ipStreamSelector: IpStreamSelector = IpStreamSelector(config.ipStreamSelectBehaviour)

    /**
     * Makes `init(context)` one-shot, so a later call with a different context is ignored and the
     * first context stays in use.
     */
    private var initialized = false

    /**
     * Holds the last dispatched percentage; if two reports both give 30, the second dispatches
     * nothing. It is reset to 0 on pause or stop.
     */
    private var lastProgressPercent = 0
    /**
     * Holds the last dispatched buffer percentage, compared the same way as progress and reset
     * alongside it.
     */
    private var lastBufferProgress = 0
    /**
     * Reset only when a service completes, so the same quartile is not fired twice in a row while
     * one item keeps playing.
     */
    private var lastQuartile = QUARTILE.NO_QUARTILE

    /**
     * Returns null before `init(context)` has run or once the context has been garbage collected.
     */
    val context: Context?
        get() = contextRef.get()

    /**
     * Wraps the values under the "progress" and "buffer_progress" keys and tags the event with the
     * current source type, or UNKNOWN when there is no source.
     */
    private fun dispatchProgressEvent(progress: Int, bufferProgress: Int) {
        val data = Bundle().apply {
            putInt("progress", progress)
            putInt("buffer_progress", bufferProgress)
        }
        fireAudioEvent(
            AIMPlayerEvent(
                this,
                AIMPlayerEvent.PlayerEvent.PROGRESS,
                sourceType = currentSource?.sourceType ?: SourceType.UNKNOWN,
                data = data
            )
        )
    }

    /**
     * NO_QUARTILE maps to null, so no event is fired for it.
     */
    private fun fireQuartileEvent(quartile: QUARTILE) {
        val event = when (quartile) {
            QUARTILE.FIRST -> AIMPlayerEvent.PlayerEvent.FIRST_QUARTILE
            QUARTILE.SECOND -> AIMPlayerEvent.PlayerEvent.SECOND_QUARTILE
            QUARTILE.THIRD -> AIMPlayerEvent.PlayerEvent.THIRD_QUARTILE
            QUARTILE.NO_QUARTILE -> null
        }
        event?.let {
            fireAudioEvent(
                AIMPlayerEvent(
                    this,
                    it,
                    sourceType = currentSource?.sourceType ?: SourceType.UNKNOWN
                )
            )
        }
    }

    /**
     * Replaying an equal service returns early, so no closure is launched and no listener is
     * notified. On a change, the IO closure and the main-thread notification are launched in
     * separate new scopes, and their completion order is not fixed.
     */
    private fun setCurrentService(service: PlaybackService) {
        if (currentService == service) return
        currentService = service
        CoroutineScope(Dispatchers.IO).launch(block = PlayerSetCurrentServiceClosure(service))
        notifyServiceChanged(service)
    }

    /**
     * Same guard as `setCurrentService`; only a different source triggers the main-thread listener
     * update.
     */
    private fun setCurrentSource(source: PlaySource) {
        if (currentSource == source) return
        currentSource = source
        notifySourceChanged(source)
    }

    /**
     * True when no position is stored (-1) or the stored position is 0; a stored 45000 gives
     * false, so no pre-roll is requested unless the advert config supplies its own predicate.
     */
    private fun isStartAtBeginning(service: PlaybackService) =
        getStartPositionForService(service) <= 0

    /**
     * `complete` is true when called from `onServiceCompleted` and false for a user skip, so the
     * skip behaviour can treat the two cases differently. `nextService` advances `currentIndex`
     * before `play` runs, and `play` gets the index of the first list entry equal to the returned
     * service.
     */
    private fun skipForwardInternal(complete: Boolean) {
        info("skipForward")
        if (!config.skipBehaviour.shouldSkipForward(currentService, serviceList, complete)) {
            info("skipping forward not possible based on defined skip behaviour")
            return
        }
        nextService()?.let {
            val playlist = serviceList.orEmpty()
            play(playlist, serviceList?.indexOf(it) ?: 0)
        }
    }

    /**
     * Start Player Service
     */
    private fun startPlayerService(action: String) {
        // Starts the service as a foreground service on Android 8.0 and later, otherwise as a
        // plain started service, then binds to it with an intent that carries `action`.
        debug("startService")
        context?.run {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(Intent(this, PlayerService::class.java))
                } else {
                    startService(Intent(this, PlayerService::class.java))
                }
                // Only the bind intent carries the action; the start intents above have none.
                // Callers pass the PLAY action, or an empty string from `setConfig` on a wear
                // device.
                val intent = Intent(this, PlayerService::class.java)
                intent.action = action
                bindService(
                    intent,
                    this@Player, Context.BIND_AUTO_CREATE
                )
                // Set as soon as `bindService` returns, before `onServiceConnected` arrives; if an
                // exception is thrown earlier, the flag keeps its previous value.
                serviceBound = true
            } catch (e: Exception) {
                // On Android 12 and later, a restricted foreground start from the background is
                // logged only as a warning; every other exception is logged as an error.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && isForegroundStartRestricted(
                        e
                    )
                ) {
                    warning("Cannot start foreground service whilst app is in the background API 31+")
                } else {
                    error(e)
                }
            }
        }
    }

    /**
     * Release [AudioFocusController], [notificationHandler] and [playerService.stopSelf]
     *
     * @param stopService whether or not to stop the [playerService] as well
     */
    private fun releaseResources(stopService: Boolean) {
        // Focus release and route stop happen only while bound. The notification and service
        // teardown depend on `stopService`: `clearDown` passes true, while route changes and stops
        // pass true only when notifications are not dismissible. The lock release and the selector
        // clear-down always run.
        if (serviceBound) {
            // release audio focus handler
            audioFocusHandler.stop()
            // stop playback
            config.playerProviderRouter.getCurrentRoute().stop()
        }

        // if we should stop service
        if (stopService) {
            // cancel then clean up the notification
            notificationHandler.cancel()
            // The notification is cancelled and cleaned up before the service is unbound and
            // stopped.
            notificationHandler.cleanUp()

            // unbind the service
            if (serviceBound) {
                // `stopPlayerService` checks `serviceBound` again itself, and also stops and drops
                // the `playerService` instance.
                stopPlayerService()
            }
        }

        // release wifi lock
        wifiLock?.lock(false)

        // clear down the ip stream selector
        ipStreamSelector.clearDown()
    }

    /**
     * Stop Player Service
     */
    private fun stopPlayerService() {
        // An IllegalArgumentException from `unbindService`, thrown when the connection is not
        // registered, is logged; `serviceBound` is cleared only when unbinding succeeds.
        debug("stopService")
        if (serviceBound) {
            context?.run {
                try {
                    unbindService(this@Player)
                    serviceBound = false
                } catch (e: IllegalArgumentException) {
                    warning(e, "Cannot unbind")
                }
            }
        }
        // Runs whether or not the unbind succeeded; `playerService` is null if `onServiceBound`
        // never ran.
        playerService?.stopSelf()
        playerService = null
    }

    /**
     * Passes along the current `audioRoute` label, so analytics record whether output goes to
     * Chromecast, Android Auto, Bluetooth, Headphones or Speaker.
     */
    internal fun updateAnalytics(evt: AIMPlayerEvent, analytics: AnalyticsTracker) {
        analyticsUpdater.updateAnalytics(evt, analytics, this, audioRoute)
    }

    /**
     * Calls each listener synchronously on the caller's thread.
     */
    internal fun notifyPlayerEventListeners(evt: AIMPlayerEvent) {
        playerEventListeners.forEach {
            it.playerEventReceived(evt)
        }
    }

    /**
     * The listener update is launched on the main dispatcher, so it runs after this method
     * returns.
     */
    private fun notifyServiceChanged(service: PlaybackService) {
        info("updateListenersForServiceChange $service")
        CoroutineScope(Dispatchers.Main).launch(block = PlayerUpdateListenersForServiceChangeClosure(service))
    }

    private fun notifySourceChanged(source: PlaySource) {
        info("updateListenersForSourceChange $source")
        CoroutineScope(Dispatchers.Main).launch(block = PlayerUpdateListenersForSourceChangeClosure(source))
    }

    /**
     * CONNECTION_ERROR is reported as fatal, playlist-parse and playback errors as non-fatal, and
     * every other code is not reported. Position and speed come from the getters, which give -1
     * and 1.0 while unbound.
     */
    private fun handleMediaSessionError(errorCode: Int, errorMessage: String) {
        when (ErrorCode.fromInt(errorCode)) {
            ErrorCode.CONNECTION_ERROR -> {
                MediaSessionHandler.setFatalError(
                    errorCode,
                    errorMessage,
                    positionMs,
                    playbackSpeed
                )
            }

            ErrorCode.PLAYLIST_PARSE_ERROR, ErrorCode.PLAYBACK_ERROR -> {
                MediaSessionHandler.setNonFatalError(
                    errorCode,
                    errorMessage,
                    positionMs,
                    playbackSpeed
                )
            }

            else -> {
                // UNKNOWN_ERROR and unrecognised error codes - do not report to MediaSession callback
            }
        }
    }

    /**
     * Does nothing unless both the detail and the context are present.
     */
    private fun updateMediaSessionMetadata(detail: NotificationDetail?) {
        detail?.let { nd ->
            context?.let { ctx ->
                MediaSessionHandler.setMediaSessionMetaData(
                    ctx,
                    config.imageRequestFactory,
                    nd
                )
            }
        }
    }

    /**
     * Skipped when there is no current source. `canSkip` uses the same skip-behaviour check as a
     * user skip (`complete` = false).
     */
    private fun updateMediaSessionPlaybackState(playbackState: PlaybackState) {
        val src = currentSource ?: return
        MediaSessionHandler.setMediaSessionPlaybackState(
            playbackState = playbackState,
            positionMs = positionMs,
            playbackSpeed = playbackSpeed,
            hasNext = hasNext(),
            hasPrevious = hasPrevious(),
            canSkip = config.skipBehaviour.shouldSkipForward(
                currentService,
                serviceList,
                false
            ),
            source = src
        )
    }

    /**
     * Callers pass the current service's duration, or -1 when there is no service.
     */
    private fun postPlayerStateNotification(
        playbackState: PlaybackState,
        hasNext: Boolean,
        hasPrevious: Boolean,
        isRemoteConnection: Boolean,
        duration: Long
    ) {
        context?.let {
            notificationHandler.postPlayerStateNotification(
                it,
                playbackState,
                config.imageRequestFactory,
                currentService,
                currentSource,
                hasNext,
                hasPrevious,
                isRemoteConnection,
                config.playerProviderRouter.getNotificationSubTextForCurrentProvider(
                    it
                ),
                duration
            )
        }
    }

    /**
     * PLAYING registers this object as a callback and starts polling. PAUSED and STOPPED
     * unregister it, stop polling and zero the last values, so the first report after a restart is
     * always dispatched. Other states, such as BUFFERING, leave polling as it is.
     */
    private fun updateProgressPolling(playbackState: PlaybackState) {
        when (playbackState) {
            PlaybackState.PLAYING -> {
                progressProvider.addProgressCallback(this)
                progressProvider.pollForPosition()
            }

            PlaybackState.PAUSED, PlaybackState.STOPPED -> {
                progressProvider.removeProgressCallback(this)
                progressProvider.stopPollingForPosition()
                lastProgressPercent = 0
                lastBufferProgress = 0
            }

            else -> {}
        }
    }

    /**
     * Returns early when this device is a wear device, and also when there is no current source.
     */
    private fun updateWearablePlaybackState(playbackState: PlaybackState) {
        if (context?.isWearDevice() == true) return
        val src = currentSource ?: return
        config.wearableController?.setPlaybackState(
            playbackState = playbackState,
            positionMs = positionMs,
            playbackSpeed = playbackSpeed,
            hasNext = hasNext(),
            hasPrevious = hasPrevious(),
            source = src
        )
    }

    /**
     * Same wear-device guard; a null detail is ignored.
     */
    private fun updateWearableMetadata(detail: NotificationDetail?) {
        if (context?.isWearDevice() == true) return
        detail?.let { config.wearableController?.setMetaData(it) }
    }

    /**
     * Same wear-device guard; the controller receives the full list, the index and the service at
     * that index.
     */
    private fun updateWearablePlaylist(
        playlist: List<PlaybackService>,
        currentServiceIdx: Int,
        currentService: PlaybackService?
    ) {
        if (context?.isWearDevice() == true) return
        config.wearableController?.setPlaylist(playlist, currentServiceIdx, currentService)
    }

    /**
     * Fire the audio event on the main thread
     * @param evt The event that has fired in the player
     */
    private fun fireAudioEvent(evt: AIMPlayerEvent) {
        // Each call launches a new main-dispatcher coroutine, so events reach listeners
        // asynchronously but in launch order on the main thread.
        info("fireAudioEvent $evt")
        CoroutineScope(Dispatchers.Main).launch(block = PlayerFireAudioEventClosure(evt))
    }

    /**
     * Builds the detail from the live player state (service, state, pause ability, next/previous,
     * remote connection, subtext); returns null without a context.
     */
    private fun createDefaultNotificationDetail(): NotificationDetail? {
        return context?.let { ctx ->
            notificationHandler.generateDefaultNotificationDetail(
                currentService = currentService,
                playbackState = playbackState,
                canPause = currentSource?.canPause() == true,
                hasNext = hasNext(),
                hasPrevious = hasPrevious(),
                isRemoteConnection = config.playerProviderRouter.isCurrentProviderRemoteConnection(),
                subText = config.playerProviderRouter.getNotificationSubTextForCurrentProvider(ctx)
            )
        }
    }

    /**
     * Move to the next service in the [serviceList] relative to [currentService] and return it
     */
    private fun nextService(): PlaybackService? {
        // Changes `currentIndex` as a side effect. With 3 services at index 1 it moves to 2 and
        // returns the third; at index 2 it returns null and leaves the index unchanged.
        if (!hasNext()) {
            return null
        }
        currentIndex++
        return serviceList?.get(currentIndex)
    }

    /**
     * Move to the previous service in the [serviceList] relative to [currentService] and return it
     */
    private fun previousService(): PlaybackService? {
        // At index 1 it moves to 0 and returns the first service; at index 0 it returns null
        // without changing the index.
        if (!hasPrevious()) {
            return null
        }
        currentIndex--
        return serviceList?.get(currentIndex)
    }

    /**
     * Returns null when there is no context, so every caller treats a missing context the same as
     * a missing bearer.
     */
    private fun resolveBearer(
        router: PlayerProviderRouter,
        service: PlaybackService,
        source: PlaySource
    ): PlaybackBearer2? {
        return context?.let { ctx ->
            router.getBearerForSource(ctx, service, source)
        }
    }

    /**
     * Reads "playback_position_ms:<id>"; for id "abc" the key is "playback_position_ms:abc".
     * Returns -1 when the key is missing or `settings` is null.
     */
    private fun loadPersistedPosition(source: MediaPositionKey): Long {
        val positionMs = settings?.getLong("playback_position_ms:${source.id}", -1) ?: -1L
        debug("persistedPlaybackPosition restore :- positionMs : $positionMs")
        return positionMs
    }

    /**
     * A service's own advert config overrides the player's, and both the config and its provider
     * are needed. Whether to ask is decided by the config's predicate, or else by
     * `isStartAtBeginning`. When the provider accepts the request, the callback is left to the
     * provider and a PRE_ROLL_LOADING event in BUFFERING state is sent through
     * `playerEventReceived`.
     */
    private fun checkPreRollAdvert(service: PlaybackService, callback: (Pair<Advert?, Boolean>) -> Unit) {
        val advertConfig = service.advertConfig ?: config.advertConfig
        val advertProvider = advertConfig?.advertProvider

        if (advertConfig != null && advertProvider != null) {
            val advertPlacementCheck = advertConfig.shouldRequestPreRollForService
                ?.invoke(service)
                ?: isStartAtBeginning(service)

            if (advertPlacementCheck) {
                val fetchResult = advertProvider
                    .getAudioAdvertFor(advertConfig, service) { advert -> notifyAdvertResult(callback, advert) }
                // True means a result is still pending and will arrive through
                // `notifyAdvertResult`.
                if (fetchResult) {
                    playerEventReceived(
                        AIMPlayerEvent(
                            this,
                            AIMPlayerEvent.PlayerEvent.PRE_ROLL_LOADING,
                            PlaybackState.BUFFERING
                        )
                    )
                    return
                }
            }
        }
        // Reached when no request was made or the provider declined it; `attempted` = false means
        // `onAdvertResult` starts playback without firing PRE_ROLL_NO_FILL.
        callback(Pair(null, false))
    }

    /**
     * Always marks the request as attempted, so a null advert here leads to a PRE_ROLL_NO_FILL
     * event.
     */
    private fun notifyAdvertResult(callback: (Pair<Advert?, Boolean>) -> Unit, advert: Advert?) {
        callback(Pair(advert, true))
    }

    override fun addMediaRouterButton(mediaRouterButton: MediaRouteButton) {
        config.playerProviderRouter.addMediaRouterButton(mediaRouterButton)
    }

    /**
     * Uses `contains`, so a listener equal to one already registered is not added a second time.
     */
    override fun addPlayerEventListener(listener: PlayerEventListener) {
        if (playerEventListeners.contains(listener)) return
        playerEventListeners.add(listener)
    }

    /**
     * Same equality-based deduplication as for player event listeners.
     */
    override fun addServiceChangeListener(listener: ServiceSourceListener) {
        if (serviceChangeListeners.contains(listener)) return
        serviceChangeListeners.add(listener)
    }

    /**
     * Order: disconnect the remote, release resources and stop the service, mark the media session
     * inactive, drop all listeners, then clean up the router. The service list, current service
     * and `initialized` flag are left unchanged.
     */
    override fun clearDown() {
        disconnectRemote()
        releaseResources(true)
        MediaSessionHandler.setInactive(this)
        playerEventListeners.clear()
        serviceChangeListeners.clear()
        config.playerProviderRouter.cleanUp()
    }

    override fun disconnectRemote() {
        info("disconnect()")
        config.playerProviderRouter.disconnectRemote()
    }

    /**
     * Checks are made in priority order; with Android Auto connected over Bluetooth it returns
     * "Android Auto". "Bluetooth" needs the permission first, so without the permission a
     * Bluetooth output is reported by the later checks.
     */
    override val audioRoute: String get() {
        when {
            config.playerProviderRouter.getCurrentRoute() is RoutePlayer -> return "Chromecast"

            context?.isAndroidAutoConnected() == true -> return "Android Auto"

            context?.hasBluetoothPermission() == true &&
                    context?.isAudioRoutedThroughBluetooth() == true -> return "Bluetooth"

            context?.isAudioRoutedThroughHeadphones() == true -> return "Headphones"

            else -> return "Speaker"
        }
    }

    /**
     * Read from the current route whether or not the service is bound.
     */
    override val audioSessionId: Int? get() {
        return config.playerProviderRouter.getCurrentRoute().audioSessionId
    }

    /**
     * Returns 0 while unbound; the duration and position getters below use -1 for the same case.
     */
    override val bufferProgress: Int get() {
        if (serviceBound) {
            return config.playerProviderRouter.getCurrentRoute().bufferProgress
        } else {
            return 0
        }
    }

    /**
     * Returns -1 while unbound.
     */
    override val bufferedDurationMs: Long get() {
        if (serviceBound) {
            return config.playerProviderRouter.getCurrentRoute().bufferedDurationMs
        } else {
            return -1
        }
    }

    /**
     * Returns -1 while unbound.
     */
    override val bufferedPositionMs: Long get() {
        if (serviceBound) {
            return config.playerProviderRouter.getCurrentRoute().bufferedPositionMs
        } else {
            return -1
        }
    }

    /**
     * Resolved again on every read from the current service's `sourceForService` rather than
     * `currentSource`; returns null without a service, source, context or bearer.
     */
    override val currentBearer: PlaybackBearer2? get() {
        currentService?.let { service ->
            service.sourceForService?.let {
                return resolveBearer(config.playerProviderRouter, service, it)
            }
        }
        return null
    }

    /**
     * Returns -1 while unbound; `seekForward` and `progress` also read a duration.
     */
    override val durationMs: Long get() {
        if (serviceBound) {
            return config.playerProviderRouter.getCurrentRoute().durationMs
        } else {
            return -1
        }
    }

    /**
     * Wraps the current service when there is one; otherwise it restores from settings. A
     * JsonParseException during restore is logged and yields null, and a null `settings` also
     * yields null.
     */
    override val lastKnownService: PlaybackService? get() {
        return currentService?.let {
            LastKnownService(it)
        } ?: settings?.run {
            try {
                LastKnownService.fromSettings(this)
            } catch (e: JsonParseException) {
                warning("Could load last played service, did you forget to register a subtype?")
                null
            }
        }
    }

    /**
     * Precedence: the handler's current detail, then the default set by `setDefaultNotification`,
     * then one built from the live state.
     */
    override val notificationDetail: NotificationDetail? get() {
        return notificationHandler.currentNotificationDetail
            ?: defaultNotificationDetail
            ?: createDefaultNotificationDetail()
    }

    /**
     * Reports 1.0 while unbound, and the setter drops the value while unbound rather than storing
     * it.
     */
    override var playbackSpeed: Float get() {
        if (serviceBound) {
            return config.playerProviderRouter.getPlaybackSpeed()
        } else {
            return 1.0f
        }
    }
    set(speed) {
        if (serviceBound) {
            config.playerProviderRouter.setPlaybackSpeed(speed)
        }
    }

    /**
     * Read from the current route with no binding check.
     */
    override val playbackState: PlaybackState get() {
        return config.playerProviderRouter.getCurrentRoute().playbackState
    }

    /**
     * Returns -1 while unbound, and that value flows into `progress` and into media session
     * updates.
     */
    override val positionMs: Long get() {
        if (serviceBound) {
            return config.playerProviderRouter.getCurrentRoute().positionMs
        } else {
            return -1
        }
    }

    /**
     * Recomputed from the current position and duration each time it is read.
     */
    override val progress: Int get() {
        return progressProvider.getProgressPercent(positionMs, durationMs)
    }

    /**
     * Gives -1 when there is no source, no bearer, a bearer that does not persist positions, or a
     * source that is not a `MediaPositionKey`; otherwise it gives the stored value, which is -1 if
     * none was saved. `playStream` passes the result as the start position.
     */
    override fun getStartPositionForService(service: PlaybackService): Long {
        return service.sourceForService?.let { source ->
            resolveBearer(config.playerProviderRouter, service, source)?.let { bearer ->
                when {
                    !bearer.shouldPersistPlaybackPosition() ||
                            source !is MediaPositionKey -> -1L

                    else -> loadPersistedPosition(source)
                }
            }
        } ?: -1L
    }

    /**
     * Returns -1 while unbound.
     */
    override val startTimeMs: Long get() {
        if (serviceBound) {
            return config.playerProviderRouter.getCurrentRoute().startTimeMs
        } else {
            return -1L
        }
    }

    /**
     * Read from the current route with no binding check.
     */
    override val volume: Float get() {
        return config.playerProviderRouter.getCurrentRoute().volume
    }

    /**
     * With 3 services at index 2, 3 < 3 is false; with a null list it is always false.
     */
    override fun hasNext() = currentIndex + 1 < (serviceList?.size ?: 0)

    /**
     * With 3 services at index 1, both parts hold and it returns true; at index 0 it returns
     * false.
     */
    override fun hasPrevious() = currentIndex > 0 && currentIndex - 1 < (serviceList?.size ?: 0)

    /**
     * One-shot setup. The context reference is stored first because `initMediaSession` and the
     * lock factory read it. Focus, locks, preferences, the noisy-audio receiver and language
     * strings follow, and the missing Bluetooth permission is only logged.
     */
    fun init(context: Context) {
        debug("init")
        if (!initialized) {
            initialized = true

            // keep a reference to the context
            this.contextRef = WeakReference(context)

            // Reads the `context` getter, so it depends on `contextRef` having just been assigned.
            initMediaSession()

            audioFocusHandler = AudioFocusController(contextRef, this)

            // create the wifi lock
            wifiLock = DualLockFactory(
                contextWr = contextRef,
                wifiLockName = "AimPlayerWifiWakeLock",
                wakeLockName = "AimPlayerWakeLock"
            ).create()

            // grab the shared preferences instance for the Aim Player
            settings = context.getSharedPreferences("player_settings", Context.MODE_PRIVATE)

            // register audio becoming noisy receiver
            context.registerReceiver(
                audioBecomingNoisyReceiver,
                IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
            )

            config.languageStrings.init(context)

            // Without this permission `audioRoute` never reports "Bluetooth"; the manifest check
            // only changes what is logged.
            if (!context.hasBluetoothPermission()) {
                warning("Bluetooth permission has not been given to the app")
                if (!context.bluetoothPermissionExistsInManifest()) {
                    warning("Nor is it present in the manifest")
                }
                warning("It will not be possible to detect if the device audio root is a bluetooth device")
            }
        }
    }

    /**
     * True when the router reports a remote provider as connected; the noisy-audio receiver and
     * the notifications both use it.
     */
    private fun isRemoteConnected(): Boolean {
        return config.playerProviderRouter.isRemoteProviderConnected()
    }

    /**
     * Delegates to the router on every read.
     */
    override val isRemoteRouteAvailable: Boolean get() {
        return config.playerProviderRouter.isRemoteRouteAvailable()
    }

    /**
     * Dispatches only when the percentage or buffer value changes. A quartile fires on entry into
     * a new quartile, and `lastQuartile` also tracks NO_QUARTILE, so seeking back below the first
     * quartile and forward again fires FIRST again. The position is persisted on every report,
     * changed or not.
     */
    override fun onProgressUpdated(
        startPositionMs: Long,
        positionMs: Long,
        durationMs: Long,
        bufferProgress: Int
    ) {
        val currentProgress = progressProvider.getProgressPercent(positionMs, durationMs)
        if (currentProgress != lastProgressPercent || bufferProgress != lastBufferProgress) {
            lastProgressPercent = currentProgress
            lastBufferProgress = bufferProgress

            val currentQuartile = quartileForProgress(currentProgress)
            if (currentQuartile != QUARTILE.NO_QUARTILE && currentQuartile != lastQuartile) {
                fireQuartileEvent(currentQuartile)
            }
            lastQuartile = currentQuartile

            dispatchProgressEvent(currentProgress, bufferProgress)
        }

        // Runs on each poll, writing the position only when the route's bearer opts in and the
        // source is a `MediaPositionKey`.
        persistCurrentPlaybackPosition(positionMs)
    }

    /**
     * Map a progress percentage to the quartile it falls in
     */
    private fun quartileForProgress(progress: Int): QUARTILE {
        if (progress >= QUARTILE.FIRST.percent && progress < QUARTILE.SECOND.percent) {
            return QUARTILE.FIRST
        }
        if (progress >= QUARTILE.SECOND.percent && progress < QUARTILE.THIRD.percent) {
            return QUARTILE.SECOND
        }
        if (progress >= QUARTILE.THIRD.percent && progress <= 100) {
            return QUARTILE.THIRD
        }
        return QUARTILE.NO_QUARTILE
    }

    /**
     * Resources are released first, and the service is stopped only when notifications are not
     * dismissible. A restart goes through `play(service)`, which replaces `serviceList` with that
     * one service at index 0.
     */
    override fun onRouteChange(
        newRoute: PlayerEngine<*>,
        oldRoute: PlayerEngine<*>?,
        shouldRestartPlayback: Boolean
    ) {
        releaseResources(!config.dismissibleNotifications)
        if (shouldRestartPlayback) {
            currentService?.let { play(it) }
        }
    }

    /**
     * Keeps the service, initialises notifications with it, posts a forced-foreground
     * notification, pushes metadata, and registers both router callbacks before marking the player
     * as bound.
     */
    fun onServiceBound(playerService: PlayerService) {
        debug("onServiceBound")
        this.playerService = playerService

        notificationHandler.init(playerService, config)
        postNotification(true)
        updateMediaSessionMetadata(notificationHandler.currentNotificationDetail)
        updateWearableMetadata(notificationHandler.currentNotificationDetail)
        config.playerProviderRouter.addRouterEventCallback(this)
        config.playerProviderRouter.addPlayerEventCallback(this)
        serviceBound = true
    }

    /**
     * Marks the player as bound; the binder is ignored, and the service instance arrives through
     * `onServiceBound` instead.
     */
    override fun onServiceConnected(componentName: ComponentName?, binder: IBinder?) {
        debug("onServiceConnected")
        serviceBound = true
    }

    /**
     * Cleans up the current route but leaves `serviceBound` and `playerService` unchanged.
     */
    override fun onServiceDisconnected(componentName: ComponentName?) {
        debug("onServiceDisconnected")
        config.playerProviderRouter.getCurrentRoute().cleanUp()
    }

    /**
     * Ignored while unbound.
     */
    override fun pause() {
        info("pause")
        if (serviceBound) {
            config.playerProviderRouter.pause()
        }
    }

    /**
     * Requires the route's current bearer to opt into persistence and the current source to be a
     * `MediaPositionKey`; `onServiceCompleted` passes 0, so a completed item starts from the
     * beginning next time.
     */
    override fun persistCurrentPlaybackPosition(positionMs: Long) {
        config.playerProviderRouter.getCurrentRoute().bearer
            ?.takeIf { it.shouldPersistPlaybackPosition() }
            ?.run {
                currentSource
                    ?.takeIf { it is MediaPositionKey }
                    ?.run {
                        persistPlaybackPosition((this as MediaPositionKey), positionMs)
                    }
            }
    }

    /**
     * Writes "playback_position_ms:<id>" asynchronously with `apply`; does nothing when `settings`
     * is null.
     */
    override fun persistPlaybackPosition(
        source: MediaPositionKey,
        positionMs: Long
    ) {
        settings?.edit()?.run {
            debug("persistPlaybackPosition save :- positionMs : $positionMs")
            putLong("playback_position_ms:${source.id}", positionMs)
            apply()
        }
    }

    /**
     * Load and immediately play the single [PlaybackService]
     *
     * Sets the [currentService]
     *
     * @param service The service to play
     */
    override fun play(service: PlaybackService) =
        play(listOf(service), 0)

    /**
     * Handle player events from the player provider router
     * @param evt The [AIMPlayerEvent] passed from the [PlayerEngine]
     */
    override fun playerEventReceived(evt: AIMPlayerEvent) {
        // Each event is re-posted to listeners before it is handled here. PRE_ROLL_LOADING and
        // PLAYBACK refresh the state displays, COMPLETE advances, ERROR starts the fallback chain,
        // and all other events are only re-posted.
        fireAudioEvent(evt)
        when (evt.event) {
            AIMPlayerEvent.PlayerEvent.PRE_ROLL_LOADING -> handlePlaybackEvent(evt)
            AIMPlayerEvent.PlayerEvent.PLAYBACK -> handlePlaybackEvent(evt)
            AIMPlayerEvent.PlayerEvent.COMPLETE -> onServiceCompleted(currentService)
            AIMPlayerEvent.PlayerEvent.ERROR -> handleErrorEvent(evt)
            else -> {}
        }
    }

    /**
     * Removes by equality; removing an unknown listener does nothing.
     */
    override fun removePlayerEventListener(listener: PlayerEventListener) {
        playerEventListeners.remove(listener)
    }

    override fun removeServiceChangeListener(listener: ServiceSourceListener) {
        serviceChangeListeners.remove(listener)
    }

    /**
     * Pauses audio focus and then the route, but only while bound.
     */
    override fun routeShouldPause(route: PlayerEngine<*>) {
        pauseAudioFocus()
    }

    /**
     * Same release as a route change, without restarting playback.
     */
    override fun routeShouldStop(route: PlayerEngine<*>) {
        releaseResources(!config.dismissibleNotifications)
    }

    /**
     * Needs a bound service and a seekable source. From 30000 ms with a 10000 ms interval it seeks
     * to 20000 and fires SEEK; from 5000 ms the result would be -5000, so it skips to the previous
     * service instead of seeking to 0.
     */
    override fun seekBackward() {
        info("seekBackward")
        if (serviceBound) {
            currentSource?.let {
                if (it.canSeek()) {
                    val seekBackAmount = config.seekBackwardIntervalMs
                    val currentPosition =
                        config.playerProviderRouter.getCurrentRoute().positionMs
                    //if seeking back the whole seek back amount won't take us past the start
                    //then seek to the new postion
                    if (currentPosition - seekBackAmount >= 0) {
                        config.playerProviderRouter.getCurrentRoute().seekTo(currentPosition - seekBackAmount)
                        // notify listeners of seek event
                        fireAudioEvent(
                            AIMPlayerEvent(
                                this,
                                AIMPlayerEvent.PlayerEvent.SEEK
                            )
                        )
                    } else {
                        // skip backward to previous service
                        skipBackward()
                    }
                }
            }
        }
    }

    /**
     * From 20000 ms with a 30000 ms interval and 60000 ms duration it seeks to 50000; from 50000
     * ms the target of 80000 exceeds the duration, so it skips forward. A negative duration always
     * leads to the skip.
     */
    override fun seekForward() {
        info("seekForward")
        if (serviceBound) {
            currentSource?.let {
                if (it.canSeek()) {
                    val seekForwardAmount = config.seekForwardIntervalMs
                    val currentPosition =
                        config.playerProviderRouter.getCurrentRoute().positionMs
                    val duration = config.playerProviderRouter.getCurrentRoute().durationMs
                    //if seeking forward the whole seek forward amount won't take us past the end of the content
                    //then seek to the new postion
                    if (currentPosition + seekForwardAmount <= duration) {
                        config.playerProviderRouter.getCurrentRoute().seekTo(currentPosition + seekForwardAmount)
                        // notify listeners of seek event
                        fireAudioEvent(
                            AIMPlayerEvent(
                                this,
                                AIMPlayerEvent.PlayerEvent.SEEK
                            )
                        )
                    } else {
                        // skip forward to next service
                        skipForward()
                    }
                }
            }
        }
    }

    /**
     * The target is passed to the route without clamping; a non-seekable source or an unbound
     * service makes this a no-op.
     */
    override fun seekTo(to: Long) {
        info("seekTo $to")
        if (serviceBound) {
            currentSource?.let {
                if (it.canSeek()) {
                    config.playerProviderRouter.getCurrentRoute().seekTo(to)
                    // notify listeners of seek event
                    fireAudioEvent(
                        AIMPlayerEvent(
                            this,
                            AIMPlayerEvent.PlayerEvent.SEEK
                        )
                    )
                }
            }
        }
    }

    /**
     * Passing null clears the default, so `notificationDetail` falls back to a freshly built
     * detail.
     */
    override fun setDefaultNotification(notificationDetail: NotificationDetail?) {
        defaultNotificationDetail = notificationDetail
    }

    /**
     * Applied to the current route with no binding check.
     */
    override fun setMute(mute: Boolean) {
        info("setMute $mute")
        config.playerProviderRouter.getCurrentRoute().setMute(mute)
    }

    /**
     * The skip behaviour decides first; `previousService` then moves `currentIndex` back one
     * before replaying the list from that service.
     */
    override fun skipBackward() {
        info("skipBackward")

        if (!config.skipBehaviour.shouldSkipBackward(
                currentService,
                serviceList
            )
        ) {
            info("skipping backward not possible based on defined skip behaviour")
            return
        }
        previousService()?.let {
            val playlist = serviceList.orEmpty()
            play(playlist, serviceList?.indexOf(it) ?: 0)
        }
    }

    /**
     * A user skip, so `complete` is false for the skip behaviour.
     */
    override fun skipForward() = skipForwardInternal(false)

    override fun startRemoteRouteDiscovery() {
        config.playerProviderRouter.startCastDiscovery()
    }

    /**
     * Ignored while unbound.
     */
    override fun stop() {
        info("stop")
        if (serviceBound) {
            config.playerProviderRouter.stop()
        }
    }

    /**
     * Refreshes the notification, media session and wearable state from the route's current state
     * rather than from an event.
     */
    override fun updateControls() {
        val playbackState = playbackState
        postPlayerStateNotification(
            playbackState,
            hasNext(),
            hasPrevious(),
            isRemoteConnected(),
            currentService?.duration ?: -1L
        )
        updateMediaSessionPlaybackState(playbackState)
        // Compares to false, so a null context also skips the wearable update.
        if (context?.isWearDevice() == false) {
            updateWearablePlaybackState(playbackState)
        }
    }

    /**
     * Posts an info notification with the detail's text and images, then mirrors metadata to the
     * media session and wearable. The handler's current detail is used when it exists; otherwise
     * the passed detail is merged into the default when there is one, or used alone.
     */
    override fun updateNotification(detail: NotificationDetail) {
        context?.let { ctx ->
            // post notification
            notificationHandler.postServiceInfoNotification(
                context = ctx,
                messageTitle = detail.messageTitle,
                messageText = detail.messageText,
                largeImage = detail.largeImage,
                largeImageUrl = detail.largeImageUrl,
                largeImageErrorUrl = detail.largeImageErrorUrl,
                largeImageErrorRes = detail.largeImageErrorRes,
                imageRequestFactory = config.imageRequestFactory
            )
            // update Media Session with the elements used for notification,
            // so the wearable can swap the notification for the Media Card
            notificationHandler.currentNotificationDetail?.let { notificationDetail ->
                MediaSessionHandler.setMediaSessionMetaData(
                    context = ctx,
                    imageRequestFactory = config.imageRequestFactory,
                    detail = notificationDetail
                )
                updateWearableMetadata(notificationDetail)
            } ?: run {
                // if there are no current notification elements, take the elements from the default and set with the
                // detail passed
                val mergedDetail: NotificationDetail =
                    defaultNotificationDetail?.run {
                        merge(detail)
                    } ?: detail

                MediaSessionHandler.setMediaSessionMetaData(
                    context = ctx,
                    imageRequestFactory = config.imageRequestFactory,
                    detail = mergedDetail
                )
                updateWearableMetadata(mergedDetail)
            }
        }
    }

    /**
     * Returns the active configuration object that `setConfig` last stored.
     */
    override fun getConfig(): PlayerConfig {
        return config
    }

    /**
     * A start index at or past the end is ignored. `serviceList` keeps the caller's list rather
     * than the copy. The chosen service's sources are cleared of failure, the wearable playlist is
     * updated, and playback is handed to the service with a `ServiceSourceCallback`.
     */
    override fun play(
        services: List<PlaybackService>,
        startIdx: Int
    ) {
        val list = services.toList()
        info("play idx $startIdx of $list")
        if (startIdx < list.size) {
            serviceList = services
            currentIndex = startIdx
            val svc = list.get(startIdx)
            svc.setAllSourcesFailedSate(false)
            updateWearablePlaylist(services, startIdx, svc)
            svc.play(ServiceSourceCallback())
        }
    }

    /**
     * The old wearable controller stops listening before the swap, and the IP stream selector is
     * rebuilt from the new config. The router is initialised only when a context exists. On a wear
     * device the player service is started with an empty action.
     */
    override fun setConfig(config: PlayerConfig) {
        debug("setConfig")
        this.config.wearableController?.removePlayerEventListener(this)
        this.config = config
        ipStreamSelector = IpStreamSelector(config.ipStreamSelectBehaviour)
        context?.let {
            config.playerProviderRouter.init(it)
        }
        config.wearableController?.run {
            addPlayerEventListener(this@Player)
            init()
            if (Player.context?.isWearDevice() == true) {
                startPlayerService("")
            }
        }
        config.languageStrings.init(context)
    }

    /**
     * Load and immediately play the single [PlaybackService]
     *
     * Sets the [currentService]
     *
     * @param service The service to play
     * @param source The [PlaySource] to use
     */
    override fun play(
        service: PlaybackService,
        source: PlaySource,
    ) {
        // Replaces the list with this one service at index 0 and goes through the pre-roll check,
        // unlike `play(list, idx)`, which hands off to the service.
        info("play : $service")
        service.setAllSourcesFailedSate(false)
        serviceList = listOf(service)
        currentIndex = 0
        playWithAdvertCheck(service, source)
    }

    /**
     * Start/Up to resume playback for the [currentService] and [currentSource]
     */
    override fun play() {
        // Resume path. With a loaded bearer it requests focus unless the route handles focus
        // itself, and returns without taking the lock when focus is denied; it then locks and
        // plays. Without a bearer the current service is reloaded at its position in the list, or
        // on its own. While unbound the service is started.
        info("play")
        if (serviceBound) {
            if (currentRouteBearer() != null) {
                if (!config.playerProviderRouter.getCurrentRoute().isHandlingAudioFocus) {
                    // first, we should ask for audio focus
                    // if we weren't able to get focus - don't play and don't attempt to grab the wake lock
                    if (!audioFocusHandler.play()) return
                }

                wifiLock?.lock(true)

                // finally, tell the route player we should start/up to resume streaming
                config.playerProviderRouter.getCurrentRoute().play()
                return
            }
            // if service bound and a playback stream isn't set yet but a currentService is present
            // then we should load up the current service and play
            currentService?.let { cs ->
                val list = serviceList
                if (list != null && list.contains(cs)) {
                    play(list, list.indexOf(cs))
                } else {
                    play(listOf(cs), 0)
                }
            }
        } else if (currentService != null) {
            // else if not bound but a service has been initialized, start the player service
            startPlayerService(PlayerService::class.java.name + ".action.PLAY")
        }
    }

    /**
     * Initialize the Player, but do not play this will set [serviceList] the [currentService] and [currentIndex]
     */
    override fun init(
        services: List<PlaybackService>,
        startIdx: Int
    ) {
        // An out-of-range index is ignored. Current service and source are set only when the
        // service yields a source, but the wearable playlist is updated either way.
        if (startIdx < services.size) {
            serviceList = services
            currentIndex = startIdx
            val svc = services[startIdx]
            svc.setAllSourcesFailedSate(false)
            svc.sourceForService?.let { src ->
                init(svc, src)
            }
            updateWearablePlaylist(services, startIdx, svc)
        }
    }

    /**
     * Initialize the Player, but do not play, this sets the current [PlaybackService] and [PlaySource]
     * and updates the notification
     */
    override fun init(
        service: PlaybackService,
        source: PlaySource,
    ) {
        // Sets the current service and source without starting playback, then posts the default
        // notification and pushes its metadata.
        service.setAllSourcesFailedSate(false)
        setCurrentService(service)
        setCurrentSource(source)

        // The provider may adapt the generated default for this service; if it is absent or
        // returns null, the generated default is used, so the detail may be built twice.
        val defaultNotif = config.defaultPlayerNotificationDetailProvider?.run {
            getDefaultNotificationDetailFor(
                service, createDefaultNotificationDetail()
            )
        }
            // fall back to the default detail
            ?: createDefaultNotificationDetail()

        setDefaultNotification(defaultNotif)
        defaultNotif?.let { updateNotification(it) }
    }

    /**
     * Fallback chain: refresh the notification, play the next generated playlist item with the
     * same source, otherwise mark the bearer and source failed and start the service's current
     * `sourceForService`; only when none is left does it report a terminal error.
     */
    private fun handleErrorEvent(evt: AIMPlayerEvent) {
        notificationDetail?.run {
            // update the Media Session with the initial metadata
            updateNotification(this)
        }
        val nextItem = playlistHelper.getNextItem()
        val src = currentSource
        val svc = currentService
        if (nextItem != null) {
            src?.let { playStream(nextItem, it) }
            return
        }

        info("Playlist for source $src exhausted (Source has failed) looking for another source...")
        // no more playlist items to play that means Error event
        // has been received for a previously
        // generated playlist of items, we don't want to attempt
        // to generate another playlist of the other source
        // at this point so this stream is considered dead we should
        //mark it as so and fallback to the source fallback
        if (svc != null && src != null) {
            resolveBearer(config.playerProviderRouter, svc, src)?.run {
                // The bearer gets the "error_code" and "error_detailed_message" values; with no
                // event data both are null, and a missing code key reads as 0 because that is
                // Bundle's default.
                setFailed(true, evt.data?.getInt("error_code"), evt.data?.getString("error_detailed_message"))
            }
        }
        src?.setFailed(true)
        val fallbackSource = svc?.sourceForService
        if (svc != null && fallbackSource != null) {
            startPlayback(svc, fallbackSource)
            return
        }

        // otherwise we have run out of sources to try and
        // have exhausted all possibilities, report a terminal error
        handleTerminalError(evt)
    }

    /**
     * Pre-roll events go out first when an advert is playing; then the notification, progress
     * polling, media session and wearable follow the event's playback state.
     */
    private fun handlePlaybackEvent(evt: AIMPlayerEvent) {
        if (currentService is AdvertService) {
            handlePreRollEvent(evt)
        }
        postPlayerStateNotification(
            evt.playbackState,
            hasNext(),
            hasPrevious(),
            isRemoteConnected(),
            currentService?.duration ?: -1L
        )
        updateProgressPolling(evt.playbackState)
        updateMediaSessionPlaybackState(evt.playbackState)
        if (context?.isWearDevice() == false) {
            updateWearablePlaybackState(evt.playbackState)
        }
    }

    /**
     * Fires pre-roll events reacting to changes in playback state of the underlying pre-roll advert
     * e.g. Paused, Stopped, Playing
     */
    private fun handlePreRollEvent(evt: AIMPlayerEvent) {
        // STOPPED and PAUSED map to one event each. PLAYING fires STARTED at progress 0 and
        // RESUMED otherwise, then PLAYING; resuming at 40% gives RESUMED followed by PLAYING.
        // Other states fire nothing.
        when (evt.playbackState) {
            PlaybackState.STOPPED ->
                AIMPlayerEvent(
                    this,
                    AIMPlayerEvent.PlayerEvent.PRE_ROLL_STOPPED
                )

            PlaybackState.PAUSED ->
                AIMPlayerEvent(
                    this,
                    AIMPlayerEvent.PlayerEvent.PRE_ROLL_PAUSED
                )

            PlaybackState.PLAYING -> {
                if (progress == 0) {
                    AIMPlayerEvent(this, AIMPlayerEvent.PlayerEvent.PRE_ROLL_STARTED)
                } else {
                    AIMPlayerEvent(this, AIMPlayerEvent.PlayerEvent.PRE_ROLL_RESUMED)
                }.also {
                    fireAudioEvent(it)
                }
                AIMPlayerEvent(this, AIMPlayerEvent.PlayerEvent.PRE_ROLL_PLAYING)
            }

            else -> null
        }?.run {
            fireAudioEvent(this)
        }
    }

    /**
     * Clears the quartile and stores position 0 for the finished item. After an advert it plays
     * the next service and rebuilds the list without the advert: [ad, A, B] at index 0 becomes [A,
     * B] with index 0. For any other service it skips forward as a completion.
     */
    private fun onServiceCompleted(completedService: PlaybackService?) {
        lastQuartile = QUARTILE.NO_QUARTILE
        persistCurrentPlaybackPosition(0)
        if (completedService is AdvertService) {
            AIMPlayerEvent(this, AIMPlayerEvent.PlayerEvent.PRE_ROLL_COMPLETE).also { evt ->
                fireAudioEvent(evt)
            }
            // if there is a next service after the advert automatically attempt playing it
            val next = nextService()
            // The next service's failed flags are cleared before it plays; when there is no next
            // service nothing plays and the list loses only the advert.
            next?.apply {
                setAllSourcesFailedSate(false)
            }?.play(ServicePlayCallback())
            // ensure playlist is maintained without advert, playlist is a cached list from point of advert request
            val playlist = serviceList?.toMutableList() ?: mutableListOf()
            playlist.remove(completedService)
            currentIndex = playlist.indexOf(next).coerceAtLeast(0)
            updateWearablePlaylist(playlist, currentIndex, next)
            serviceList = playlist
            return
        }
        skipForwardInternal(true)
    }

    /**
     * Reads the code from "error_code", defaulting to UNKNOWN_ERROR when there is no event data,
     * and the message from "error_message". It reports to the media session and resets the
     * playlist helper. It shows a connection or playback toast, fires PRE_ROLL_NO_FILL for an
     * advert, and always fires TERMINAL_ERROR.
     */
    private fun handleTerminalError(evt: AIMPlayerEvent) {
        val errorCode = evt.data?.getInt("error_code")?.let {
            ErrorCode.fromInt(it)
        } ?: ErrorCode.UNKNOWN_ERROR
        val errorMessage = evt.data?.getString("error_message") ?: ""
        handleMediaSessionError(errorCode.value, errorMessage)
        playlistHelper.reset()
        context?.run {
            Toast.makeText(
                this,
                when (errorCode) {
                    ErrorCode.CONNECTION_ERROR -> config.languageStrings.connectionError
                    else -> config.languageStrings.playbackError
                },
                Toast.LENGTH_SHORT
            )
                .show()
        }
        if (currentService is AdvertService) {
            AIMPlayerEvent(this, AIMPlayerEvent.PlayerEvent.PRE_ROLL_NO_FILL).also { evt ->
                fireAudioEvent(evt)
            }
        }
        AIMPlayerEvent(this, AIMPlayerEvent.PlayerEvent.TERMINAL_ERROR).also {
            fireAudioEvent(it)
        }
    }

    /**
     * Receives Android's audio-becoming-noisy broadcast, sent when output is about to move back to
     * the speaker. While PLAYING or BUFFERING locally, it pauses when the source can pause and
     * stops otherwise; it ignores the broadcast when a remote provider is connected.
     */
    private val audioBecomingNoisyReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action ?: return
            if (action == AudioManager.ACTION_AUDIO_BECOMING_NOISY) {
                if (isRemoteConnected()) return
                when (playbackState) {
                    PlaybackState.PLAYING, PlaybackState.BUFFERING -> {
                        val source = currentSource
                        if (source != null && source.canPause()) {
                            info("Audio becoming noisy, headset may have disconnected, pausing playback...")
                            pause()
                        } else {
                            info("Audio becoming noisy, headset may have disconnected, stopping playback...")
                            stop()
                        }
                    }

                    else -> {
                        // do nothing
                    }
                }
            }
        }
    }

    /**
     * Skipped when there is no context, so it depends on `contextRef` being set first.
     */
    private fun initMediaSession() {
        debug("initMediaSession")
        val ctx = context ?: return
        MediaSessionHandler.initMediaSessions(ctx)
    }

    /**
     * Play the service, first checking for a pre-roll advert when the player service is bound
     *
     * @param service The service to play
     * @param source The [PlaySource] to play
     */
    internal fun playWithAdvertCheck(service: PlaybackService, source: PlaySource) {
        // Advert services skip the check, which stops an advert from requesting another pre-roll.
        // While unbound there is no check either, and `startPlayback` starts the service instead.
        if (service !is AdvertService && serviceBound) {
            checkPreRollAdvert(service) { pair: Pair<Advert?, Boolean> ->
                onAdvertResult(service, source, pair)
            }
            return
        }
        startPlayback(service, source)
    }

    /**
     * Handle the Pre Roll Advert Result Pair:
     *  - [Advert] - The advert if found, null if not found
     *  - [Boolean] - flag to indicate if the retrieval of an advert from the backend was attempted
     * @param service The service intended to start playback on
     * @param source The [PlaySource] to use
     * @param result The advert request result Pair
     */
    private fun onAdvertResult(service: PlaybackService, source: PlaySource, result: Pair<Advert?, Boolean>) {
        // Without an advert, playback starts at once, and PRE_ROLL_NO_FILL fires only if a request
        // was attempted. With an advert, an advert service is built from the advert and the
        // service's image, title and description, inserted before the service, and played: [A, B,
        // C] for B becomes [A, ad, B, C] at index 1.
        val advert = result.first
        val attempted = result.second
        if (advert == null) {
            startPlayback(service, source)
            if (attempted)
                AIMPlayerEvent(this, AIMPlayerEvent.PlayerEvent.PRE_ROLL_NO_FILL).also { evt ->
                    fireAudioEvent(evt)
                }
        } else {
            debug("Advert found creating a playlist for advert")
            val duration = advert.duration
            val advertService = advert.toService(
                advert.id,
                service.imageUrl,
                service.title,
                service.description,
                duration,
                source.sourceType
            )

            // If the service is not in the list, `indexOf` gives -1, which is coerced to 0, so the
            // advert goes at the front; with no list at all the playlist is just the advert then
            // the service.
            val playlist: List<PlaybackService> = serviceList
                ?.run {
                    toMutableList().also {
                        it.add(
                            indexOf(service).coerceAtLeast(0),
                            advertService
                        )
                    }
                } ?: listOf(advertService, service)

            val currentServiceIndex = playlist.indexOf(advertService).coerceAtLeast(0)

            updateWearablePlaylist(
                playlist, currentServiceIndex, advertService
            )
            play(playlist, currentServiceIndex)
        }
    }

    /**
     * Null means the current route has no stream loaded, which `play()` uses to choose between
     * resuming and loading the service.
     */
    private fun currentRouteBearer(): PlaybackBearer2? {
        return config.playerProviderRouter.getCurrentRoute().bearer
    }

    /**
     * Both the focus pause and the route pause happen only while bound.
     */
    private fun pauseAudioFocus() {
        if (serviceBound) {
            audioFocusHandler.pause()

            config.playerProviderRouter.getCurrentRoute().pause()
        }
    }

    /**
     * Clears the source's failed flag and makes this the current service and source. The default
     * notification comes only from the provider, so without one it is set to null here. While
     * bound it posts the notification, pushes metadata and starts the resolved bearer; while
     * unbound it only starts the service.
     */
    internal fun startPlayback(service: PlaybackService, source: PlaySource) {
        source.setFailed(false)
        setCurrentService(service)
        setCurrentSource(source)
        setDefaultNotification(
            config.defaultPlayerNotificationDetailProvider
                ?.getDefaultNotificationDetailFor(
                    service,
                    createDefaultNotificationDetail()
                )
        )

        if (serviceBound) {
            config.equalizerManager?.let {
                // `addPlayerEventListener` ignores duplicates, so repeated starts do not register
                // the equalizer twice.
                addPlayerEventListener(it)
            }
            postNotification(false)
            // update the Media Session with the initial metadata
            updateMediaSessionMetadata(notificationHandler.currentNotificationDetail)
            updateWearableMetadata(notificationHandler.currentNotificationDetail)
            resolveBearer(
                config.playerProviderRouter,
                service,
                source
            )?.also { bearer ->
                startStream(
                    playlistHelper,
                    bearer,
                    source,
                    config.playlistInterceptor,
                    config.bearerMediaURLTransformer
                )
            }
        } else {
            startPlayerService(PlayerService::class.java.name + ".action.PLAY")
        }
    }

    /**
     * A playlist is generated only when the bearer is a `PlaybackBearer` that asks for one and the
     * source is a `MediaPositionKey`; the completion handler takes over from there. Every other
     * combination plays the bearer directly.
     */
    private fun startStream(
        playlistHelper: PlaylistHelper,
        stream: PlaybackBearer2,
        source: PlaySource,
        interceptor: PlaylistParserProvider?,
        mediaURLTransformer: MediaUrlTransformer?,
    ) {
        if (stream is PlaybackBearer && stream.shouldProducePlaylist()) {
            // if source is of type MediaPositionKey it means it's a media type source
            when (source) {
                is MediaPositionKey -> {
                    playlistHelper.generatePlaylistForStream(
                        stream, source,
                        PlaylistCompletionHandler(
                            playlistHelper,
                            source
                        ),
                        interceptor,
                        mediaURLTransformer
                    )
                    return
                }
            }
        }
        playStream(stream, source)
    }

    /**
     * Focus is checked against the route chosen for this stream, not the current route, and a
     * denied request returns before the lock is taken. Nothing is played without a current
     * service; otherwise the session is activated, the router callback added, the selector
     * initialised and the persisted start position passed in.
     */
    internal fun playStream(stream: PlaybackBearer2, source: PlaySource) {
        if (!config.playerProviderRouter.getRouteForStream(stream)
                .isHandlingAudioFocus && !audioFocusHandler.play()
        ) return

        // lock wifi
        wifiLock?.lock(true)

        currentService?.let { service ->
            // ensure Media Session is Active
            MediaSessionHandler.setActive(this)
            config.playerProviderRouter.addRouterEventCallback(this)
            ipStreamSelector.init()

            config.playerProviderRouter.play(
                stream,
                source,
                service,
                getStartPositionForService(service)
            )
        }
    }

    /**
     * Builds the notification from the current service when no default detail is set, otherwise
     * from the default detail's text, images and the service duration. `forceForeground` is true
     * only from `onServiceBound`.
     */
    private fun postNotification(forceForeground: Boolean) {
        context?.let {
            when (val d = defaultNotificationDetail) {
                null -> {
                    val service = currentService
                    notificationHandler.postDefaultNotification(
                        it,
                        service,
                        playbackState,
                        config.imageRequestFactory,
                        hasNext(),
                        hasPrevious(),
                        config.playerProviderRouter.isCurrentProviderRemoteConnection(),
                        config.playerProviderRouter.getNotificationSubTextForCurrentProvider(
                            it
                        ),
                        forceForeground
                    )
                }

                else -> {
                    notificationHandler.postDefaultNotification(
                        it,
                        d.messageTitle,
                        d.messageText,
                        d.largeImageUrl,
                        d.largeImageErrorUrl,
                        d.largeImageErrorRes,
                        playbackState,
                        config.imageRequestFactory,
                        hasNext(),
                        hasPrevious(),
                        config.playerProviderRouter.isCurrentProviderRemoteConnection(),
                        config.playerProviderRouter.getNotificationSubTextForCurrentProvider(
                            it
                        ),
                        forceForeground,
                        currentService?.duration ?: -1L
                    )
                }
            }
        }
    }
}
