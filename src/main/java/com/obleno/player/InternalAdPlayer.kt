/*
 * Adapts an ExoPlayer instance to the AdPlayer interface: each creative URL becomes an Asset in
 * playlist and a MediaSource at the same slot of one ConcatenatingMediaSource. ExoPlayer's player
 * and analytics callbacks are turned into AdPlayer.Listener events, with window indices mapped to
 * playlist positions by adding windowOffset. playingIndex, seekPending and trackEndSeekPending are
 * shared state that the seek methods set and the state and discontinuity callbacks consume. When
 * cacheAssetsHint is on, non-rawresource URLs are handed to PreCacheManager on enqueue, and
 * progressive HTTP sources read through its cache data source.
 */
package com.obleno.player

import com.google.android.exoplayer2.analytics.AnalyticsListener
import android.net.Uri
import android.view.Surface
import androidx.annotation.VisibleForTesting
import com.obleno.common.AdPlayer
import com.obleno.common.Utils
import com.obleno.common.macro.PlayerCapabilities
import com.obleno.common.macro.PlayerState
import com.obleno.common.video.AdVideoState
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.metadata.icy.IcyInfo
import com.google.android.exoplayer2.metadata.id3.CommentFrame
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList
import com.google.android.exoplayer2.metadata.Metadata
import player2.SdkHost
import media.precache.PreCacheManager
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.exoplayer2.metadata.id3.ApicFrame
import com.google.android.exoplayer2.metadata.id3.GeobFrame
import com.google.android.exoplayer2.metadata.id3.MlltFrame
import com.google.android.exoplayer2.metadata.id3.PrivFrame
import playerconfig.InternalAdPlayerConfig

/**
 * Serves as its own ExoPlayer listener, analytics listener and pre-cache download listener, so
 * every event for the wrapped player arrives on this one object.
 */
class InternalAdPlayer: AdPlayer, Player.Listener, AnalyticsListener, PreCacheManager.DownloadListener {

    /**
     * Per-asset load progress: onLoadStarted sets LOADING, notifyLoadingFinished sets COMPLETED,
     * onLoadError sets FAILED and onLoadCanceled sets CANCELED.
     */
    @VisibleForTesting
    enum class AssetState {
        INITIALIZED,
        LOADING,
        COMPLETED,
        FAILED,
        CANCELED
    }

    /**
     * Makes each asset send onLoading at most once and onLoadingFinished at most once and only
     * after onLoading: NONE moves to LOADING in onLoadStarted, and LOADING moves to
     * LOADING_FINISHED in notifyLoadingFinished, so repeated load callbacks for the same asset
     * stay silent.
     */
    @VisibleForTesting
    enum class LastLoadingCallbackSent {
        NONE,
        LOADING,
        LOADING_FINISHED
    }

    /**
     * One playlist entry per URL given to enqueue or load; its fields are mutable so the load
     * callbacks can update the entry in place.
     */
    @VisibleForTesting
    data class Asset(var urlString: String, var assetState: AssetState = AssetState.INITIALIZED,
                     var lastLoadingCallbackSent: LastLoadingCallbackSent = LastLoadingCallbackSent.NONE)

    override val name = "InternalAdPlayer"
    override val version = "1.1.0"
    override val playerCapabilities = listOf(PlayerCapabilities.SKIP, PlayerCapabilities.MUTE, PlayerCapabilities.FULLSCREEN)
    /**
     * Overwritten from the config in the constructor; decides whether enqueue, dequeue, play and
     * track switches talk to PreCacheManager and whether progressive HTTP sources read through the
     * cache.
     */
    override var cacheAssetsHint = true
    /**
     * When true, enqueue works and load does nothing; when false, only load works. It also decides
     * whether loading callbacks carry a position or null and whether windowOffset grows on a load
     * error.
     */
    override var enqueueEnabledHint = true
    override val isBufferingWhilePaused = true

    /**
     * In Kotlin this body runs after all property initializers and the init block, so the player
     * is already built and listening when the config value replaces the default cacheAssetsHint.
     */
    constructor(config: InternalAdPlayerConfig) {
        cacheAssetsHint = config.cacheAdMedia
    }

