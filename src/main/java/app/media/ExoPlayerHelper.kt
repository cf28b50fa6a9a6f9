/*
 * Wraps an ExoPlayer instance that plays either local media (raw files or content URIs) or network
 * streams fetched through OkHttp, optionally with IMA ads. Either init overload tears down and
 * rebuilds the player through resetPlayer, stores the bearer, source and service, builds a media
 * source and prepares it. initPlayer announces each new player to the init listeners, and
 * notifyHelperInitialised runs after prepare. The helper registers itself as the player's listener
 * and turns state changes, errors, metadata and audio session changes into AIMPlayerEvent objects
 * for the registered PlayerEventListeners. It rebuilds the stream from the stored bearer after
 * certain errors, or when play is called on an idle or ended player.
 */
package app.media

import android.content.Context
import android.net.Uri
import android.os.Bundle
import app.logging3.debug
import app.logging3.error
import app.logging3.info
import app.logging3.warning
import app.stream.isContentFile
import app.stream.isRawFile
import app.stream.isValid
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
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.metadata.MetadataOutput
import com.google.android.exoplayer2.metadata.icy.IcyInfo
import com.google.android.exoplayer2.metadata.id3.CommentFrame
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame
import com.google.android.exoplayer2.source.BehindLiveWindowException
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy
import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.base.player.AIMPlayerEvent.MetaDataType
import com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState
import com.renvolia.framework.base.player.AIMPlayerEvent.PlayerEvent
import com.renvolia.framework.base.player.ErrorCode
import com.renvolia.framework.base.player.SourceType
import com.renvolia.framework.player.Service2
import com.renvolia.framework.player.exo.common.AdsLoaderProviderType
import com.renvolia.framework.utils.connectivity.isConnected
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import player.AdsLoaderProvider
import rk.MediaBearer
import rk.PlaybackBearer
import rk.PlaybackBearer2
import rk.PlaybackService
import rk.PlaySource
import rk.PlayerEventListener

/**
 * A helper for handling ExoPlayer
 *
 * ExoPlayer can be configured by passing appropriate args to the [setPlayerConfig] function.
 */
