/*
 * Wraps one ExoPlayer instance behind a small control API and turns its callbacks into
 * AIMPlayerEvent objects for registered listeners. Each of the two init overloads rebuilds the
 * player through resetPlayer (cleanUpPlayer, then initPlayer), stores the bearer, source and
 * service, and builds a media source before preparing it: an OkHttp-backed
 * DefaultMediaSourceFactory for network URLs, or a ProgressiveMediaSource for raw files and
 * content URIs. State changes, errors, metadata and audio session changes come back through the
 * listener overrides, are mapped to playback states or bundles, and fan out through dispatchEvent.
 * Shared state includes the current bearer, a pending seek applied once the player is ready, and a
 * counter that lets live-window or HTTP response errors restart the stream. The Android context is
 * read from PlayerContextHolder on each use, and without it no player is built.
 */
package com.renvolia.framework.player.exo.common

import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.analytics.AnalyticsListener
import rk.PlaybackService as PlayableService
import rk.PlayerEventListener
import rk.PlaySource as SourceChange
import rk.PlaybackBearer2 as Stream
import rk.MediaBearer as UriStream
import rk.PlaybackBearer as UrlStream
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import player.AdsLoaderProvider as ImaAdsLoaderProvider
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.metadata.MetadataOutput
import com.google.android.exoplayer2.metadata.icy.IcyInfo
import com.google.android.exoplayer2.metadata.id3.CommentFrame
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame
import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.source.BehindLiveWindowException
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy
import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.base.player.ErrorCode
import com.renvolia.framework.base.player.SourceType
import com.renvolia.framework.player.Service2 as MediaPlaylist
import app.media.ContentUriDataSource as IpsDataSource
import app.media.ContextHolder as PlayerContextHolder
import app.media.OkHttpDataSourceFactory
import app.media.normalizeMimeType
import com.renvolia.framework.player.common.extensions.isContentFile
import com.renvolia.framework.player.common.extensions.isRawFile
import com.renvolia.framework.player.common.extensions.isValid
import com.renvolia.framework.utils.connectivity.isConnected
import app.logging3.d
import app.logging3.e
import app.logging3.i
import app.logging3.w
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol

/**
 * Constructor arguments only seed the public mutable fields below, and setPlayerConfig can
 * overwrite all of them later. Every one of them is read afresh by the next init or initPlayer, so
 * changing them never affects a player that is already prepared.
 */
