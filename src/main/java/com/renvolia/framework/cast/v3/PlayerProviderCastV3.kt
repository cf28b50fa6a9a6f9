package com.renvolia.framework.cast.v3

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import androidx.mediarouter.app.MediaRouteButton
import androidx.mediarouter.media.MediaRouteSelector
import com.google.android.gms.cast.CastMediaControlIntent
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaSeekOptions
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.images.WebImage
import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState
import com.renvolia.framework.base.player.AIMPlayerEvent.PlayerEvent
import com.renvolia.framework.base.player.SourceType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import app.logging3.d
import app.logging3.e
import app.logging3.i
import app.logging3.w
import org.json.JSONException
import rk.PlaybackBearer
import rk.MediaRoutePlayer as PlaybackCastProvider
import rk.PlaybackService
import rk.PlayerEventListener
import rk.PlaySource
import java.util.UUID
import java.util.concurrent.CountDownLatch

class PlayerProviderCastV3(config: CastRetryConfig = CastRetryConfig.defaultConfig) :
    PlaybackCastProvider<CastRetryConfig, PlaybackBearer>(),
    SessionManagerListener<CastSession> {


    // region ::::::: Copanion object :::::::


    companion object {
        const val KEY_SESSION_GUID = "session_guid"
    }


    // endregion ::::::: Copanion object ::::::::


    // region ::::::: Handler sub class :::::::


    private inner class MainThreadHandler(mainLooper: Looper) : Handler(mainLooper)


    // endregion ::::::: Handler sub class :::::::


    // region ::::::: vars/vals :::::::


    private var castConfig: CastRetryConfig = config

    override var bearer: PlaybackBearer? = null
    private var source: PlaySource? = null
    private var service: PlaybackService? = null

    internal var remoteMediaClient: RemoteMediaClient? = null
    private var connected: Boolean = false
    internal var hijacked = false   // true if current media was NOT loaded by this provider

    private var lastPlaybackState: PlaybackState = PlaybackState.UNKNOWN
    private var currentSpeed: Float = 1f

    private val playerEventListeners: MutableList<PlayerEventListener> = mutableListOf()

    private var cachedDurationMs: Long = -1L
    private var cachedPositionMs: Long = -1L

    private var resumeAtMs = -1L


    private val handlerOneForPostAtFrontOfQueue: MainThreadHandler
    private val handlerTwoForPostAtFrontOfQueue: MainThreadHandler
    private val handlerThreeForPostAtFrontOfQueue: MainThreadHandler

    private var castContext: CastContext? = null
    private var castSession: CastSession? = null

    /**
     * Random for each provider instance. play() stamps it into the media custom data, so status
     * updates can tell this instance's loads apart from other senders'.
     */
    private val sessionGuid: String = UUID.randomUUID().toString()

    private var mediaRouteSelector: MediaRouteSelector? = null

    // handle playback state changes
    private val remoteMediaCallback: RemoteMediaClient.Callback = object : RemoteMediaClient.Callback() {
        override fun onStatusUpdated() {
            super.onStatusUpdated()

            val state = playbackState

            remoteMediaClient?.apply {
                // Foreign means the loaded media carries no custom data with this instance's
                // session guid, or carries a different guid.
                val foreign = isForeignMedia(mediaInfo)
                try {
                    when {
                        // media loaded by a different sender - end this session
                        foreign && !hijacked -> {
                            d(this, "CHROMECAST_HIJACK")
                            if (isConnected() && bearer != null) {
                                // The false argument leaves the receiver application running for
                                // the other sender.
                                castContext?.sessionManager?.endCurrentSession(false)
                            }
                        }
                        // Once media is marked as not loaded by this provider, state is still
                        // reported but the hijack check is skipped. The flag clears as soon as our
                        // own guid is seen again.
                        hijacked -> {
                            hijacked = foreign
                            d(this, state.name)
                            notifyPlaybackState(state)
                        }
                        else -> {
                            d(this, state.name)
                            // report playback state changed
                            notifyPlaybackState(state)

                            // report playback finished
                            if (lastPlaybackState == PlaybackState.PLAYING && state == PlaybackState.STOPPED && idleReason == MediaStatus.IDLE_REASON_FINISHED) {
                                sendEvent(PlayerEvent.COMPLETE)
                            }
                        }
                    }
                } catch (exception: Exception) {
                    e(this, exception)
                }
            }

            // Updated after the when so the completion check above compares against the previous
            // callback's state. It is also updated on the hijack path.
            lastPlaybackState = state
        }
    }


    // endregion ::::::: vars/vals :::::::


    // region ::::::: Init :::::::


    init {
        handlerOneForPostAtFrontOfQueue = MainThreadHandler(Looper.getMainLooper())   // posted on the main thread
        handlerTwoForPostAtFrontOfQueue = MainThreadHandler(Looper.getMainLooper())   // posted on the main thread
        handlerThreeForPostAtFrontOfQueue = MainThreadHandler(Looper.getMainLooper()) // posted on the main thread

        // set up Chromecast
        getAppContext()?.also { context1 ->
            when (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context1)) {
                ConnectionResult.SUCCESS -> {
                    // Cast setup only runs when Play Services reports SUCCESS. Otherwise
                    // castContext stays null and every session-based call returns early or does
                    // nothing.
                    castContext = CastContext.getSharedInstance(context1)
                    // An already running session, for example one started before this provider
                    // existed, is adopted right away rather than waiting for a listener callback.
                    castSession = castContext?.sessionManager?.currentCastSession
                    castContext?.sessionManager?.addSessionManagerListener(this, CastSession::class.java)
                    castContext?.setReceiverApplicationId(config.castApplicationId)
                    castSession?.let {
                        connected = it.isConnected
                        attachSession(it)
                    }
                }
                else -> w(this, "This device does not have the required Google Play Services to enabled casting")
            }
        }
    }


    // endregion ::::::: Init :::::::


    // region ::::::: Internal funcs :::::::


    internal suspend fun getFinalUrl(initialUrl: String): String? = coroutineScope { PlayerProviderCastV3GetFinalUrlClosure(initialUrl, this@PlayerProviderCastV3)(this) }


    // endregion ::::::: Internal funcs :::::::


    // region ::::::: Private funcs :::::::


    private fun resumePlayback() {
        // From STOPPED nothing is loaded on the receiver, so the last bearer, source and service
        // are reloaded at resumeAtMs. stop() clears service and bearer, so after stop() this does
        // nothing. Any other state just resumes the loaded media.
        if (playbackState == PlaybackState.STOPPED) {
            if (service != null && source != null && bearer != null) {
                play(bearer!!, source!!, service!!, resumeAtMs)
            }
        } else {
            doPlay()
        }
    }


    // region ::::::: Remote media reads/writes :::::::


    private fun attachSession(session: CastSession) {
        // Unregisters from the previous client first, so the callback never fires twice or from a
        // stale client.
        detachRemoteCallback()
        remoteMediaClient = session.remoteMediaClient?.also { it.registerCallback(remoteMediaCallback) }
        // A new session starts at normal speed. The stored speed is refreshed from the receiver on
        // the next read.
        currentSpeed = 1f
    }

    private fun readDurationMs(): Long {
        // -1 means unknown: there is no client or no media session.
        cachedDurationMs = if (remoteMediaClient != null && remoteMediaClient!!.hasMediaSession()) remoteMediaClient!!.streamDuration else -1L
        return cachedDurationMs
    }

    private fun readPositionMs(): Long {
        cachedPositionMs = if (remoteMediaClient != null && remoteMediaClient!!.hasMediaSession()) remoteMediaClient!!.approximateStreamPosition else -1L
        return cachedPositionMs
    }

    private fun readPlaybackRate() {
        val mediaStatus = remoteMediaClient?.mediaStatus
        currentSpeed = mediaStatus?.playbackRate?.toFloat() ?: 1f
    }

    private fun doPlay() {
        remoteMediaClient?.apply {
            play()
        }
    }

    private fun doSeek(position: Long) {
        remoteMediaClient?.apply {
            seek(MediaSeekOptions.Builder().setPosition(position).build())
        }
    }

    private fun doPause() {
        remoteMediaClient?.apply {
            pause()
        }
    }

    private fun doStop() {
        remoteMediaClient?.apply {
            stop()
        }
    }

    private fun doSetSpeed(rate: Double) {
        remoteMediaClient?.apply {
            setPlaybackRate(rate)
        }
    }

    private fun doMute(mute: Boolean) {
        remoteMediaClient?.apply {
            setStreamMute(mute)
        }
    }

    private fun detachRemoteCallback() {
        remoteMediaClient?.unregisterCallback(remoteMediaCallback)
    }


    // endregion ::::::: Remote media reads/writes :::::::


    private fun sendEvent(event: PlayerEvent = PlayerEvent.UNKNOWN, playbackState: PlaybackState = PlaybackState.UNKNOWN, data: Bundle? = null) {
        val aimPlayerEvent = AIMPlayerEvent(this, event, playbackState, SourceType.IP, data)
        for (listener in playerEventListeners) {
            listener.playerEventReceived(aimPlayerEvent)
        }
    }

    internal fun notifyPlaybackState(playbackState: PlaybackState, data: Bundle? = null) {
        sendEvent(PlayerEvent.PLAYBACK, playbackState, data)
    }

    private fun toPlaybackState(playerState: Int) = when (playerState) {
        // Idle and unknown player states both map to STOPPED.
        MediaStatus.PLAYER_STATE_BUFFERING -> PlaybackState.BUFFERING
        MediaStatus.PLAYER_STATE_PLAYING -> PlaybackState.PLAYING
        MediaStatus.PLAYER_STATE_PAUSED -> PlaybackState.PAUSED
        else -> PlaybackState.STOPPED
    }

    private fun getAppContext(): Context? = ContextHolder.context.get()

    private fun hasSession(): Boolean = castSession != null

    internal fun isForeignMedia(mediaInfo: MediaInfo?): Boolean {
        // No media loaded yet, then nothing to hijack. Flagging that would create a false positive
        if (mediaInfo == null) return false
        val customData = mediaInfo.customData
        // media without this provider's session guid was not loaded by this provider
        if (customData == null || !customData.has(KEY_SESSION_GUID)) {
            // Missing custom data or a missing guid key both count as foreign.
            return true
        }
        // check if media was loaded by this provider based on guid key value pair being available
        return try {
            val mediaSessionGuid = customData.getString(KEY_SESSION_GUID)
            mediaSessionGuid != sessionGuid
        } catch (exception: JSONException) {
            e(this, exception)
            false
        }
    }

    private fun handleSessionConnected(session: CastSession) {
        i(this, "onApplicationConnected")
        // The session is stored before the client is attached and before listeners are told, so
        // commands issued from the connected event go through.
        castSession = session
        connected = true
        attachSession(session)
        sendEvent(PlayerEvent.CAST_DEVICE_CONNECTED)
    }

    private fun handleSessionDisconnected() {
        i(this, "onApplicationDisconnected")
        connected = false
        detachRemoteCallback()
        // Listeners get STOPPED before the disconnect event. castSession is cleared last, so
        // hasSession() stays true while they run.
        notifyPlaybackState(PlaybackState.STOPPED)
        sendEvent(PlayerEvent.CAST_DEVICE_DISCONNECTED)
        castSession = null
    }


    // endregion ::::::: Private funcs :::::::


    // region ::::::: Player base funcs :::::::


    override var config: CastRetryConfig
        get() = castConfig
        set(config) {
            this.castConfig = config
        }

    override val startTimeMs: Long get() = -1L
    override val bufferedDurationMs: Long get() = -1L
    override val bufferedPositionMs: Long get() = -1L
    override val bufferProgress: Int get() = 0

    /**
     * Posts the block to this handler and blocks the calling thread until it has run.
     */
    private fun Handler.postAndWait(block: () -> Unit) {
        val latch = CountDownLatch(1)
        post {
            block()
            latch.countDown()
        }
        latch.await()
    }

    override val durationMs: Long get() {
        val returnTo: Long
        // Off the main thread the read is posted to the main looper and this thread blocks until
        // the posted block has run, then returns the value that block cached. The remote
        // client is only read on the main thread.
        if (Looper.getMainLooper() !== Looper.myLooper()) { // when not on the main looper, post on the handler and wait for durationMs to be read
            handlerTwoForPostAtFrontOfQueue.postAndWait { readDurationMs() }
            returnTo = cachedDurationMs
        } else {
            returnTo = readDurationMs()
        }
        return returnTo
    }

    override val positionMs: Long get() {
        val returnTo: Long
        // Same hand-off as the duration read: the posted block refreshes cachedPositionMs, and
        // this thread blocks until it has run before returning that cached value.
        if (Looper.getMainLooper() !== Looper.myLooper()) { // when not on the main looper, post on the handler and wait for positionMs to be read
            handlerOneForPostAtFrontOfQueue.postAndWait { readPositionMs() }
            returnTo = cachedPositionMs
        } else {
            returnTo = readPositionMs()
        }
        return returnTo
    }

    override var volume: Float
        get() = 0f
        set(volume) {}

    override var playbackSpeed: Float
        get() = readSpeed()
        set(speed) {
        if (hasSession()) {
            d(this, "setPlaybackSpeed : $speed")

            // The requested speed is clamped to 0.5..2.0 before it is sent, e.g. 3.0 is sent as
            // 2.0 and 0.2 as 0.5.
            val rate = when {
                speed < 0.5f -> {
                    w(this, "speed $speed, is too low for chromecast, increasing to 0.5")
                    0.5
                }
                speed > 2f -> {
                    w(this, "speed $speed, is too high for chromecast, reducing to 2.0")
                    2.0
                }
                else -> speed.toDouble()
            }
            // The unclamped request is stored, so getPlaybackSpeed may return it until the
            // receiver's rate is read back.
            currentSpeed = speed   // always record the requested speed, regardless of the clamped value that's been passed to Chromecast
            if (Looper.getMainLooper() !== Looper.myLooper()) { // when not on the main looper, post on the handler thus causing it to be run on main looper
                Handler(Looper.getMainLooper()).post { doSetSpeed(rate) }
            } else {
                doSetSpeed(rate)
            }
        }
    }

    override fun setMute(mute: Boolean) {
        if (hasSession()) {
            d(this, "setMute($mute)")
            if (Looper.getMainLooper() !== Looper.myLooper()) { // when not on the main looper, post on the handler thus causing it to be run on main looper
                Handler(Looper.getMainLooper()).post { doMute(mute) }
            } else {
                doMute(mute)
            }
        }
    }

    private fun readSpeed(): Float {
        // The posted block refreshes playbackSpeed from the receiver's media status, and this
        // thread blocks until it has run. With no media status the speed falls back to 1.
        if (Looper.getMainLooper() !== Looper.myLooper()) { // when not on the main looper, post on the handler and wait for the playback rate to be read
            handlerThreeForPostAtFrontOfQueue.postAndWait { readPlaybackRate() }
        } else {
            readPlaybackRate()
        }

        return currentSpeed
    }

    override val playbackState: PlaybackState get() {
        // Without a session the state is always STOPPED.
        if (!hasSession()) return PlaybackState.STOPPED

        var returnTo: PlaybackState = PlaybackState.STOPPED

        if (Looper.getMainLooper() !== Looper.myLooper()) { // when not on the main looper, post on the handler to make the function work
            // Off the main thread the read is posted and awaited before the state is returned.
            Handler(Looper.getMainLooper()).postAndWait {
                returnTo = remoteMediaClient?.playerState?.let { toPlaybackState(it) } ?: PlaybackState.STOPPED
            }
        } else {
            returnTo = remoteMediaClient?.playerState?.let { toPlaybackState(it) } ?: PlaybackState.STOPPED
        }

        return returnTo
    }

    override val audioSessionId: Int? get() = null
    /**
     * Reported as true, so audio focus is not requested on behalf of this provider.
     */
    override val isHandlingAudioFocus: Boolean get() = true // always true for chromecast provider
    override val isHandlingRetries: Boolean get() = castConfig.handleRetries
    override fun isConnected(): Boolean {
        // Both a session and the connected flag are needed. The flag alone can outlive a session
        // that was dropped.
        return when (castSession) {
            null -> false
            else -> connected
        }
    }


    override fun onSessionSuspended(session: CastSession, reason: Int) {}  // don't do anything here

    /**
     * Disconnect is reported when the session starts ending, not when it has ended, so listeners
     * see STOPPED before teardown.
     */
    override fun onSessionEnding(session: CastSession) = handleSessionDisconnected()

    override fun onSessionEnded(session: CastSession, error: Int) {}  // don't do anything here

    override fun onSessionResumed(session: CastSession, wasSuspended: Boolean) = handleSessionConnected(session)

    override fun onSessionResumeFailed(session: CastSession, error: Int) = handleSessionDisconnected()

    override fun onSessionStarted(session: CastSession, s: String) = handleSessionConnected(session)

    override fun onSessionStarting(session: CastSession) {} // don't do anything here

    override fun onSessionStartFailed(session: CastSession, error: Int) = handleSessionDisconnected()

    override fun onSessionResuming(session: CastSession, sessionId: String) {}  // don't do anything here

    override fun addPlayerEventListener(playerEventListener: PlayerEventListener) {
        // Duplicates are ignored, so each listener gets each event once.
        if (playerEventListeners.contains(playerEventListener)) return
        playerEventListeners.add(playerEventListener)
    }

    override fun removePlayerEventListener(playerEventListener: PlayerEventListener) {
        playerEventListeners.remove(playerEventListener)
    }

    override fun cleanUp() {
        playerEventListeners.clear()
    }

    override fun play(playbackBearer: PlaybackBearer, playSource: PlaySource, playbackService: PlaybackService, startPosition: Long) {
        d(this, "play $playbackBearer")

        // set resumeAtMs if startPosition set
        if (startPosition > -1L) {
            resumeAtMs = startPosition
        }

        this.bearer = playbackBearer
        this.source = playSource
        this.service = playbackService

        // customData
        val customData = playbackService.additionalMetaData
        // Tags the load with this instance's guid; isForeignMedia relies on it.
        customData.put(KEY_SESSION_GUID, sessionGuid)

        //metadata
        val metadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MUSIC_TRACK).apply {
            putString(MediaMetadata.KEY_TITLE, playbackService.title ?: "")
            putString(MediaMetadata.KEY_ARTIST, playbackService.description ?: "")
            playbackService.imageUrl?.let { addImage(WebImage(Uri.parse(it))) }
        }

        // Loading runs on the main dispatcher because the remote media client is used from the
        // main thread.
        CoroutineScope(Dispatchers.Main).launch(
            block = PlayerProviderCastV3PlayClosure(playbackBearer, playbackService, playSource, customData, metadata, startPosition, this)
        )
    }

    override fun play() {
        if (!hasSession()) return

        d(this, "play")
        if (Looper.getMainLooper() !== Looper.myLooper()) { // when not on the main looper, post on the handler thus causing it to be run on main looper
            Handler(Looper.getMainLooper()).post { resumePlayback() }
        } else {
            resumePlayback()
        }
    }

    override fun seekTo(to: Long) {
        if (hasSession()) {
            d(this, "seekTo($to)")
            if (Looper.getMainLooper() !== Looper.myLooper()) { // when not on the main looper, post on the handler thus causing it to be run on main looper
                Handler(Looper.getMainLooper()).post { doSeek(to) }
            } else {
                doSeek(to)
            }
        }
    }

    override fun pause() {
        if (hasSession()) {
            d(this, "pause")
            if (Looper.getMainLooper() !== Looper.myLooper()) { // when not on the main looper, post on the handler thus causing it to be run on main looper
                Handler(Looper.getMainLooper()).post { doPause() }
            } else {
                doPause()
            }
        }
    }

    override fun stop() {
        if (!hasSession()) return

        d(this, "stop")

        if (Looper.getMainLooper() !== Looper.myLooper()) { // when not on the main looper, post on the handler thus causing it to be run on main looper
            Handler(Looper.getMainLooper()).post { doStop() }
        } else {
            doStop()
        }

        // Speed and the reload state are reset straight away, even when the stop itself is posted.
        // source is kept.
        currentSpeed = 1f
        service = null
        bearer = null
    }

    override fun addMediaRouterButton(mediaRouterButton: MediaRouteButton) {
        d(this, "addMediaRouterButton")
        getAppContext()?.also {
            CastButtonFactory.setUpMediaRouteButton(it, mediaRouterButton)
        }
    }

    override fun setMediaRouteSelector(selector: MediaRouteSelector) {
        mediaRouteSelector = selector
    }

    /**
     * The route category comes from the configured receiver application id, so setConfig changes
     * the routes offered later. An id already given to CastContext in init stays as it was.
     */
    override fun getRouteControlCategories(): Collection<String> = mutableListOf<String>().apply {

        val id = castConfig.castApplicationId

        fun remoteCastCategory(id: String): String = CastMediaControlIntent.categoryForCast(id)

        add(remoteCastCategory(id))
    }

    override fun disconnect() {
        i(this, "disconnect()")
        // The true argument also asks the receiver application to stop casting.
        castContext?.sessionManager?.endCurrentSession(true)
    }


    // endregion ::::::: Player base funcs :::::::


    // region ::::::: Default ("no pass") params funcs :::::::


    fun addMediaRouterButton(menu: Menu, menuResourceId: Int) {
        getAppContext()?.also {
            CastButtonFactory.setUpMediaRouteButton(it, menu, menuResourceId)
        }
    }


    // endregion ::::::: Default ("no pass") params funcs :::::::

}