    /**
     * Seconds; null until the first STATE_READY, refreshed on each track switch and cleared by
     * reset.
     */
    override var duration: Double? = null
        private set
    /**
     * Driven by onPlayerStateChanged, the error callbacks and seekToTrackEnd; status() returns it
     * and it gates which listener events fire.
     */
    private var playerStatus = AdPlayer.Status.INITIALIZED
    private var videoState: AdVideoState? = null

    /**
     * Weak references, so this player does not keep listeners alive; dispatch skips cleared
     * entries, and addListener/removeListener prune them.
     */
    @VisibleForTesting
    internal var listenerList = ConcurrentLinkedQueue<java.lang.ref.WeakReference<AdPlayer.Listener>>()
    /**
     * Built once per instance from the SdkHost context; reset and load reuse it, and only release
     * frees it.
     */
    private val player = SimpleExoPlayer.Builder(SdkHost.getContext()).build()
    /**
     * Handed to the player when it receives its first source; later additions and removals edit
     * this same concatenation, so ExoPlayer's window index is a position in it.
     */
    private val mediaSources = ConcatenatingMediaSource()
    @VisibleForTesting
    internal val playlist = CopyOnWriteArrayList<Asset>()
    /**
     * Playlist index of the asset now playing; INDEX_UNSET (negative) until a source is prepared,
     * and shifted by enqueue, dequeue and track switches.
     */
    private var playingIndex = C.INDEX_UNSET
    /**
     * Set by prepare and by seeks so that the BUFFERING/READY pair they cause sends neither
     * onBuffering nor onBufferingFinished; the READY branch clears it.
     */
    private var seekPending = false
    /**
     * Set by seekToTrackEnd so that the seek discontinuity which follows counts as a track switch
     * rather than a plain seek.
     */
    private var trackEndSeekPending = false
    // Count of media sources dropped after load errors; shifts window indices into the playlist
    private var windowOffset = 0

    init {
        player.addListener(this)
        player.addAnalyticsListener(this)
    }

    /**
     * The ConcurrentLinkedQueue iterator is weakly consistent, so removing entries while walking
     * it does not throw.
     */
    private fun removeDeadListeners() {
        listenerList.iterator().let {
            while (it.hasNext()) {
                val listener = it.next()
                if (listener.get() == null) {
                    listenerList.remove(listener)
                }
            }
        }
    }

    /**
     * Equality check against live referents: adding a listener that is already registered is a
     * no-op, so it never receives an event twice.
     */
    override fun addListener(listener: AdPlayer.Listener) {
        removeDeadListeners()
        val it = listenerList.iterator()
        while (it.hasNext()) {
            if (it.next().get() == listener) {
                return
            }
        }
        listenerList.add(WeakReference(listener))
    }

    /**
     * Only detaches this object's callbacks; the player stays alive until release.
     */
    fun cleanup() {
        player.removeAnalyticsListener(this)
        player.removeListener(this)
    }

    /** Detaches the callbacks and releases the underlying player. */
    override fun release() {
        cleanup()
        player.release()
    }

    override fun clearVideoSurface(surface: Surface) {
        player.clearVideoSurface(surface)
    }

    /**
     * Indices outside the playlist are ignored. The source slot is the playlist index minus
     * windowOffset: with windowOffset 1, dequeue(3) removes source 2. A negative slot means that
     * asset's source was already dropped after a load error, so only the offset shrinks.
     */
    override fun dequeue(index: Int) {
        if (index >= 0 && index < playlist.size) {
            val sourceIndex = index - windowOffset
            // Raw resources are never handed to the pre-cache, so only other URLs are removed from
            // it.
            if (cacheAssetsHint) {
                val urlString = playlist[index].urlString
                if (!urlString.startsWith("rawresource://", true)) {
                    PreCacheManager.removeAssetFromCache(urlString)
                }
            }

            playlist.removeAt(index)
            if (sourceIndex in 0 until mediaSources.size) {
                mediaSources.removeMediaSource(sourceIndex)
            } else if (sourceIndex < 0) {
                windowOffset--
            }
            // The removed index must be checked before removal, because mediaSources and playlist
            // are kept in step by index, shifted by windowOffset.
            if (playingIndex >= index) {
                playingIndex--
            }
        }
    }