class PlayerHelper(
    handleRetries: Boolean = true,
    retryDelayMs: Long = 1000,
    maxRetryCount: Int = 3,
    handleAudioFocus: Boolean = true,
    userAgent: String? = System.getProperty("http.agent"),
    var headers: MutableMap<String, String> = HashMap(),
    var adsLoaderProviderType: AdsLoaderProviderType? = null,
    var interceptors: List<Interceptor>? = null
) : Player.Listener, MetadataOutput, AnalyticsListener {

    companion object {
        /**
         * Number of automatic restarts allowed for a BehindLiveWindowException or HTTP
         * response-code error before onPlayerError reports it. With 2, the first two such errors
         * in a row restart the stream and the third is reported.
         */
        const val BEHIND_WINDOW_EXCEPTION_MAX_RETRY = 2
        /**
         * Shared base client. Each URL init derives its own client from it with newBuilder, which
         * in OkHttp shares this client's connection pool and dispatcher while adding its own
         * protocol list and interceptors.
         */
        val okHttpClient = OkHttpClient()
    }

    /**
     * Null until initPlayer succeeds and again after cleanUpPlayer. Every control method goes
     * through ?., so calls made without a player are ignored.
     */
    private var exoPlayer: ExoPlayer? = null
    /**
     * Consecutive restarts triggered by onPlayerError. It is reset to 0 when the limit is reached,
     * on any other reported error, and whenever mapPlaybackState sees the player playing.
     */
    private var behindWindowRetryCount = 0

    /**
     * Holds the stream passed to the last init. stop() and handleError() clear it, and restart()
     * can only rebuild playback while it is still set.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    var bearer: Stream? = null
        private set
    var handleRetries: Boolean = handleRetries
    var retryDelayMs: Long = retryDelayMs
    var maxRetryCount: Int = maxRetryCount
    var handleAudioFocus: Boolean = handleAudioFocus
    var userAgent: String? = userAgent

    private val playerEventListeners = mutableListOf<PlayerEventListener>()
    private val initListeners = mutableListOf<InitListener>()

    /**
     * Volume to restore on unmute, where -1 means none is known. setVolume also writes it, so
     * unmuting returns to the last explicitly set volume.
     */
    private var volumeBeforeMute: Float = -1f

    /**
     * The policy takes the current retry count and delay each time it is read, so changes through
     * setPlayerConfig or the public fields apply to the next init.
     */
    private val retryPolicy: RetryPolicy get() = RetryPolicy(maxRetryCount, retryDelayMs)

    /**
     * Start position still waiting to be applied, where -1 means none. onPlayerStateChanged seeks
     * to it on the first READY state and then clears it.
     */
    private var pendingSeekPositionMs: Long = -1

    /**
     * Replaced by each init. Its source type is stamped on every dispatched event, its pause and
     * seek flags are updated for IP sources in onPlayerStateChanged, and pause() reads its pause
     * flag.
     */
    private var playerSource: SourceChange = MediaPlaylist.Source()
    /**
     * Only stored and handed back to init by restart(). stop() replaces it with a fresh
     * MediaPlaylist.
     */
    private var streamService: PlayableService = MediaPlaylist()

    @Suppress("unused")
    fun addInitListener(listener: InitListener) {
        // Duplicates are ignored, so a listener registered twice is still notified only once per
        // callback.
        if (initListeners.contains(listener)) return
        initListeners.add(listener)
    }

    fun addPlayerEventListener(listener: PlayerEventListener) {
        // Uses the same duplicate guard as addInitListener.
        if (playerEventListeners.contains(listener)) return
        playerEventListeners.add(listener)
    }

    /**
     * Init listeners are cleared after the player is released, so they receive the released callback.
     */
    fun cleanUp() {
        playerEventListeners.clear()
        cleanUpPlayer()
        initListeners.clear()
        bearer = null
    }

    /**
     * The released player is removed from the field. Callers rebuild it via initPlayer(), as
     * resetPlayer() does.
     */
    fun cleanUpPlayer() {
        // Detaching before release keeps the released player from calling back into this helper.
        // notifyPlayerReleased runs even when there was no player to release.
        exoPlayer?.removeListener(this)
        exoPlayer?.release()
        exoPlayer = null
        notifyPlayerReleased()
    }

    fun getAudioSessionId(): Int? = exoPlayer?.audioSessionId

    /**
     * The getters fall back when no player exists: 0 for buffer percentage, -1 for times and
     * durations, 1 for speed and 0 for volume. Callers must therefore treat -1 as unknown rather
     * than as a position.
     */
    fun getBufferProgress(): Int = exoPlayer?.bufferedPercentage ?: 0

    fun getBufferedDurationMs(): Long = exoPlayer?.totalBufferedDuration ?: -1L

    fun getBufferedPositionMs(): Long = exoPlayer?.bufferedPosition ?: -1L

    fun getDurationMs(): Long = exoPlayer?.duration ?: -1L

    fun getPlaybackSpeed(): Float = exoPlayer?.playbackParameters?.speed ?: 1f

    fun getPlaybackState(): AIMPlayerEvent.PlaybackState {
        // Without a player the state is STOPPED. Otherwise the mapping also resets the restart
        // counter when the player is playing, because mapPlaybackState does that on its PLAYING
        // branch.
        val player = exoPlayer ?: return AIMPlayerEvent.PlaybackState.STOPPED
        return mapPlaybackState(player.playWhenReady, player.playbackState)
    }

    fun getPositionMs(): Long = exoPlayer?.currentPosition ?: -1L

    fun getVolume(): Float = exoPlayer?.volume ?: 0f

    fun getWindowStartTime(): Long {
        val player = exoPlayer ?: return -1L
        // An empty timeline has no window to read, so -1 is returned, just as when there is no
        // player.
        if (player.currentTimeline.isEmpty) return -1
        val window = Timeline.Window()
        player.currentTimeline.getWindow(player.currentMediaItemIndex, window)
        val windowStartTimeMs = window.windowStartTimeMs
        // Example: a window lasting 60000 ms with no start time, read at wall-clock time T, yields
        // T - 60000.
        return if (windowStartTimeMs == C.TIME_UNSET) {
            // the start time is unset, so it is inferred from the current time minus the duration
            System.currentTimeMillis() - window.durationMs
        } else {
            windowStartTimeMs
        }
    }

    /**
     * Loads a network stream. It checks connectivity, rebuilds the player, records bearer, source
     * and service, then builds an OkHttp-backed media source from the URL, the normalized MIME
     * type and an optional ad tag, and prepares it. After the connectivity check, any failure
     * dispatches an error and returns with a rebuilt player that has no media set.
     */
    fun init(
        bearer: UrlStream,
        source: SourceChange,
        service: PlayableService,
        startPosition: Long,
        playWhenReady: Boolean = false
    ) {
        d("init $bearer")
        i("play when ready : $playWhenReady")
        val context = getContext()
        // The offline check runs before resetPlayer, so with no connection the previous player is
        // left untouched and only a STOPPED state and a connection error are dispatched. A missing
        // context skips the check.
        if (context != null && !context.isConnected()) {
            dispatchEvent(
                AIMPlayerEvent.PlayerEvent.PLAYBACK,
                AIMPlayerEvent.PlaybackState.STOPPED
            )
            handleConnectionError(context)
            return
        }
        resetPlayer()
        // A position of 0 or less leaves no pending seek, because resetPlayer has just set it to
        // -1. restart() depends on its argument being read before that reset.
        if (startPosition > 0) this.pendingSeekPositionMs = startPosition
        this.bearer = bearer
        this.playerSource = source
        this.streamService = service
        d("mediaURL ${bearer.mediaUrl}")
        d("mimeType: ${bearer.mimeType}")
        // Validation runs after bearer is stored, and handleError then clears it again, so an
        // invalid stream is not kept for restart().
        if (!bearer.isValid()) {
            e("Invalid Source")
            getContext()?.let { handleError(it, ErrorCode.PLAYBACK_ERROR, null) }
            return
        }
        // Only HTTP/1.1 is offered for these requests. Interceptors are added as network
        // interceptors, so in OkHttp they see each network request, including redirects.
        val clientBuilder = okHttpClient.newBuilder().protocols(mutableListOf(Protocol.HTTP_1_1))
        interceptors?.forEach {
            clientBuilder.addNetworkInterceptor(it)
        }
        val builtOkHttpClient = clientBuilder.build()
        // The user agent and the current headers map go into the data source factory, so headers
        // set before this call apply to every request of this stream.
        val dataSourceFactory = OkHttpDataSourceFactory(
            callFactory = builtOkHttpClient,
            userAgent = userAgent,
            headers = headers
        )
        val extractors = DefaultExtractorsFactory()
        // Constant-bitrate seeking lets streams that lack a seek index still be seeked, by
        // estimating byte offsets from the bitrate.
        extractors.setConstantBitrateSeekingEnabled(true)
        val defaultMediaSourceFactory =
            DefaultMediaSourceFactory(dataSourceFactory, extractors)
        when (adsLoaderProviderType) {
            AdsLoaderProviderType.IMA -> {
                // The ads loader is bound to the player that resetPlayer has just built. If
                // initPlayer found no context, exoPlayer is null and no ads loader is set. Ad
                // events from the provider go straight to the event listeners, bypassing
                // dispatchEvent.
                exoPlayer?.let {
                    defaultMediaSourceFactory.setAdsLoaderProvider(ImaAdsLoaderProvider(it) { event ->
                        playerEventListeners.forEach { listener ->
                            listener.playerEventReceived(
                                event
                            )
                        }
                    })
                    // The ad view provider returns null, so no view is supplied for ads.
                    defaultMediaSourceFactory.setAdViewProvider { null }
                }
            }

            else -> {
                // Do nothing
            }
        }
        d(
            "Supported media source types include : ${
                defaultMediaSourceFactory.supportedTypes.joinToString(
                    ", ",
                    transform = PlayerHelperContentTypeNameClosure
                )
            }"
        )
        // A null URL reports a playback error and ends init, leaving the player with no media set.
        val mediaUrl = bearer.mediaUrl ?: let {
            e("Media URL cannot be null")
            getContext()?.let { handleError(it, ErrorCode.PLAYBACK_ERROR, null) }
            return
        }
        // An ad tag URL stored in extras under "ad_tag_url" adds an ads configuration to the item.
        // Without it the item carries no ads configuration, even when an IMA provider is set.
        val adMetadata = bearer.extras?.get("ad_tag_url") as String?
        val mediaItem =
            MediaItem.Builder().setUri(Uri.parse(mediaUrl)).setMimeType(bearer.mimeType.normalizeMimeType())
                .apply {
                    adMetadata?.let {
                        this.setAdsConfiguration(
                            MediaItem.AdsConfiguration.Builder(
                                Uri.parse(it)
                            ).build()
                        )
                    }
                }.build()
        val mediaSource = defaultMediaSourceFactory.createMediaSource(mediaItem)
        // playWhenReady is set before prepare, so playback starts by itself after buffering only
        // when the caller asked for it.
        exoPlayer?.playWhenReady = playWhenReady
        exoPlayer?.setMediaSource(mediaSource)
        exoPlayer?.prepare()
        // Init listeners are told once prepare has been called, not when the media becomes ready.
        notifyPlayerHelperInitialised()
    }

    /**
     * Builds a fresh ExoPlayer with adaptive track selection, extension renderers enabled, default
     * load control and music audio attributes, then registers this helper for player and analytics
     * callbacks. Without a context it returns and exoPlayer stays null.
     */
    fun initPlayer() {
        val context = PlayerContextHolder.context.get() ?: return
        val trackSelectionFactory = AdaptiveTrackSelection.Factory()
        val trackSelector =
            DefaultTrackSelector(context, trackSelectionFactory)
        val renderersFactory = DefaultRenderersFactory(context)
        renderersFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON)
        val loadControl = DefaultLoadControl()
        exoPlayer =
            ExoPlayer.Builder(context, renderersFactory).setTrackSelector(trackSelector).setLoadControl(loadControl)
                .build()
        // ExoPlayer manages audio focus itself only when handleAudioFocus is set.
        exoPlayer?.setAudioAttributes(
            AudioAttributes.Builder().setUsage(C.USAGE_MEDIA).setContentType(C.CONTENT_TYPE_MUSIC).build(),
            handleAudioFocus
        )
        exoPlayer?.addListener(this)
        exoPlayer?.addAnalyticsListener(this)
        exoPlayer?.let {
            notifyPlayerInitialised(it)
        }
    }

    fun isHandlingAudioFocus(): Boolean = handleAudioFocus

    fun isHandlingRetries(): Boolean = handleRetries

    fun pause() {
        d("pause")
        // When the source reports that it cannot pause, playback is stopped instead, which also
        // clears bearer. For IP sources this flag comes from onPlayerStateChanged.
        if (playerSource.canPause()) {
            exoPlayer?.playWhenReady = false
        } else {
            d("content is not seekable or window is not large enough, stop instead.")
            stop()
        }
    }

    fun play() {
        d("play")
        // IDLE or ENDED cannot resume by setting the flag alone, so the stream is rebuilt through
        // restart(). With no player the state is null, and only the flag setter runs, which does
        // nothing.
        when (exoPlayer?.playbackState) {
            Player.STATE_ENDED, Player.STATE_IDLE -> {
                restart()
            }

            else -> {
                exoPlayer?.playWhenReady = true
            }
        }
    }

    fun removeInitListener(listener: InitListener) {
        initListeners.remove(listener)
    }

    fun removePlayerEventListener(listener: PlayerEventListener) {
        playerEventListeners.remove(listener)
    }

    private fun resetPlayer() {
        // The pending seek is cleared before the old player goes, so a position from a previous
        // stream is not applied to the new one. Both init overloads set it again afterwards.
        pendingSeekPositionMs = -1
        cleanUpPlayer()
        initPlayer()
    }

    private fun restart() {
        d("restart")
        // The bearer is copied to a local so the smart cast holds. Its type decides which init
        // overload rebuilds the stream, and with no bearer nothing happens.
        val currentBearer = bearer
        if (currentBearer is UrlStream) {
            val context = getContext() ?: return
            // The URL path needs a connection, and a missing context aborts the restart without
            // any event. The URI path makes no such check and passes getContext(), possibly null,
            // straight on.
            if (!context.isConnected()) {
                handleConnectionError(context)
            } else {
                init(currentBearer, playerSource, streamService, pendingSeekPositionMs, true)
            }
        } else if (currentBearer is UriStream) {
            init(getContext(), currentBearer, playerSource, streamService, pendingSeekPositionMs, true)
        }
    }

    fun seekTo(to: Long) {
        d("seekTo $to")
        // The seek happens at once; it is not deferred like pendingSeekPositionMs.
        exoPlayer?.let {
            it.seekTo(to)
        }
    }

    fun setMute(mute: Boolean) {
        d("setMute $mute")
        if (mute) {
            // Reading the volume with no player gives -1, which then blocks both muting and the
            // later restore. Example: a volume of 0.8 is stored, the player goes to 0, and
            // setMute(false) brings back 0.8.
            volumeBeforeMute = exoPlayer?.volume ?: -1f
            if (volumeBeforeMute >= 0f) exoPlayer?.volume = 0f
        } else {
            // The stored value is not cleared, so unmuting twice restores the same volume each
            // time.
            if (volumeBeforeMute >= 0f) exoPlayer?.volume = volumeBeforeMute
        }
    }

    fun setPlaybackSpeed(speed: Float) {
        d("setPlaybackSpeed : $speed")
        // playback speed can't be 0 in exoplayer
        val processedSpeed = if (speed <= 0) {
            w("speed $speed, is too low for exoplayer, increasing to 0.1}")
            0.1f
        } else speed
        // Only the speed is replaced and the current pitch is kept. Without a player the new
        // parameters are built but not applied. Example: speed -1 with pitch 1.2 becomes speed
        // 0.1, pitch 1.2.
        val currentParameters: PlaybackParameters? = exoPlayer?.playbackParameters
        val playParameters =
            currentParameters?.let { PlaybackParameters(processedSpeed, it.pitch) } ?: PlaybackParameters(
                processedSpeed
            )
        exoPlayer?.playbackParameters = playParameters
    }

    /**
     * Replaces every setting at once. Omitted arguments fall back to the defaults, not to the
     * current values, so callers must pass each value they want to keep. Nothing changes on the
     * current player until the next init.
     */
    fun setPlayerConfig(
        handleRetries: Boolean = true,
        retryDelayMs: Long = 1000,
        maxRetryCount: Int = 3,
        handleAudioFocus: Boolean = true,
        userAgent: String? = System.getProperty("http.agent"),
        headers: MutableMap<String, String> = HashMap(),
        adsLoaderProviderType: AdsLoaderProviderType?,
        interceptors: List<Interceptor>?
    ) {
        this.handleRetries = handleRetries
        this.retryDelayMs = retryDelayMs
        this.maxRetryCount = maxRetryCount
        this.handleAudioFocus = handleAudioFocus
        this.userAgent = userAgent
        this.headers = headers
        this.adsLoaderProviderType = adsLoaderProviderType
        this.interceptors = interceptors
    }

    fun setVolume(volume: Float) {
        d("setVolume $volume")
        // Storing the volume here means a later unmute restores this value.
        volumeBeforeMute = volume
        exoPlayer?.volume = volume
    }

    fun stop() {
        d("stop")
        // ExoPlayer.stop keeps the player instance but moves it to IDLE, so a later play() goes
        // through restart(). Clearing bearer here leaves restart() nothing to rebuild.
        exoPlayer?.stop()
        bearer = null
        streamService = MediaPlaylist()
    }

    /**
     * Loads a local raw file or content URI. Unlike the URL overload it has no connectivity check,
     * rebuilds the player before validating, defaults playWhenReady to true, and plays through a
     * ProgressiveMediaSource that can carry the retry policy. The context argument is used only
     * for content URIs, while errors are reported through the holder's context.
     */
    fun init(
        context: Context?,
        bearer: UriStream,
        source: SourceChange,
        service: PlayableService,
        startPosition: Long,
        playWhenReady: Boolean = true
    ) {
        d("init $bearer")
        i("play when ready : $playWhenReady")
        resetPlayer()
        if (startPosition > 0) this.pendingSeekPositionMs = startPosition
        this.bearer = bearer
        this.playerSource = source
        this.streamService = service
        d("mediaURI ${bearer.mediaUri}")
        d("mimeType: ${bearer.mimeType}")
        val mediaUri = bearer.mediaUri
        if (mediaUri == null || !bearer.isValid()) {
            e("Invalid Source")
            getContext()?.let { handleError(it, ErrorCode.PLAYBACK_ERROR, null) }
            return
        }
        // Raw files are checked first, and a content URI also needs a non-null context. Any other
        // bearer, or a raw file that fails to open, yields null and a playback error.
        val dataSourceFactory = when {
            bearer.isRawFile() -> createFileDataSourceFactory(mediaUri)
            bearer.isContentFile() && context != null -> createContentDataSourceFactory(
                context,
                mediaUri
            )
            else -> null
        }
        if (dataSourceFactory == null) {
            e("Datasource could not be created")
            getContext()?.let { handleError(it, ErrorCode.PLAYBACK_ERROR, null) }
            return
        }
        val extractors = DefaultExtractorsFactory()
        extractors.setConstantBitrateSeekingEnabled(true)
        var mediaSourceFactory: ProgressiveMediaSource.Factory = ProgressiveMediaSource.Factory(
            dataSourceFactory,
            extractors
        )
        // The retry policy is installed only here and only when retries are enabled; URL streams
        // never get it.
        if (isHandlingRetries()) {
            mediaSourceFactory = mediaSourceFactory.setLoadErrorHandlingPolicy(retryPolicy)
        }
        val mediaUriValue = bearer.mediaUri ?: let {
            e("Media URI cannot be null")
            getContext()?.let { handleError(it, ErrorCode.PLAYBACK_ERROR, null) }
            return
        }
        val mediaItem = MediaItem.Builder().setUri(mediaUriValue).setMimeType(bearer.mimeType.normalizeMimeType()).build()
        val mediaSource = mediaSourceFactory.createMediaSource(mediaItem)
        exoPlayer?.playWhenReady = playWhenReady
        exoPlayer?.setMediaSource(mediaSource)
        exoPlayer?.prepare()
        exoPlayer?.bufferedPosition
        notifyPlayerHelperInitialised()
    }

    ///////////////////////////////////////////////////////
    // Events

    private fun dispatchEvent(
        event: AIMPlayerEvent.PlayerEvent = AIMPlayerEvent.PlayerEvent.UNKNOWN,
        playbackState: AIMPlayerEvent.PlaybackState = AIMPlayerEvent.PlaybackState.UNKNOWN,
        data: Bundle? = null
    ) {
        // The source type is read at dispatch time, so an event reflects the source set by the
        // latest init. Listeners run in registration order, synchronously on the calling thread.
        val evt = AIMPlayerEvent(this, event, playbackState, playerSource.sourceType, data)
        playerEventListeners.forEach { it.playerEventReceived(evt) }
    }

    private fun dispatchPlaybackState(state: AIMPlayerEvent.PlaybackState, data: Bundle? = null) {
        dispatchEvent(AIMPlayerEvent.PlayerEvent.PLAYBACK, state, data)
    }

    /**
     * Error
     */

    private fun handleConnectionError(context: Context) {
        // The localized connectivity message also serves as the detailed message.
        notifyError(
            context.getString(R.string.connectivity_error), ErrorCode.CONNECTION_ERROR, context.getString(
                R.string.connectivity_error))
    }

    private fun handlePlaybackError(context: Context, detailedErrorMessage: String?) {
        notifyError(context.getString(R.string.playback_error), ErrorCode.PLAYBACK_ERROR, detailedErrorMessage)
    }

    private fun notifyError(message: String, code: ErrorCode, detailedErrorMessage: String?) {
        e("Exception: $message")
        // Listeners read the error from this bundle: the message, the detailed message (possibly
        // null) and the numeric error code. The playback state is UNKNOWN because the error
        // carries no state.
        val data = Bundle()
        data.putString("error_message", message)
        data.putString("error_detailed_message", detailedErrorMessage)
        data.putInt("error_code", code.value)
        dispatchEvent(AIMPlayerEvent.PlayerEvent.ERROR, AIMPlayerEvent.PlaybackState.UNKNOWN, data)
    }

    ///////////////////////////////////////////////////////
    // AnalyticsListener Overrides

    override fun onAudioSessionIdChanged(eventTime: AnalyticsListener.EventTime, audioSessionId: Int) {
        // Listeners receive the new session id under "audio_session_id"; this callback arrives
        // through the analytics listener registered in initPlayer.
        val data = Bundle()
        data.putInt("audio_session_id", audioSessionId)
        dispatchEvent(AIMPlayerEvent.PlayerEvent.NEW_AUDIO_SESSION_ID, AIMPlayerEvent.PlaybackState.UNKNOWN, data)
    }

    ///////////////////////////////////////////////////////
    // Metadata Output Overrides

    override fun onMetadata(metadata: Metadata) {
        d("onMetadata : $metadata")
        // Each entry is checked in order, and a separate event is dispatched for each recognized
        // entry. Entry types other than ID3 text frames, comment frames and ICY info are ignored.
        for (i in 0 until metadata.length()) {
            val entry = metadata[i]
            if (entry is TextInformationFrame) {
                handleUserTextMetadata(entry)
            } else if (entry is CommentFrame) {
                handleTextMetadata(entry)
            } else if (entry is IcyInfo) {
                handleIcyMetadata(entry)
            }
        }
    }

    private fun handleUserTextMetadata(metaData: TextInformationFrame) {
        d("onHlsMetaData: $metaData")
        val data = Bundle()
        data.putString("metadata_description", metaData.description)
        data.putString("metadata_value", metaData.value)
        // All three handlers tag their bundle with the PLAIN_TEXT ordinal, so reordering
        // MetaDataType changes the number listeners receive.
        data.putInt("metatdata_type", AIMPlayerEvent.MetaDataType.PLAIN_TEXT.ordinal)
        dispatchEvent(AIMPlayerEvent.PlayerEvent.METADATA, AIMPlayerEvent.PlaybackState.UNKNOWN, data)
    }

    private fun handleTextMetadata(metaData: CommentFrame) {
        d("onHlsMetaData: $metaData")
        val data = Bundle()
        data.putString("metadata_comment_frame_id", metaData.id)
        data.putString("metadata_text", metaData.text)
        data.putString("metadata_description", metaData.description)
        data.putString("metadata_language", metaData.language)
        data.putInt("metatdata_type", AIMPlayerEvent.MetaDataType.PLAIN_TEXT.ordinal)
        dispatchEvent(AIMPlayerEvent.PlayerEvent.METADATA, AIMPlayerEvent.PlaybackState.UNKNOWN, data)
    }

    private fun handleIcyMetadata(metaData: IcyInfo) {
        d(String.format("onIcyMetaData: %s", metaData.toString()))
        val data = Bundle()
        // The raw ICY bytes are decoded as UTF-8 by Kotlin's String(ByteArray). The title and url
        // may be null.
        data.putString("metadata", String(metaData.rawMetadata))
        data.putString("metadata_title", metaData.title)
        data.putString("metadata_url", metaData.url)
        data.putInt("metatdata_type", AIMPlayerEvent.MetaDataType.PLAIN_TEXT.ordinal)
        dispatchEvent(AIMPlayerEvent.PlayerEvent.METADATA, AIMPlayerEvent.PlaybackState.UNKNOWN, data)
    }

    ///////////////////////////////////////////////////////
    // Player Listener

    override fun onPlayerError(error: PlaybackException) {
        e("onPlayerError() ${error.message}")
        // Without a context, no error is reported at all.
        val context = getContext() ?: return
        if (context.isConnected()) {
            if (error is ExoPlaybackException) {
                // ExoPlaybackException.sourceException throws unless the error is of source type.
                // Renderer and other errors therefore fall back to a generic exception, whose
                // message becomes the detail.
                val sourceException = try {
                    error.sourceException
                } catch (e: Exception) {
                    Exception("Unknown source exception")
                }
                // A live stream that fell behind its window, or an HTTP error status, restarts the
                // stream while the counter is under the limit. Example: with the limit of 2,
                // counts 0 and 1 restart, and the third consecutive error is reported; reaching
                // PLAYING resets the count.
                if (sourceException is BehindLiveWindowException || sourceException is HttpDataSource.InvalidResponseCodeException) {
                    if (behindWindowRetryCount < BEHIND_WINDOW_EXCEPTION_MAX_RETRY) {
                        context.d(
                            sourceException,
                            "BehindLiveWindowException or InvalidResponseCodeException - will restart stream"
                        )
                        behindWindowRetryCount++
                        restart()
                        return
                    }
                }
                // Hitting the limit, or any other error, resets the counter, so the next stream
                // starts with the full number of restarts.
                behindWindowRetryCount = 0
                handleError(context, ErrorCode.PLAYBACK_ERROR, sourceException.message)
            }
        } else {
            // When offline, the error is reported as a connection error whatever its cause.
            handleError(context, ErrorCode.CONNECTION_ERROR, null)
        }
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        d("onPlayerStateChanged ($playWhenReady, $playbackState)")
        // For IP sources, pause and seek are allowed only on a dynamic window that is seekable and
        // longer than ten minutes. Example: a 15-minute seekable live window enables both, while a
        // 5-minute one disables both.
        if (playerSource.sourceType == SourceType.IP) {
            val canSeekAndPause = isDynamicWindow() && isSeekableWindow()
            playerSource.setCanPause(canSeekAndPause)
            playerSource.setCanSeek(canSeekAndPause)
        }
        // An IDLE URL stream while offline also raises a connection error before the state event;
        // URI streams never do here.
        if (playbackState == Player.STATE_IDLE) {
            val context = getContext()
            if (context != null) {
                val conn = context.isConnected()
                if (bearer is UrlStream && !conn) {
                    handleError(context, ErrorCode.CONNECTION_ERROR, null)
                }
            }
        }
        // The state event is sent first, then COMPLETE, but only when playback ended while
        // playWhenReady was true.
        dispatchPlaybackState(mapPlaybackState(playWhenReady, playbackState))
        if (isPlaybackEnded(playWhenReady, playbackState)) {
            dispatchEvent(AIMPlayerEvent.PlayerEvent.COMPLETE, AIMPlayerEvent.PlaybackState.UNKNOWN)
        }
        // The start position is applied once, at the first READY after init, then cleared so later
        // READY transitions do not seek back.
        if (playbackState == Player.STATE_READY && pendingSeekPositionMs > 0L) {
            seekTo(pendingSeekPositionMs)
            pendingSeekPositionMs = -1L
        }
    }

    ///////////////////////////////////////////////////////
    // Retry Policy

    inner class RetryPolicy(
        private val minimumRetryCount: Int,
        private val retryDelayMs: Long
    ) : DefaultLoadErrorHandlingPolicy() {

        /**
         * The same minimum retry count applies to every data type, so each kind of load is retried
         * at least maxRetryCount times before failing.
         */
        override fun getMinimumLoadableRetryCount(dataType: Int): Int {
            return minimumRetryCount
        }

        /**
         * The same delay is used for every error and every attempt, with no growing back-off. With
         * the defaults, each retry waits 1000 ms.
         */
        override fun getRetryDelayMsFor(loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo): Long {
            return retryDelayMs
        }
    }

    ///////////////////////////////////////////////////////
    // Player Helper

    private fun createContentDataSourceFactory(
        context: Context,
        mediaUri: Uri
    ): DataSource.Factory {
        // A single data source instance is created here, and the factory returns it on every call,
        // so all loads of this stream share it.
        val dataSpec = DataSpec(mediaUri)
        val ipsDataSource = IpsDataSource(context, dataSpec)
        return DataSource.Factory { ipsDataSource }
    }

    /**
     * The file is opened right away, so a missing or unreadable file is detected (returning null)
     * before any media source is built. It is closed again, and the factory hands back that same
     * instance every time.
     */
    private fun createFileDataSourceFactory(mediaUri: Uri): DataSource.Factory? {
        val dataSpec = DataSpec(mediaUri)
        val fileDataSource = FileDataSource()
        return try {
            fileDataSource.open(dataSpec)
            fileDataSource.close()
            DataSource.Factory { fileDataSource }
        } catch (exception: FileDataSource.FileDataSourceException) {
            // Only FileDataSourceException is caught. It covers the failed open that turns into
            // null and a playback error in init.
            e(exception, "Error creating file datasource")
            null
        }
    }

    /**
     * Read on every use. When the holder yields null, callers skip their work or their error
     * report.
     */
    private fun getContext(): Context? = PlayerContextHolder.context.get()

    private fun handleError(context: Context, errorCode: ErrorCode, detailedErrorMessage: String?) {
        // Only connection and playback codes produce an event; any other code just clears bearer.
        when (errorCode) {
            ErrorCode.CONNECTION_ERROR -> {
                handleConnectionError(
                    context
                )
            }

            ErrorCode.PLAYBACK_ERROR -> {
                handlePlaybackError(
                    context,
                    detailedErrorMessage
                )
            }

            else -> {
                // Do nothing
            }
        }
        // Clearing bearer after any error means restart() has no stream to rebuild until init is
        // called again.
        bearer = null
    }

    private fun hasLongDuration(): Boolean {
        val player = exoPlayer ?: return false
        // Only dynamic, seekable windows count. 10 * 60 * 1000 = 600000 ms, so the window must be
        // longer than ten minutes.
        if (isDynamicWindow() && player.isCurrentMediaItemSeekable) {
            val currentTimeline = player.currentTimeline
            val window = Timeline.Window()
            currentTimeline.getWindow(player.currentMediaItemIndex, window)
            return window.durationMs > 10 * 60 * 1000
        }
        return false
    }

    /**
     * If reading the flag throws IndexOutOfBoundsException, the window is treated as not dynamic.
     */
    private fun isDynamicWindow(): Boolean = try {
        exoPlayer?.isCurrentMediaItemDynamic == true
    } catch (exception: IndexOutOfBoundsException) {
        w(exception, "Error when determining if window is dynamic")
        false
    }

    private fun isPlaybackEnded(playWhenReady: Boolean, stateValue: Int): Boolean =
        playWhenReady && stateValue == Player.STATE_ENDED

    private fun isSeekableWindow(): Boolean = try {
        // Seekable here also requires hasLongDuration, so the result is false for any window of
        // ten minutes or less.
        exoPlayer?.isCurrentMediaItemSeekable == true && hasLongDuration()
    } catch (exception: IndexOutOfBoundsException) {
        w(exception, "Error when determining if window is seekable")
        false
    }

    /**
     * The playWhenReady flag decides first. True with READY gives PLAYING, and false gives PAUSED
     * in any state, including IDLE and ENDED. Only when the flag is true do IDLE and ENDED map to
     * STOPPED and BUFFERING to BUFFERING. Reaching PLAYING also resets the restart counter.
     */
    private fun mapPlaybackState(value: Boolean, stateValue: Int): AIMPlayerEvent.PlaybackState {
        when {
            value && stateValue == Player.STATE_READY -> {
                d("PLAYING")
                behindWindowRetryCount = 0
                return AIMPlayerEvent.PlaybackState.PLAYING
            }
            !value -> {
                d("PAUSED")
                return AIMPlayerEvent.PlaybackState.PAUSED
            }
            else -> {
                when (stateValue) {
                    Player.STATE_IDLE -> {
                        d("IDLE")
                        return AIMPlayerEvent.PlaybackState.STOPPED
                    }
                    Player.STATE_BUFFERING     -> {
                        d("BUFFERING")
                        return AIMPlayerEvent.PlaybackState.BUFFERING
                    }
                    Player.STATE_ENDED         -> {
                        d("ENDED")
                        return AIMPlayerEvent.PlaybackState.STOPPED
                    }
                    else                       -> {
                        d("UNKNOWN")
                        return AIMPlayerEvent.PlaybackState.UNKNOWN
                    }
                }
            }
        }
    }

    /**
     * Called at the end of each successful init, after prepare; error paths never reach it.
     */
    private fun notifyPlayerHelperInitialised() {
        initListeners.forEach { it.onPlayerHelperInitialised() }
    }

    /**
     * Called from initPlayer with the new player, before any media is set.
     */
    private fun notifyPlayerInitialised(exoPlayer: ExoPlayer) {
        initListeners.forEach { it.onPlayerInitialised(exoPlayer) }
    }

    /**
     * Called by cleanUpPlayer on every release, including when there was no player.
     */
    private fun notifyPlayerReleased() {
        initListeners.forEach { it.onPlayerReleased() }
    }

    /**
     * Callbacks in lifecycle order: onPlayerInitialised when a player is built,
     * onPlayerHelperInitialised once init has prepared media, and onPlayerReleased when the player
     * is released.
     */
    interface InitListener {
        fun onPlayerHelperInitialised()
        fun onPlayerInitialised(exoPlayer: ExoPlayer)

        @Suppress("unused")
        fun onPlayerReleased()
    }
}
