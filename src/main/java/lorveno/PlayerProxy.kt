/*
 * Presents either an AdPlayer or a PlayerStatus behind one API. The public constructor chosen
 * decides which one is set, and the other stays null. Read-only properties ask whichever source
 * exists and fall back to defaults. Commands such as play, seekTo and enqueue go only to adPlayer,
 * so they do nothing in PlayerStatus mode. In PlayerStatus mode, the init block collects
 * playerEvents, records the last event, updates the playing flag and passes each event to every
 * ProxyListener. In AdPlayer mode, the ProxyListener wrappers are registered directly with the ad
 * player. release either stops that collection or releases the ad player.
 */
package lorveno

import android.view.Surface
import com.ad.core.adBaseManager.AdEvent
import com.obleno.common.AdPlayer
import com.obleno.common.Utils
import com.obleno.common.macro.PlayerCapabilities
import com.obleno.common.macro.PlayerState
import com.obleno.common.video.AdVideoState
import com.obleno.core.a.PlayerEventSource
import androidx.annotation.VisibleForTesting
import proxy.ProxyListener
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import player2.PlayerStatus

/**
 * Private so that callers go through the two public constructors, each of which passes exactly one
 * non-null source.
 */
class PlayerProxy private constructor(
    internal val adPlayer: AdPlayer?,
    internal val mediaPlayerState: PlayerStatus?,
    coroutineDispatcher: CoroutineDispatcher
) {
    /**
     * Written by the collector on the dispatcher's thread and read by errorEventType to tell a
     * playback failure from a lifecycle error.
     */
    @VisibleForTesting
    internal var lastState: PlayerStatus.PlayerEvent? = null

    @VisibleForTesting
    internal var job: Job? = null

    /**
     * Copy-on-write lets processPlayerEvents iterate while listeners are added or removed from
     * other threads, without a ConcurrentModificationException.
     */
    @VisibleForTesting
    internal val proxyListeners = CopyOnWriteArrayList<ProxyListener>()

    /**
     * Used only in PlayerStatus mode. Playing and Resumed set it, Paused clears it, and any other
     * event leaves it unchanged.
     */
    private val playingFlag = AtomicBoolean(false)

    init {
        if (mediaPlayerState != null) {
            // Follow the events of the media player state
            job = CoroutineScope(coroutineDispatcher).launch {
                mediaPlayerState.playerEvents.collect { event ->
                    lastState = event
                    processPlayerEvents(event)
                }
            }
        }
    }

    constructor(
        mediaPlayerState: PlayerStatus,
        coroutineDispatcher: CoroutineDispatcher = try {
            Dispatchers.Main.immediate
        } catch (e: Exception) {
            Dispatchers.Main
        }
    ) : this(null, mediaPlayerState, coroutineDispatcher)

    constructor(
        adPlayer: AdPlayer,
        coroutineDispatcher: CoroutineDispatcher = try {
            Dispatchers.Main.immediate
        } catch (e: Exception) {
            Dispatchers.Main
        }
    ) : this(adPlayer, null, coroutineDispatcher)

    /**
     * cache assets hint
     */
    val cacheAssetsHint: Boolean
        get() = adPlayer?.cacheAssetsHint ?: false

    /**
     * client user agent
     */
    val clientUA: String
        get() {
            val packageName = AdSdk.applicationContext?.packageName ?: "unknown"
            val appVersion =
                AdSdk.applicationContext?.let { Utils.getPackageVersionName(it) } ?: "unknown"

            // Example: with no adPlayer, package "com.example.app" and version "1.2", the result
            // is "mediaPlayerStatePlayer/1.2 com.example.app/1.2".
            val playerName = adPlayer?.name ?: "mediaPlayerStatePlayer"
            val playerVersion = adPlayer?.version ?: appVersion
            //user agent
            return "$playerName/$playerVersion $packageName/$appVersion"
        }

    /**
     * Current video playhead with duration limitation
     */
    val currentPlayHeadWithDurationCap: Double
        get() {
            val duration = this.duration
            // Example: a duration of 30 with currentTime 31.5 gives 30.0, and currentTime -2 gives
            // 0.0. Any duration of zero or less gives 0.0 whatever the playhead is.
            if (duration <= 0) return 0.0
            return currentTime.coerceIn(0.0, duration)
        }

    /**
     * Total length of the current video in second
     */
    val duration: Double
            get() {
                adPlayer?.duration?.let {
                    return it
                }
                if (mediaPlayerState != null) {
                    // Converts the Duration to seconds through whole milliseconds, so 12345 ms
                    // becomes 12.345.
                    return mediaPlayerState?.currentDuration?.inWholeMilliseconds
                        ?.toDouble()?.div(1000) ?: 0.0
                }
                return 0.0

            }

    /**
     * Current playhead offset in second
     */
    val currentTime: Double
        get() {
            // Checks mediaPlayerState first, unlike duration. Only one source is ever set, so the
            // order does not change the result.
            if (mediaPlayerState != null) {
                return mediaPlayerState?.currentPlayhead?.inWholeMilliseconds?.toDouble()
                    ?.div(1000) ?: 0.0
            }
            return adPlayer?.getCurrentTime() ?: 0.0

        }

    /**
     * Defaults to true when there is no adPlayer, while the other hints default to false.
     */
    val enqueueEnabledHint: Boolean
        get() = adPlayer?.enqueueEnabledHint ?: true

    /**
     * The error [AdEvent.AdEventType] for this player
     */
    val errorEventType: AdEvent.AdEventType
        get() {
            // An error counts as a playback error if the ad player reports FAILED or the last
            // state event was Failed. Otherwise it is a lifecycle AdErrorEvent.
            val adErrorType = if (adPlayer?.status() == AdPlayer.Status.FAILED) {
                AdEvent.AdEventType.PlaybackStateEvent.PlaybackErrorEvent
            } else if (lastState is PlayerStatus.PlayerEvent.Failed) {
                AdEvent.AdEventType.PlaybackStateEvent.PlaybackErrorEvent
            } else {
                AdEvent.AdEventType.AdLifecycleEvent.AdErrorEvent
            }
            return adErrorType
        }

    /**
     * Current capabilities of the player
     */
    val playerCapabilities: List<PlayerCapabilities>?
        get() {
            adPlayer?.playerCapabilities?.let {
                return it
            }

            return mediaPlayerState?.playerCapabilities
        }

    /**
     * Current state of the player
     */
    val playerState: List<PlayerState>?
        get() {
            adPlayer?.getPlayerState()?.let {
                return it
            }
            return mediaPlayerState?.playerState

        }

    /**
     * Current volume of the player
     */
    val volume: Float
        get() {
            // Order of fallback: ad player volume, then state volume, then 0.
            return adPlayer?.getVolume() ?: mediaPlayerState?.playerVolume ?: 0.0f
        }

    /**
     * Always false in PlayerStatus mode.
     */
    val isBufferingWhilePaused: Boolean
        get() {
            return adPlayer?.isBufferingWhilePaused ?: false
        }

    private fun processPlayerEvents(event: PlayerStatus.PlayerEvent) {
        // The flag is updated before listeners are notified, so a listener that reads isPlaying
        // during dispatch sees the new value.
        if (event is PlayerStatus.PlayerEvent.Playing || event is PlayerStatus.PlayerEvent.Resumed) {
            playingFlag.set(true)
        } else if (event is PlayerStatus.PlayerEvent.Paused) {
            playingFlag.set(false)
        }
        for (proxyListener in proxyListeners) {
            proxyListener.processPlayerEvents(event)
        }
    }

    /**
     * Listeners are deduplicated by equality, so adding the same listener again keeps the first
     * forUrl. In PlayerStatus mode the wrapper is only stored, and events reach it through
     * processPlayerEvents.
     */
    fun addListener(listener: PlayerListener, forUrl: List<String> = listOf()) {
        val exist = proxyListeners.find { it.listener == listener }
        if (exist == null) {
            val type = if (mediaPlayerState != null) {
                PlayerEventSource.MEDIA_PLAYER_STATE
            } else {
                PlayerEventSource.AD_PLAYER
            }
            val proxyListener = ProxyListener(listener, type, forUrl, instanceId)
            proxyListeners.add(proxyListener)
            adPlayer?.addListener(proxyListener)
        }
    }

    fun clearVideoSurface(surface: Surface) {
        adPlayer?.clearVideoSurface(surface)
    }

    fun dequeue(index: Int) {
        adPlayer?.dequeue(index)
    }

    fun enqueue(url: String, index: Int) {
        adPlayer?.enqueue(url, index)

    }

    fun release() {
        // Only the source that is set gets released. proxyListeners is left as it is.
        if (mediaPlayerState != null) {
            job?.cancel()
        } else {
            adPlayer?.release()
        }

    }

    val isPlaying: Boolean
        get() {
            return if (mediaPlayerState != null) {
                playingFlag.get()
            } else {
                adPlayer?.status() == AdPlayer.Status.PLAYING
            }
        }

    fun load(url: String){
        adPlayer?.load(url)
    }

    fun pause() {
        adPlayer?.pause()

    }

    fun play() {
        adPlayer?.play()
    }

    fun removeListener(listener: PlayerListener) {
        // Removes the first match only. An unknown listener is ignored.
        val index = proxyListeners.indexOfFirst { it.listener == listener }
        if (index != -1) {
            val proxyListener = proxyListeners.removeAt(index)
            adPlayer?.removeListener(proxyListener)
        }
    }

    fun reset() {
        adPlayer?.reset()

    }

    fun seekTo(position: Double) {
        adPlayer?.seekTo(position = position)
    }

    fun seekToTrackEnd() {
        adPlayer?.seekToTrackEnd()
    }

    fun setVideoState(videoState: AdVideoState?) {
        adPlayer?.setVideoState(videoState)
    }

    fun setVideoSurface(surface: Surface) {
        adPlayer?.setVideoSurface(surface)
    }

    /**
     * A fresh random id for each proxy, handed to every ProxyListener. It is initialized after the
     * init block, but only addListener reads it, and that runs after construction.
     */
    val instanceId = UUID.randomUUID().toString()
}