    /**
     * The pre-cache request happens before the index check, so a URL is cached even when
     * enqueueing is disabled or the index is out of range. Index may equal the playlist size to
     * append.
     */
    override fun enqueue(creativeUrlString: String, index: Int) {
        if (cacheAssetsHint && !creativeUrlString.startsWith("rawresource://", true)) {
            PreCacheManager.addAssetToCache(creativeUrlString, this)
        }

        if (enqueueEnabledHint && index in 0..playlist.size) {
            playlist.add(index, Asset(creativeUrlString, AssetState.INITIALIZED))

            val mediaSource = createMediaSource(creativeUrlString)
            mediaSources.addMediaSource(index, mediaSource)
            // Keeps playingIndex on the same asset: playing 2, enqueue at 1 gives 3; enqueue at 3
            // leaves it at 2.
            if (playingIndex >= index) {
                playingIndex++
            }

            // The first source starts the pipeline: the player gets the concatenation, is
            // prepared, and seekPending hides the buffering events of this first prepare. Later
            // sources join the concatenation already attached.
            if (mediaSources.size == 1) {
                playingIndex = 0
                seekPending = true
                player.setMediaSource(mediaSources)
                player.prepare()
            }
        }
    }

    /**
     * ExoPlayer reports milliseconds; 2500 ms becomes 2.5 seconds.
     */
    override fun getCurrentTime(): Double = player.currentPosition.toDouble()/1000.0

    /**
     * FULLSCREEN only for that video state, MUTED only at a volume of exactly 0.0, and always
     * exactly one of FOREGROUND or BACKGROUND.
     */
    override fun getPlayerState(): List<PlayerState> {
        val currentStates = mutableListOf<PlayerState>()

        if (videoState == AdVideoState.FULLSCREEN) {
            currentStates.add(PlayerState.FULLSCREEN)
        }
        if (getVolume() == 0.0f) {
            currentStates.add(PlayerState.MUTED)
        }
        if (SdkHost.isInForeground()) {
            currentStates.add(PlayerState.FOREGROUND)
        }
        else {
            currentStates.add(PlayerState.BACKGROUND)
        }

        return currentStates
    }

    override fun getVolume(): Float = player.volume

    /**
     * Replaces the whole queue with one asset, only when enqueueing is disabled. reset clears
     * playWhenReady, so the old value is saved and restored, so a playing player starts the new
     * creative at once.
     */
    override fun load(creativeUrlString: String) {
        if (!enqueueEnabledHint) {
            val playWhenReady = player.playWhenReady
            reset()
            player.playWhenReady = playWhenReady

            playlist.add(Asset(creativeUrlString, AssetState.INITIALIZED))

            val mediaSource = createMediaSource(creativeUrlString)
            mediaSources.addMediaSource(mediaSource)
            playingIndex = 0
            seekPending = true
            player.setMediaSource(mediaSources)
            player.prepare()
        }
    }

    override fun onDownloadCompleted(assetUri: String) {
        // Not interested in this event
    }

    /**
     * Any pre-cache failure marks the whole player FAILED and reports the error text, or a message
     * naming the URI when the error has none.
     */
    override fun onDownloadFailed(assetUri: String, error: Error) {
        playerStatus = AdPlayer.Status.FAILED
        val it: Iterator<WeakReference<AdPlayer.Listener>> = this.listenerList.iterator()
        while (it.hasNext()) {
            val listener: AdPlayer.Listener? = it.next().get()
            listener?.onError(error.localizedMessage ?: "Download Failed for $assetUri")
        }
    }

    override fun onDownloadStarted(assetUri: String) {
        // Not interested in this event
    }

    /**
     * Window index plus windowOffset gives the playlist position; windows outside the playlist are
     * ignored.
     */
    override fun onLoadCanceled(eventTime: AnalyticsListener.EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
        if (eventTime.windowIndex >= 0 && eventTime.windowIndex + windowOffset < playlist.size) {
            playlist[eventTime.windowIndex + windowOffset].assetState = AssetState.CANCELED
        }
    }

    /**
     * Bounds checking happens in notifyLoadingFinished.
     */
    override fun onLoadCompleted(eventTime: AnalyticsListener.EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
        notifyLoadingFinished(eventTime.windowIndex + windowOffset)
    }