class ExoPlayerHelper(
    handleRetries: Boolean = true,
    retryDelayMs: Long = 1_000L,
    maxRetryCount: Int = 3,
    handleAudioFocus: Boolean = true,
    userAgent: String? = System.getProperty("http.agent"),
    headers: Map<String, String> = HashMap(),
    adsLoaderProviderType: AdsLoaderProviderType? = null,
    interceptors: List<Interceptor>? = null
) : Player.Listener, MetadataOutput, AnalyticsListener {

    /**
     * Shared by every helper instance: the network init derives each stream's OkHttp client from
     * okHttpClient with newBuilder, which in OkHttp shares the connection pool and dispatcher
     * instead of creating new ones.
     */
    companion object {
        /**
         * onPlayerError restarts only while behindWindowRetries is below this value. With 2, the
         * first two qualifying errors each trigger a restart, and the third is reported as a
         * playback error and resets the counter to 0.
         */
        const val BEHIND_WINDOW_EXCEPTION_MAX_RETRY = 2
        val okHttpClient : OkHttpClient = OkHttpClient()
    }

    /**
     * The helper drives these callbacks in this order: onPlayerInitialised from initPlayer once a
     * new ExoPlayer exists, onPlayerHelperInitialised after a media source is set and prepare has
     * been called, and onPlayerReleased from cleanUpPlayer, which also runs at the start of every
     * init through resetPlayer.
     */
    interface PlayerInitListener {
        fun onPlayerHelperInitialised()
        fun onPlayerInitialised(exoPlayer: ExoPlayer)
        fun onPlayerReleased()
    }

    /**
     * Null until initPlayer succeeds and again after cleanUpPlayer; the public properties and
     * control methods handle null by returning a fallback value or doing nothing.
     */
    private var player: ExoPlayer? = null
    /**
     * Counts consecutive stream restarts caused by behind-live-window or bad-response errors. It
     * is cleared when toPlaybackState maps a state to PLAYING, or when an error is finally
     * reported.
     */
    private var behindWindowRetries: Int = 0

    /**
     * The media currently loaded: a PlaybackBearer means a network stream and a MediaBearer a
     * local one, which decides which init restartStream calls. stop, cleanUp and every handleError
     * set it to null, after which restartStream has nothing to reload.
     */
    var bearer: PlaybackBearer2? = null
        private set

    /**
     * These settings are read only when a player or media source is next built. handleAudioFocus
     * is read in initPlayer, handleRetries and the retry values in the local init, and userAgent,
     * headers, interceptors and adsLoaderProviderType in the network init. Changing one does not
     * alter a player that is already prepared.
     */
    var handleRetries: Boolean = handleRetries
        set(value) {
            field = value
        }

    var retryDelayMs: Long = retryDelayMs
        set(value) {
            field = value
        }

    var maxRetryCount: Int = maxRetryCount
        set(value) {
            field = value
        }

    var handleAudioFocus: Boolean = handleAudioFocus
        set(value) {
            field = value
        }

    var userAgent: String? = userAgent
        set(value) {
            field = value
        }

    var headers: Map<String, String> = headers
        set(value) {
            field = value
        }

    var adsLoaderProviderType: AdsLoaderProviderType? = adsLoaderProviderType
        set(value) {
            field = value
        }

    var interceptors: List<Interceptor>? = interceptors
        set(value) {
            field = value
        }

    private val playerEventListeners = mutableListOf<PlayerEventListener>()
    private val initListeners = mutableListOf<PlayerInitListener>()

    /**
     * Reads come from the live player and give 0 when there is none. Writes go straight to the
     * current player, so a value set before initPlayer is not applied to the player built later.
     */
    var volume: Float = -1f
        get() = player?.volume ?: 0f
        set(value) {
            debug("setVolume $value")
            field = value
            player?.volume = value
        }
    /**
     * Volume saved by setMute before muting; -1 means nothing is saved, so unmuting before any
     * mute leaves the volume alone.
     */
    private var volumeBeforeMute = -1f

    /**
     * Load error policy for the local progressive source: each loadable is retried at least
     * maxRetryCount times whatever its data type, and every load error gets the same fixed delay
     * instead of the base class's choice per error.
     */
    inner class RetryPolicy(private val maxRetryCount: Int, private val retryDelayMs: Long) : DefaultLoadErrorHandlingPolicy() {

        override fun getMinimumLoadableRetryCount(dataType: Int): Int = maxRetryCount

        override fun getRetryDelayMsFor(loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo): Long = retryDelayMs

    }

    /**
     * The policy takes the current maxRetryCount and retryDelayMs each time it is read, so
     * changes made with setPlayerConfig or the setters apply to the next init.
     */
    private val retryPolicy get() = RetryPolicy(maxRetryCount, retryDelayMs)

    /**
     * Start position waiting for the player to become READY; -1 means none. Only positive start
     * positions are stored, so a start of 0 plays from the default position.
     */
    private var pendingSeekMs: Long = -1L
    /**
     * Replaced by each init. Its sourceType is stamped on every dispatched event, and its canPause
     * flag decides whether pause pauses or stops.
     */
    private var source: PlaySource = Service2.Source()
    private var mediaService: PlaybackService = Service2()

    val audioSessionId: Int?
        get() = player?.audioSessionId

    val bufferProgress: Int
        get() = player?.bufferedPercentage ?: 0

    /**
     * The -1 fallbacks here and in the neighbouring properties mean there is no player; with a
     * player, ExoPlayer may itself report C.TIME_UNSET for an unknown duration.
     */
    val bufferedDurationMs: Long
        get() = player?.totalBufferedDuration ?: -1L

    val bufferedPositionMs: Long
        get() = player?.bufferedPosition ?: -1L

    val durationMs: Long
        get() = player?.duration ?: -1

    val playbackSpeed: Float
        get() = player?.playbackParameters?.speed ?: 1f

    /**
     * Computed through toPlaybackState, so reading it while the player is playing also clears
     * behindWindowRetries.
     */
    val playbackState: PlaybackState
        get() {
            return player?.let {
                toPlaybackState(it.playWhenReady, it.playbackState)
            } ?: PlaybackState.STOPPED
        }

    val positionMs: Long
        get() = player?.currentPosition ?: -1L

    /**
     * Wall-clock start of the current window in milliseconds, or -1 with no player or an empty
     * timeline. For a window that reports no start time but lasts 120000 ms, read when the clock
     * shows T, the result is T minus 120000.
     */
    val windowStartTime: Long
        get() {
            val p = player ?: return -1L
            if (p.currentTimeline.isEmpty) return -1L
            val w = Timeline.Window()
            p.currentTimeline.getWindow(p.currentMediaItemIndex, w)
            // when the window has no start time, estimate it from its duration
            return if (w.windowStartTimeMs == C.TIME_UNSET) System.currentTimeMillis() - w.durationMs
            else w.windowStartTimeMs
        }

    /**
     * Loads local media described by a MediaBearer. Raw files get a FileDataSource checked up
     * front and content URIs a ContentUriDataSource, and the source is progressive with
     * constant-bitrate seeking plus, when handleRetries is on, the fixed RetryPolicy. Each failure
     * path reports a PLAYBACK_ERROR when a context is available and returns without preparing,
     * leaving the freshly built player idle.
     */
    fun init(
        context: Context?,
        bearer: MediaBearer,
        source: PlaySource,
        service: PlaybackService,
        startPosition: Long,
        playWhenReady: Boolean = true
    ) {
        debug("init $bearer")
        info("play when ready : $playWhenReady")

        // Runs before anything else, so the previous player is released, and listeners see
        // onPlayerReleased then onPlayerInitialised even when the source later proves invalid. It
        // also clears pendingSeekMs before the new start position is stored.
        resetPlayer()

        if (startPosition > 0) {
            pendingSeekMs = startPosition
        }

        this.bearer = bearer
        this.source = source
        this.mediaService = service

        debug("mediaURI ${bearer.mediaUri}")
        debug("mimeType: ${bearer.mimeType}")

        val mediaUri: Uri? = bearer.mediaUri
        // A missing URI and a bearer that fails isValid both end here; the player built by
        // resetPlayer stays unprepared.
        if (mediaUri == null || !bearer.isValid) {
            error("Invalid Source")
            getContext()?.let {
                handleError(it, ErrorCode.PLAYBACK_ERROR, null)
            }
            return
        }

        // Raw files are tried first. A content file needs a non-null context, and anything else,
        // including a content file with no context, yields null and a playback error.
        val dataSourceFactory = when {
            bearer.isRawFile -> createFileDataSourceFactory(mediaUri)
            bearer.isContentFile && context != null -> createContentDataSourceFactory(context, mediaUri)
            else -> null
        }
        if (dataSourceFactory == null) {
            error("Datasource could not be created")
            getContext()?.let {
                handleError(it, ErrorCode.PLAYBACK_ERROR, null)
            }
            return
        }

        // Lets ExoPlayer seek in files without a seek index, such as many MP3s, by assuming a
        // constant bitrate.
        val extractorsFactory = DefaultExtractorsFactory().apply {
            setConstantBitrateSeekingEnabled(true)
        }

        val mediaSourceFactory = ProgressiveMediaSource.Factory(
            dataSourceFactory,
            extractorsFactory
        ).let { factory ->
            if (isHandlingRetries()) {
                // Only this local path applies the policy; the network init leaves its media
                // source factory with the default error handling.
                factory.setLoadErrorHandlingPolicy(retryPolicy)
            } else {
                factory
            }
        }

        bearer.mediaUri?.let { uri ->

            val mediaItem = MediaItem.Builder().apply {
                setUri(uri)
                setMimeType(bearer.mimeType.normalizeMimeType())
            }.build()

            val mediaSource = mediaSourceFactory.createMediaSource(mediaItem)

            // playWhenReady is set before prepare, so playback starts by itself once enough is
            // buffered, or the player waits paused when the flag is false.
            player?.playWhenReady = playWhenReady
            player?.setMediaSource(mediaSource)
            player?.prepare()
            player?.bufferedPosition
            // Listeners hear of initialisation as soon as prepare has been called, before the
            // media is ready; readiness arrives later through onPlayerStateChanged.
            notifyHelperInitialised()

        } ?: run {
            error("Media URI cannot be null")
            getContext()?.let {
                handleError(it, ErrorCode.PLAYBACK_ERROR, null)
            }
        }

    }

    /**
     * Every call of the returned factory hands back the same ContentUriDataSource, built once for
     * this URI.
     */
    private fun createContentDataSourceFactory(context: Context, mediaUri: Uri): DataSource.Factory {
        val dataSpec = DataSpec(mediaUri)
        val contentUriDataSource = ContentUriDataSource(context, dataSpec)
        return DataSource.Factory { contentUriDataSource }
    }

    /**
     * Returns null when the file cannot be opened, which init turns into a playback error.
     */
    private fun createFileDataSourceFactory(mediaUri: Uri): DataSource.Factory? {
        val dataSpec = DataSpec(mediaUri)
        // The file is opened once here so that an unreadable path fails up front and init reports
        // a playback error. It is closed again, and the factory then hands out this same instance every time.
        val fileDataSource = FileDataSource()
        return try {
            fileDataSource.open(dataSpec)
            fileDataSource.close()
            DataSource.Factory { fileDataSource }
        } catch (ex: FileDataSource.FileDataSourceException) {
            error(ex, "Error creating file datasource")
            null
        }
    }

    /**
     * Builds a new ExoPlayer with adaptive track selection, default load control and music audio
     * attributes, and registers this helper as both player and analytics listener. With no context
     * nothing is built and player stays null, so every later player call is skipped.
     */
    fun initPlayer() {
        getContext()?.let { context ->
            // Create an instance of the ExoPlayer.
            val trackSelectionFactory = AdaptiveTrackSelection.Factory()
            val trackSelector = DefaultTrackSelector(context, trackSelectionFactory)
            val renderersFactory = DefaultRenderersFactory(context)
            // Extension decoders included in the app, if any, may be used alongside the built-in
            // ones.
            renderersFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON)

            player = ExoPlayer.Builder(context, renderersFactory)
                .setTrackSelector(trackSelector)
                .setLoadControl(DefaultLoadControl())
                .build()
            val usage = C.USAGE_MEDIA
            val type  = C.CONTENT_TYPE_MUSIC
            val audioAttributes = AudioAttributes.Builder()
                .setUsage(usage)
                .setContentType(type)
                .build()
            // ExoPlayer manages audio focus itself only when handleAudioFocus is set.
            player?.setAudioAttributes(audioAttributes, handleAudioFocus)
            player?.addListener(this)
            player?.addAnalyticsListener(this)
            player?.let { notifyPlayerInitialised(it) }
        }
    }

    /**
     * Loads a network stream: it checks connectivity, builds an HTTP/1.1 OkHttp client with the
     * configured network interceptors, and lets DefaultMediaSourceFactory pick the source type. It
     * attaches an IMA ads loader and an ad tag when configured. Unlike the local overload, it does
     * not start playing by default.
     */
    fun init(
        bearer: PlaybackBearer,
        source: PlaySource,
        service: PlaybackService,
        startPosition: Long,
        playWhenReady: Boolean = false
    ) {
        debug("init $bearer")
        info("play when ready : $playWhenReady")

        // The check comes before resetPlayer, so when offline the existing player is left as it is
        // and listeners get a STOPPED playback event followed by a connection error. With no
        // context the check is skipped and loading goes ahead.
        getContext()?.let {
            if (!it.isConnected()) {
                dispatchPlayerEvent(PlayerEvent.PLAYBACK, PlaybackState.STOPPED, null)
                notifyConnectionError(it)
                return
            }
        }

        resetPlayer()

        if (startPosition > 0) {
            pendingSeekMs = startPosition
        }

        this.bearer = bearer
        this.source = source
        this.mediaService = service

        debug("mediaURL ${bearer.mediaUrl}")

        debug("mimeType: ${bearer.mimeType}")

        if (bearer.isValid) {

            // Restricting the protocols to HTTP/1.1 keeps HTTP/2 off these streaming connections.
            val builder = okHttpClient
                .newBuilder()
                .protocols(mutableListOf(Protocol.HTTP_1_1))

            // Added as network interceptors, so OkHttp runs them for every request that goes over
            // the network, including each redirect hop.
            interceptors?.let {
                for (interceptor in it) {
                    builder.addNetworkInterceptor(interceptor)
                }
            }

            val oakHttpClient = builder.build()

            val dataSourceFactory: OkHttpDataSourceFactory = OkHttpDataSourceFactory(oakHttpClient, userAgent, headers)

            val extractorsFactory = DefaultExtractorsFactory()
            extractorsFactory.setConstantBitrateSeekingEnabled(true)

            // Chooses DASH, HLS or progressive loading from the URI and MIME type, limited to the
            // types the app includes; the supported list is logged just below.
            val adsFactory = DefaultMediaSourceFactory(dataSourceFactory, extractorsFactory)

            // The ads loader is bound to the player built by resetPlayer, so this step must come
            // after it, and with no player no ads loader is set. Ad events go unchanged to the
            // event listeners through forwardPlayerEvent.
            if (adsLoaderProviderType == AdsLoaderProviderType.IMA) {
                player?.let {
                    adsFactory.setAdsLoaderProvider(
                        AdsLoaderProvider(it) { evt ->
                            forwardPlayerEvent(this, evt)
                        }
                    )

                    // no view group is supplied for ad rendering
                    adsFactory.setAdViewProvider { null }
                }
            }

            adsFactory.supportedTypes.let {
                debug("Supported media source types include : ${it.joinToString(", ") { streamTypeName(it) }}")
            }

            // A String under ad_tag_url in the bearer extras adds an ads configuration to the
            // media item for the ads loader to use; without it the item has no ads configuration.
            bearer.mediaUrl?.let { url ->

                val tag = bearer.extras?.get("ad_tag_url") as String?

                val mediaItem = MediaItem.Builder()
                    .apply {
                        setUri(Uri.parse(url))
                        setMimeType(bearer.mimeType.normalizeMimeType())
                        tag?.let { apply {
                            setAdsConfiguration(
                                MediaItem.AdsConfiguration.Builder(Uri.parse(tag))
                                    .build())
                        }

                         }
                    }
                    .build()

                val mediaSource = adsFactory.createMediaSource(mediaItem)

                // The order is the same as in the local init: playWhenReady before prepare, then
                // the init listeners are told.
                player?.playWhenReady = playWhenReady
                player?.setMediaSource(mediaSource)
                player?.prepare()
                notifyHelperInitialised()
                return

            } ?: run {
                error("Media URL cannot be null")
                getContext()?.let {
                    handleError(it, ErrorCode.PLAYBACK_ERROR, null)
                }
            }

        } else {
            error("Invalid Source")
            getContext()?.let {
                handleError(it, ErrorCode.PLAYBACK_ERROR, null)
            }
        }

    }

    /**
     * Maps a C.TYPE constant to a label for the debug log; any value other than DASH, HLS or OTHER
     * becomes UNKNOWN.
     */
    private fun streamTypeName(i: Int): CharSequence {
        var name = "UNKNOWN"
        when (i) {
            C.TYPE_DASH -> name = "DASH"
            C.TYPE_HLS -> name = "HLS"
            C.TYPE_OTHER -> name = "AAC+, MP3"
        }
        return name
    }

    /**
     * Register a listener for player initialisation changes
     * @param listener Instance of registered listener
     * @see init
     * @see initPlayer
     */
    fun addInitListener(listener: PlayerInitListener) {
        // A listener already in the list (by equals) is not added again, so it is notified once
        // per callback.
        if (initListeners.contains(listener)) return
        initListeners.add(listener)
    }

    /**
     * Register a listener for player events
     * @param listener Instance of registered listener
     */
    fun addPlayerEventListener(listener: PlayerEventListener) {
        if (playerEventListeners.contains(listener)) return
        playerEventListeners.add(listener)
    }

    /**
     * Event listeners are cleared first and init listeners last, so the init listeners still
     * receive onPlayerReleased from cleanUpPlayer before they are dropped.
     */
    fun cleanUp() {
        playerEventListeners.clear()
        cleanUpPlayer()
        initListeners.clear()

        bearer = null
    }

    /**
     * Releases the player and notifies the init listeners that it has been released.
     */
    fun cleanUpPlayer() {
        player?.removeListener(this)
        // The released player is removed from the field, so properties that read it see null.
        player?.release()
        player = null
        notifyPlayerReleased()
    }

    /**
     * Is the player handling audio focus
     * @return TRUE if yes, FALSE if no
     */
    fun isHandlingAudioFocus(): Boolean = handleAudioFocus

    /**
     * Is the player handling retries
     * @return TRUE if yes, FALSE if no
     */
    fun isHandlingRetries(): Boolean = handleRetries

    /**
     * Pause the player
     */
    fun pause() {
        debug("pause")
        // if content is seekable and the window is large enough, pause, else stop
        if (source.canPause()) {
            // For IP sources, canPause is refreshed on each state change from whether the window
            // is dynamic and long enough to seek; other sources keep whatever flag they were
            // given.
            player?.playWhenReady = false
        } else {
            debug("content is not seekable or window is not large enough, stop instead.")
            stop()
        }
    }

    /**
     * Start the player
     */
    fun play() {
        debug("play")
        // An idle or ended player cannot resume through playWhenReady alone, so the stream is
        // rebuilt from the stored bearer and started. After stop or a reported error the bearer is
        // null, and this does nothing until init is called again.
        if (player?.playbackState == Player.STATE_ENDED || player?.playbackState == Player.STATE_IDLE) {
            restartStream()
        } else {
            player?.playWhenReady = true
        }
    }

    /**
     * Remove a registered listener for player initialisation changes
     * @param listener Instance of registered listener
     */
    fun removeInitListener(listener: PlayerInitListener) {
        initListeners.remove(listener)
    }

    /**
     * Remove a registered listener for player events
     * @param listener Instance of registered listener
     */
    fun removePlayerEventListener(listener: PlayerEventListener) {
        playerEventListeners.remove(listener)
    }

    /**
     * Set the playback position of the player
     * @param to Position to seek to
     */
    fun seekTo(to: Long) {
        debug("seekTo $to")
        // With no player the request is dropped; it is not kept as a pending seek.
        player?.seekTo(to)
    }

    /**
     * Set configuration for the player
     */
    fun setPlayerConfig(
        handleRetries: Boolean = true,
        retryDelayMs: Long = 1_000L,
        maxRetryCount: Int = 3,
        handleAudioFocus: Boolean = true,
        userAgent: String? = System.getProperty("http.agent"),
        headers: Map<String, String> = HashMap(),
        adsLoaderProviderType: AdsLoaderProviderType?,
        interceptors: List<Interceptor>?
    ) {
        // Each argument replaces the stored value, so omitted arguments reset their settings to
        // the defaults; the ads loader type and interceptors must be passed explicitly, possibly
        // as null.
        this.handleRetries = handleRetries
        this.retryDelayMs = retryDelayMs
        this.maxRetryCount = maxRetryCount
        this.handleAudioFocus = handleAudioFocus
        this.userAgent = userAgent
        this.headers = headers
        this.adsLoaderProviderType = adsLoaderProviderType
        this.interceptors = interceptors
    }

    /**
     * Mute + unmute the player
     * @param mute TRUE if player should mute, FALSE if not
     */
    fun setMute(mute: Boolean) {
        debug("setMute $mute")
        // Example: at volume 0.6, muting saves 0.6 and sets 0. A second mute returns early because
        // the volume is already 0, so the saved 0.6 survives and unmuting restores it. Muting with
        // no player also returns early.
        if (mute) {
            if ((player?.volume ?: -1f) <= 0f) return
            volumeBeforeMute = player?.volume ?: -1f
            volume = 0f
        } else if (volumeBeforeMute >= 0f) {
            volume = volumeBeforeMute
        }
    }

    /**
     * Set the playback speed
     * @param speed Playback speed to set
     */
    fun setPlaybackSpeed(speed: Float) {
        debug("setPlaybackSpeed : $speed")
        val speedVal: Float = if (speed <= 0f) 0.1f else speed // speeds at or below zero are raised to 0.1
        if (speed <= 0f) warning("speed $speed, is too low for exoplayer, increasing to $speedVal}")
        // When a player exists its current pitch is kept and only the speed changes, for example
        // to 1.5 with the pitch unchanged.
        val currentParams = player?.playbackParameters
        val newParams =
            if (currentParams == null) PlaybackParameters(speedVal) else PlaybackParameters(speedVal, currentParams.pitch)
        player?.playbackParameters = newParams
    }

    /**
     * Stop the player
     */
    fun stop() {
        debug("stop")
        // Stops loading and playback but keeps the player object, so a later play finds it idle.
        player?.stop()

        // make sure the media is freed up
        bearer = null
        mediaService = Service2()
    }

    private fun dispatchPlaybackEvent(state: PlaybackState, data: Bundle?) {
        dispatchPlayerEvent(PlayerEvent.PLAYBACK, state, data)
    }

    /**
     * Builds one AIMPlayerEvent with this helper as sender and the current source's type, and
     * hands it to the listeners in registration order on the calling thread.
     */
    private fun dispatchPlayerEvent(event: PlayerEvent, playbackState: PlaybackState, data: Bundle?) {
        val playerEvent = AIMPlayerEvent(
            this,
            event,
            playbackState,
            source.sourceType,
            data
        )
        for (listener in playerEventListeners) listener.playerEventReceived(playerEvent)
    }

    /**
     * Used for ad events, which already arrive as AIMPlayerEvent objects and are passed on without
     * being rebuilt.
     */
    private fun forwardPlayerEvent(helper: ExoPlayerHelper, evt: AIMPlayerEvent){
        for (listener in helper.playerEventListeners) listener.playerEventReceived(evt)
    }

    /**
     * Looked up on every call instead of stored; a null result skips the player build and the
     * error reporting that depend on it.
     */
    private fun getContext(): Context? {
        return ContextHolder.context.get()
    }

    /**
     * CONNECTION_ERROR and PLAYBACK_ERROR send an ERROR event, while the parse and unknown codes
     * send nothing. Every code clears the bearer, so no restart can follow a handled error.
     */
    private fun handleError(context: Context, errorCode: ErrorCode, detailedErrorMessage: String?) {
        when (errorCode) {
            ErrorCode.CONNECTION_ERROR -> notifyConnectionError(context)
            ErrorCode.PLAYBACK_ERROR -> notifyPlaybackError(context, detailedErrorMessage)
            ErrorCode.PLAYLIST_PARSE_ERROR -> {}
            ErrorCode.UNKNOWN_ERROR -> {}
        }
        bearer = null
    }

    /**
     * An IndexOutOfBoundsException while reading the flag counts as not dynamic.
     */
    private fun isCurrentWindowDynamic(): Boolean {
        return try {
            player?.isCurrentMediaItemDynamic ?: false
        } catch (ex: IndexOutOfBoundsException) {
            warning(ex, "Error when determining if window is dynamic")
            false
        }
    }

    /**
     * Seekable here needs both the item flag and isSeekableLongWindow, which itself requires a
     * dynamic window, so a seekable static file returns false.
     */
    private fun isCurrentWindowSeekable(): Boolean {
        return try {
            val canSeek = player?.isCurrentMediaItemSeekable ?: false
            canSeek && isSeekableLongWindow()
        } catch (ex: IndexOutOfBoundsException) {
            warning(ex, "Error when determining if window is seekable")
            false
        }
    }

    private fun isEndedState(playWhenReady: Boolean, playbackState: Int): Boolean {
        return playWhenReady && playbackState == Player.STATE_ENDED
    }

    /**
     * The threshold is 600000 ms: a dynamic, seekable window of 900000 ms passes, one of 300000 ms
     * does not, and any non-dynamic window fails.
     */
    private fun isSeekableLongWindow(): Boolean {
        val p = player ?: return false
        return if (!isCurrentWindowDynamic() || !p.isCurrentMediaItemSeekable) false else {
            // only treat a stream as seekable if the window is > 10 minutes long
            val windowDurationMinSeekable = 1000 * 60 * 10 // 10 minutes
            val w = Timeline.Window()
            p.currentTimeline.getWindow(p.currentMediaItemIndex, w)
            w.durationMs > windowDurationMinSeekable
        }
    }

    /**
     * Passes the new id under audio_session_id in an event whose playback state is UNKNOWN.
     */
    override fun onAudioSessionIdChanged(eventTime: AnalyticsListener.EventTime, audioSessionId: Int) {
        val data = Bundle().apply {
            putInt("audio_session_id", audioSessionId)
        }
        dispatchPlayerEvent(PlayerEvent.NEW_AUDIO_SESSION_ID, PlaybackState.UNKNOWN, data)
    }

    /**
     * Each entry is examined in order and sent as its own METADATA event. ID3 text frames, ID3
     * comment frames and ICY info are handled, and other entry types are ignored.
     */
    override fun onMetadata(metadata: Metadata) {
        debug("onMetadata : $metadata")

        (0 until metadata.length()).forEach { i ->

            val entry = metadata[i]

            when (entry) {
                is TextInformationFrame -> {

                    sendTextMetadata(entry)
                }
                is CommentFrame -> sendCommentFrameMetadata(entry)
                is IcyInfo -> sendIcyMetadata(entry)
            }
        }

    }

    /**
     * The same localized connectivity text is used as both the message and the detailed message.
     */
    private fun notifyConnectionError(context: Context) {
        sendErrorEvent(context.getString(R.string.connectivity_error), ErrorCode.CONNECTION_ERROR, context.getString(R.string.connectivity_error))
    }

    private fun notifyHelperInitialised() {
        for (listener in initListeners) listener.onPlayerHelperInitialised()
    }

    private fun notifyPlaybackError(context: Context, detailedErrorMessage: String?) {
        sendErrorEvent(context.getString(R.string.playback_error), ErrorCode.PLAYBACK_ERROR, detailedErrorMessage)
    }

    private fun notifyPlayerInitialised(exoplayer: ExoPlayer) {
        for (listener in initListeners) listener.onPlayerInitialised(exoplayer)
    }

    private fun notifyPlayerReleased() {
        for (listener in initListeners) listener.onPlayerReleased()
    }

    /**
     * While connected, only ExoPlaybackException errors are acted on, and other PlaybackException
     * types are just logged. When offline, any error becomes a connection error; with no context
     * nothing is reported.
     */
    override fun onPlayerError(error: PlaybackException) {
        error("onPlayerError() ${error.message}")
        getContext()?.let { context ->
            if (context.isConnected()) {
                if (error is ExoPlaybackException) {
                    // sourceException throws when the error is not of source type, for example a
                    // renderer failure, so such errors are reported with the generic message.
                    val tempException = try {
                        error.sourceException
                    } catch (ex: Exception) {
                        Exception("Unknown source exception")
                    }
                    // if error is a BehindLiveWindowException then keep retrying,
                    // this is the same for a generic InvalidResponseCodeException.
                    if ((tempException is BehindLiveWindowException || tempException is HttpDataSource.InvalidResponseCodeException) && behindWindowRetries < BEHIND_WINDOW_EXCEPTION_MAX_RETRY) {
                        context.debug(tempException, "BehindLiveWindowException or InvalidResponseCodeException - will restart stream")
                        // Example: the first two behind-window or bad-response errors raise the
                        // count to 1 and then 2, each restarting the stream. The third finds 2,
                        // which is not below the maximum, and is reported. Reaching PLAYING in
                        // between clears the count.
                        behindWindowRetries++
                        restartStream()
                    } else {
                        behindWindowRetries = 0
                        handleError(context, ErrorCode.PLAYBACK_ERROR, tempException.message)
                    }
                }
            } else {
                handleError(context, ErrorCode.CONNECTION_ERROR, null)
            }
        }
    }

    /**
     * For IP sources it first refreshes the pause and seek flags, and it reports a connection
     * error when a network stream goes idle offline. It then dispatches the mapped playback state
     * and a COMPLETE event when playback ended, and finally applies any pending seek once READY.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        debug("onPlayerStateChanged ($playWhenReady, $playbackState)")

        if (source.sourceType == SourceType.IP) {
            val canPauseAndSeek: Boolean = isCurrentWindowDynamic() && isCurrentWindowSeekable()
            source.setCanPause(canPauseAndSeek)
            source.setCanSeek(canPauseAndSeek)
        }

        if (playbackState == Player.STATE_IDLE) {
            getContext()?.let {
                if (bearer is PlaybackBearer && !it.isConnected()) {
                    handleError(it, ErrorCode.CONNECTION_ERROR, null)
                }
            }
        }

        dispatchPlaybackEvent(
            toPlaybackState(playWhenReady, playbackState),
            null
        )

        // COMPLETE is sent only when the player ended while meant to play, after the STOPPED
        // playback event for the same change.
        if (isEndedState(playWhenReady, playbackState)) dispatchPlayerEvent(PlayerEvent.COMPLETE, PlaybackState.UNKNOWN, null)

        // Waiting for READY means the media is prepared before the seek. Resetting the value to -1
        // makes the start position apply once per init.
        if (playbackState == Player.STATE_READY) {
            if (pendingSeekMs > 0) {
                seekTo(pendingSeekMs)
                pendingSeekMs = -1
            }
        }

    }

    /**
     * Clears the pending seek, releases the old player and builds a new one, in that order, so a
     * stale seek cannot carry over to the new media.
     */
    private fun resetPlayer() {
        pendingSeekMs = -1
        cleanUpPlayer()
        initPlayer()
    }

    /**
     * Convert the play-when-ready flag and playback state into an AIMPlayerEvent PlaybackState instance
     * @param playWhenReady Should the player be playing
     * @param playbackState Current playback
     * @return PlaybackState instance representing the current state of the player
     */
    private fun toPlaybackState(playWhenReady: Boolean, playbackState: Int): PlaybackState {
        // playWhenReady false maps to PAUSED even when the player is idle or ended. With
        // playWhenReady true, READY maps to PLAYING, BUFFERING to BUFFERING, and ENDED and IDLE to
        // STOPPED. Reaching PLAYING also clears behindWindowRetries.
        return if (playWhenReady && playbackState == Player.STATE_READY) {
            debug("PLAYING")
            behindWindowRetries = 0
            PlaybackState.PLAYING
        } else if (playWhenReady) {
            when (playbackState) {
                Player.STATE_BUFFERING -> {
                    debug("BUFFERING")
                    PlaybackState.BUFFERING
                }
                Player.STATE_ENDED -> {
                    debug("ENDED")
                    PlaybackState.STOPPED
                }
                Player.STATE_IDLE -> {
                    debug("IDLE")
                    PlaybackState.STOPPED
                }
                else -> {
                    debug("UNKNOWN")
                    PlaybackState.UNKNOWN
                }
            }
        } else {
            debug("PAUSED")
            PlaybackState.PAUSED
        }
    }

    /**
     * Reloads the stored bearer with the matching init overload, forcing playWhenReady to true and
     * passing pendingSeekMs. That value is -1 unless the start seek was still waiting, so a reload
     * otherwise starts from the default position. A network reload is attempted only when
     * connected.
     */
    private fun restartStream() {
        debug("restart")
        // re-setup stream, this may initialise buffering etc again
        when(val bearer = this.bearer){
            is PlaybackBearer -> {
                getContext()?.let {
                    if (!it.isConnected()) {
                        notifyConnectionError(it)
                    } else {
                        // pendingSeekMs is read here before init's resetPlayer clears it, so a
                        // waiting start position of 30000 is passed in and stored again.
                        init(bearer, source = source, mediaService, pendingSeekMs, true)
                    }
                }
            }
            is MediaBearer -> {
                init(getContext(), bearer, source = source, mediaService, pendingSeekMs, true)
            }
        }

    }

    /**
     * Sends an ID3 comment frame's id, text, description and language as plain-text metadata.
     */
    private fun sendCommentFrameMetadata(metaData: CommentFrame) {
        debug("onHlsMetaData: $metaData")
        val data = Bundle().apply {
            putString("metadata_comment_frame_id", metaData.id)
            putString("metadata_text", metaData.text)
            putString("metadata_description", metaData.description)
            putString("metadata_language", metaData.language)
            putInt("metatdata_type", MetaDataType.PLAIN_TEXT.ordinal)
        }
        dispatchPlayerEvent(PlayerEvent.METADATA, PlaybackState.UNKNOWN, data)
    }

    /**
     * Every error event carries the message, the optional detailed message and the numeric
     * ErrorCode value, with UNKNOWN as its playback state.
     */
    private fun sendErrorEvent(message: String, code: ErrorCode, detailedErrorMessage: String?) {
        error("Exception: $message")
        val data = Bundle().apply {
            putString("error_message", message)
            putString("error_detailed_message", detailedErrorMessage)
            putInt("error_code", code.value)
        }
        dispatchPlayerEvent(PlayerEvent.ERROR, PlaybackState.UNKNOWN, data)
    }

    /**
     * rawMetadata is decoded with Kotlin's default UTF-8 charset, and title and url are passed on
     * as they are, possibly null.
     */
    private fun sendIcyMetadata(metaData: IcyInfo) {
        debug(String.format("onIcyMetaData: %s", metaData.toString()))
        val data = Bundle().apply {
            putString("metadata", String(metaData.rawMetadata))
            putString("metadata_title", metaData.title)
            putString("metadata_url", metaData.url)
            putInt("metatdata_type", MetaDataType.PLAIN_TEXT.ordinal)
        }
        dispatchPlayerEvent(PlayerEvent.METADATA, PlaybackState.UNKNOWN, data)
    }

    /**
     * Sends an ID3 text frame's description and value as plain-text metadata.
     */
    private fun sendTextMetadata(metaData: TextInformationFrame) {
        debug("onHlsMetaData: $metaData")
        val data = Bundle().apply {
            putString("metadata_description", metaData.description)
            putString("metadata_value", metaData.value)
            putInt("metatdata_type", MetaDataType.PLAIN_TEXT.ordinal)
        }
        dispatchPlayerEvent(PlayerEvent.METADATA, PlaybackState.UNKNOWN, data)
    }

}