    /**
     * Marks the asset FAILED and reports the error. If the source at that window still has the
     * failed load's URI as its mediaId, it is dropped from the concatenation and later windows
     * move down by one; in enqueue mode windowOffset grows to match. Example: playlist A,B,C, B
     * fails at window 1, offset becomes 1, so C at window 1 maps to 1+1=2. A load whose URI
     * differs from the mediaId keeps its source.
     */
    override fun onLoadError(
        eventTime: AnalyticsListener.EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        error: IOException,
        wasCanceled: Boolean
    ) {
        if (eventTime.windowIndex >= 0 && eventTime.windowIndex + windowOffset < playlist.size) {
            playlist[eventTime.windowIndex + windowOffset].assetState = AssetState.FAILED
            if (eventTime.windowIndex in 0 until mediaSources.size) {
                val mediaSource = mediaSources.getMediaSource(eventTime.windowIndex)
                if (mediaSource.mediaItem.mediaId == loadEventInfo.uri.toString()) {
                    mediaSources.removeMediaSource(eventTime.windowIndex)
                    if (enqueueEnabledHint) {
                        windowOffset++
                    }
                }
            }
            val errorMessage = "ExoPlayer failed to load media: ${loadEventInfo.uri} with ${error.message}"
            listenerList.iterator().let {
                while (it.hasNext()) {
                    val listener = it.next().get()
                    listener?.onError(errorMessage)
                }
            }
        }
    }

    /**
     * Marks the asset LOADING on every start but sends onLoading only on the first; the position
     * is the playlist index in enqueue mode and null in single-load mode.
     */
    override fun onLoadStarted(eventTime: AnalyticsListener.EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
        if (eventTime.windowIndex >= 0 && eventTime.windowIndex + windowOffset < playlist.size) {
            // playlist is indexed with windowIndex + windowOffset, as the bounds check above, so
            // both stay in step with how windowOffset is counted.
            val asset = playlist[eventTime.windowIndex + windowOffset]
            asset.assetState = AssetState.LOADING
            if (asset.lastLoadingCallbackSent == LastLoadingCallbackSent.NONE) {
                asset.lastLoadingCallbackSent = LastLoadingCallbackSent.LOADING
                val position = if (enqueueEnabledHint) {
                    eventTime.windowIndex + windowOffset
                }
                else {
                    null
                }
                listenerList.iterator().let {
                    while (it.hasNext()) {
                        val listener = it.next().get()
                        listener?.onLoading(position)
                    }
                }
            }
        }
    }

    /**
     * Flattens all supported frames of one Metadata into one list of key/value items; keys can
     * repeat, as when a TextInformationFrame and an ApicFrame both carry a description. Listeners
     * are called even if no entry produced an item.
     */
    override fun onMetadata(metadata: Metadata) {
        val keyValueMetadata = mutableListOf<AdPlayer.MetadataItem>()

        for (i in 0 until metadata.length()) {
            when (val entry = metadata[i]) {
                is IcyInfo -> {
                    // IcyInfo title and url are nullable, so each is added only when present.
                    entry.title?.let {
                        val keyValueMetadataItem = AdPlayer.MetadataItem("title", it)
                        keyValueMetadata.add(keyValueMetadataItem)
                    }
                    entry.url?.let {
                        val keyValueMetadataItem = AdPlayer.MetadataItem("url", it)
                        keyValueMetadata.add(keyValueMetadataItem)
                    }
                }
                is TextInformationFrame -> {
                    val value = entry.value
                    if (value.isNotEmpty()) {
                        val keyValueMetadataItem = AdPlayer.MetadataItem("value", value)
                        keyValueMetadata.add(keyValueMetadataItem)
                    }
                    val description = entry.description
                    if (description != null && description.isNotEmpty()) {
                        val keyValueMetadataItem = AdPlayer.MetadataItem("description", description)
                        keyValueMetadata.add(keyValueMetadataItem)
                    }
                }
                is PrivFrame -> {
                    // Not reported to listeners
                }
                is MlltFrame -> {
                    // Not reported to listeners
                }
                is GeobFrame -> {
                    // Not reported to listeners
                }
                is ApicFrame -> {
                    // Description is nullable here; empty values are skipped as well.
                    val description = entry.description
                    if (description != null && description.isNotEmpty()) {
                        val keyValueMetadataItem = AdPlayer.MetadataItem("description", description)
                        keyValueMetadata.add(keyValueMetadataItem)
                    }
                    val mimeType = entry.mimeType
                    if (mimeType.isNotEmpty()) {
                        // The MIME type is reported under its own key, "mimeType".
                        val keyValueMetadataItem = AdPlayer.MetadataItem("mimeType", mimeType)
                        keyValueMetadata.add(keyValueMetadataItem)
                    }
                }
                is CommentFrame -> {
                    val text = entry.text
                    if (text.isNotEmpty()) {
                        val keyValueMetadataItem = AdPlayer.MetadataItem("text", text)
                        keyValueMetadata.add(keyValueMetadataItem)
                    }
                }
            }
        }

        listenerList.iterator().let {
            while (it.hasNext()) {
                val listener = it.next().get()
                listener?.onMetadata(keyValueMetadata)
            }
        }
    }

    /**
     * Any playback error marks the player FAILED; listeners get the full stack trace as text
     * rather than just the message.
     */
    override fun onPlayerError(error: PlaybackException) {
        super<Player.Listener>.onPlayerError(error)

        playerStatus = AdPlayer.Status.FAILED
        val errorMessage = "Something went wrong with obleno ad player: ${Utils.printStackTraceInString(error)}"
        listenerList.iterator().let {
            while (it.hasNext()) {
                val listener = it.next().get()
                listener?.onError(errorMessage)
            }
        }
    }

    /**
     * Maps ExoPlayer's playback state plus playWhenReady onto AdPlayer.Status and listener events.
     * Example first start: INITIALIZED, then BUFFERING (silent because seekPending), then READY
     * clears seekPending, then PLAYING sends onPlay.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            // Idle resets the status without notifying anyone.
            Player.STATE_IDLE -> {
                playerStatus = AdPlayer.Status.INITIALIZED
            }
            Player.STATE_BUFFERING -> {
                // Buffering before any asset is prepared is ignored. The status still becomes
                // BUFFERING while seekPending is set, so the READY branch can consume the flag.
                if (playingIndex >= 0) {
                    playerStatus = AdPlayer.Status.BUFFERING
                    if (!seekPending) {
                        listenerList.iterator().let {
                            while (it.hasNext()) {
                                val listener = it.next().get()
                                listener?.onBuffering()
                            }
                        }
                    }
                }
            }
            Player.STATE_READY -> {
                // Captured only once here; later tracks get their duration in
                // onPositionDiscontinuity.
                if (duration == null) {
                    duration = player.duration.toDouble() / 1000.0
                }
                // Only a BUFFERING to READY transition consumes seekPending or sends
                // onBufferingFinished.
                if (playerStatus == AdPlayer.Status.BUFFERING) {
                    playerStatus = AdPlayer.Status.BUFFERING_FINISHED
                    if (seekPending) {
                        seekPending = false
                    }
                    else {
                        listenerList.iterator().let {
                            while (it.hasNext()) {
                                val listener = it.next().get()
                                listener?.onBufferingFinished()
                            }
                        }
                    }
                }
                // From PAUSED this sends onResume; from any other non-playing status it marks the
                // current asset's loading finished, in case onLoadCompleted has not already done
                // so, and sends onPlay.
                if (playWhenReady) {
                    if (playerStatus != AdPlayer.Status.PLAYING) {
                        val previousPlayerState = playerStatus
                        playerStatus = AdPlayer.Status.PLAYING
                        if (previousPlayerState == AdPlayer.Status.PAUSED) {
                            listenerList.iterator().let {
                                while (it.hasNext()) {
                                    val listener = it.next().get()
                                    listener?.onResume()
                                }
                            }
                        }
                        else {
                            notifyLoadingFinished(playingIndex)
                            listenerList.iterator().let {
                                while (it.hasNext()) {
                                    val listener = it.next().get()
                                    listener?.onPlay()
                                }
                            }
                        }
                    }
                }
                else if (playerStatus == AdPlayer.Status.PLAYING) {
                    playerStatus = AdPlayer.Status.PAUSED
                    listenerList.iterator().let {
                        while (it.hasNext()) {
                            val listener = it.next().get()
                            listener?.onPause()
                        }
                    }
                }
            }
            // Ending while playWhenReady is set clears it; ExoPlayer then calls back again in
            // STATE_ENDED with playWhenReady false, and that second call reports onEnded. The
            // FINISHED check keeps onEnded to once.
            Player.STATE_ENDED -> {
                if (playWhenReady) {
                    player.playWhenReady = false
                }
                else {
                    if (playerStatus != AdPlayer.Status.FINISHED) {
                        playerStatus = AdPlayer.Status.FINISHED
                        listenerList.iterator().let {
                            while (it.hasNext()) {
                                val listener = it.next().get()
                                listener?.onEnded()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Forwards the raw volume; the MUTED flag in getPlayerState is derived separately from the
     * same value.
     */
    override fun onVolumeChanged(volume: Float) {
        super<Player.Listener>.onVolumeChanged(volume)

        listenerList.iterator().let {
            while (it.hasNext()) {
                val listener = it.next().get()
                listener?.onVolumeChanged(volume)
            }
        }
    }

    /**
     * Passes this player so a listener shared by several players can tell which one changed size.
     */
    override fun onVideoSizeChanged(videoSize: VideoSize) {
        listenerList.iterator().let {
            while (it.hasNext()) {
                val listener = it.next().get()
                listener?.onVideoSizeChanged(this, videoSize.width, videoSize.height)
            }
        }
    }

    /**
     * Only automatic transitions and the seek started by seekToTrackEnd count as track switches;
     * plain seeks do not. onSeekToTrackEnd gets the old index before the increment, while
     * onTrackChanged gets the new one after it, and duration is re-read for the new item.
     */
    override fun onPositionDiscontinuity(reason: Int) {
        val didTrackSwitch = when (reason) {
            Player.DISCONTINUITY_REASON_SEEK -> if (!trackEndSeekPending) {
                false
            } else {
                trackEndSeekPending = false
                listenerList.iterator().let {
                    while (it.hasNext()) {
                        val listener = it.next().get()
                        listener?.onSeekToTrackEnd(playingIndex)
                    }
                }
                playingIndex++
                duration = player.duration.toDouble() / 1000.0
                true
            }
            Player.DISCONTINUITY_REASON_AUTO_TRANSITION -> {
                playingIndex++
                duration = player.duration.toDouble() / 1000.0
                listenerList.iterator().let {
                    while (it.hasNext()) {
                        val listener = it.next().get()
                        listener?.onTrackChanged(playingIndex)
                    }
                }
                true
            }
            else -> {
                false
            }
        }

        // After a switch from asset 0 to 1, the pre-cache download for the URL stored as mediaId
        // of source 0 is cancelled, since that creative has been reached.
        if (cacheAssetsHint && didTrackSwitch) {
            if (playingIndex - 1 in 0 until mediaSources.size) {
                val mediaSource = mediaSources.getMediaSource(playingIndex - 1)
                val urlString = mediaSource.mediaItem.mediaId
                PreCacheManager.cancelDownload(urlString)
            }
        }
    }

    /**
     * Status and onPause follow from the state callback, not from here.
     */
    override fun pause() {
        player.playWhenReady = false
    }

    /**
     * Pending pre-cache downloads are all cancelled before playback starts; onPlay or onResume
     * come later from the state callback.
     */
    override fun play() {
        if (cacheAssetsHint) {
            PreCacheManager.cancelAllDownloads()
        }
        player.playWhenReady = true
    }

    /**
     * Removes only the first reference whose referent equals the listener, after pruning cleared
     * ones.
     */
    override fun removeListener(listener: AdPlayer.Listener) {
        removeDeadListeners()
        val it = listenerList.iterator()
        while (it.hasNext()) {
            val reference = it.next()
            if (reference.get() == listener) {
                listenerList.remove(reference)
                return
            }
        }
    }

    /**
     * Returns the player to its freshly built state without releasing it or dropping listeners;
     * the next enqueue or load sees an empty concatenation and prepares the player again.
     */
    override fun reset() {
        player.stop()
        player.clearMediaItems()
        player.playWhenReady = false

        playerStatus = AdPlayer.Status.INITIALIZED
        duration = null
        mediaSources.clear()
        playlist.clear()
        playingIndex = C.INDEX_UNSET
        seekPending = false
        windowOffset = 0
    }

    /**
     * Seeks within the current item; 12.5 seconds becomes 12500 ms. seekPending is set first so
     * the seek's buffering is silent, and cleared again if the seek throws.
     */
    override fun seekTo(position: Double) {
        try {
            seekPending = true
            val currentIndex = player.currentMediaItemIndex
            player.seekTo(currentIndex, (position * 1000.0).toLong())
        } catch (e: Exception) {
            seekPending = false
        }
    }

    /**
     * Jumps to the start of the next window; the discontinuity callback then reports
     * onSeekToTrackEnd and advances playingIndex. If ExoPlayer rejects the seek, such as when
     * there is no next window, the flags are cleared, the player becomes FINISHED and
     * onSeekToTrackEnd is sent with the current index, unless it was already FINISHED.
     */
    override fun seekToTrackEnd() {
        try {
            seekPending = true
            trackEndSeekPending = true
            player.seekTo(playingIndex + 1, 0)
        } catch (e: Exception) {
            seekPending = false
            trackEndSeekPending = false
            if (playerStatus != AdPlayer.Status.FINISHED) {
                playerStatus = AdPlayer.Status.FINISHED
                listenerList.iterator().let {
                    while (it.hasNext()) {
                        val listener = it.next().get()
                        listener?.onSeekToTrackEnd(playingIndex)
                    }
                }
            }
        }
    }

    /**
     * Read only by getPlayerState to report FULLSCREEN.
     */
    override fun setVideoState(videoState: AdVideoState?) {
        this.videoState = videoState
    }

    override fun setVideoSurface(surface: Surface) {
        player.setVideoSurface(surface)
    }

    override fun setVolume(value: Float) {
        player.volume = value
    }

    override fun status(): AdPlayer.Status = playerStatus

    override fun toString(): String = "InternalAdPlayer (name = $name, version = $version)"

    private fun createMediaSource(urlString: String): MediaSource {
        val uri = Uri.parse(urlString)
        // Content type is inferred without the query, so a URL ending in .m3u8 followed by query
        // parameters is still seen as HLS.
        val uriBuilder = Uri.parse(urlString).buildUpon().clearQuery()
        val mediaItem = MediaItem.Builder().setMediaId(urlString).setUri(uri).build()

        return if (urlString.startsWith("rawresource://", true)) {
            val dataSourceFactory = DataSource.Factory { RawResourceDataSource(SdkHost.getContext()) }
            // Constant-bitrate seeking lets progressive files without a seek index still be seeked
            // by estimating byte offsets.
            val extractorsFactory = DefaultExtractorsFactory().setConstantBitrateSeekingEnabled(true)
            ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).createMediaSource(mediaItem)
        }
        else if (urlString.startsWith("file:///", true)) {
            val dataSourceFactory = DataSource.Factory { FileDataSource() }
            val extractorsFactory = DefaultExtractorsFactory().setConstantBitrateSeekingEnabled(true)
            ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).createMediaSource(mediaItem)
        }
        else {
            val dataSourceFactory = DefaultHttpDataSource.Factory().setUserAgent(Utils.getDefaultUserAgent())

            when (Util.inferContentType(uriBuilder.build())) {
                C.TYPE_SS -> {
                    SsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
                }
                C.TYPE_HLS -> {
                    HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
                }
                C.TYPE_DASH -> {
                    DashMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
                }
                else -> {
                    val extractorsFactory = DefaultExtractorsFactory().setConstantBitrateSeekingEnabled(true)
                    // Only progressive HTTP media reads through the pre-cache; streaming formats
                    // always go straight to the network.
                    if (cacheAssetsHint) {
                        ProgressiveMediaSource.Factory(PreCacheManager.getCacheDataSourceFactory(dataSourceFactory), extractorsFactory)
                                .createMediaSource(mediaItem)
                    } else {
                        ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
                                .createMediaSource(mediaItem)
                    }
                }
            }
        }
    }

    /**
     * Shared by onLoadCompleted (window index plus windowOffset) and the start of playback
     * (playingIndex). Out-of-range positions are ignored; the asset is marked COMPLETED
     * regardless, but onLoadingFinished is sent only if onLoading went out before and not yet
     * finished, so at most once per asset.
     */
    private fun notifyLoadingFinished(position: Int) {
        if (position in 0 until playlist.size) {
            val asset = playlist[position]
            asset.assetState = AssetState.COMPLETED
            if (asset.lastLoadingCallbackSent == LastLoadingCallbackSent.LOADING) {
                asset.lastLoadingCallbackSent = LastLoadingCallbackSent.LOADING_FINISHED
                val resultPosition = if (enqueueEnabledHint) {
                    position
                } else {
                    null
                }
                listenerList.iterator().let {
                    while (it.hasNext()) {
                        val listener = it.next().get()
                        listener?.onLoadingFinished(resultPosition)
                    }
                }
            }
        }
    }
}
