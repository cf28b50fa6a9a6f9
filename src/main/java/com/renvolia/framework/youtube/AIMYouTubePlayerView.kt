/*
 * Wraps the android-youtube-player library's YouTubePlayerView in a FrameLayout that implements
 * YouTubePlayer and reports playback analytics. Callers pass a PlayerConfig and init listener to
 * initialiseView, then call initialisePlayer, which registers the listener object with the
 * library; the core player is stored only when onReady fires, so earlier load, cue, play, pause
 * and fullscreen calls do nothing. State callbacks update two wall-clock timers, where 0 means not
 * running, and two flags that pick the start, pause, resume and stop events. Fullscreen moves the
 * library's fullscreen view into a container the host activity finds by the configured id.
 */
package com.renvolia.framework.youtube

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.findViewTreeLifecycleOwner

import app.logging3.debug
import app.logging3.info
import app.view3.activity
import app.youtube2.FullScreenListener
import app.youtube2.PlaybackStateListener
import app.youtube2.PlayerConfig
import app.youtube2.PlayerInitListener
import app.youtube2.ResourceIds
import app.youtube2.VideoEventListener
import app.resources4.ViewIds
import app.youtube2.YouTubePlayer

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer as CoreYouTubePlayer

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener as CoreFullscreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackQuality
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackRate
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

import com.renvolia.framework.base.analytics.AIMAnalyticEvent.Event.YOUTUBE_VIDEO_ERROR
import com.renvolia.framework.base.analytics.AIMAnalyticEvent.Event.YOUTUBE_VIDEO_PAUSE
import com.renvolia.framework.base.analytics.AIMAnalyticEvent.Event.YOUTUBE_VIDEO_RESUME
import com.renvolia.framework.base.analytics.AIMAnalyticEvent.Event.YOUTUBE_VIDEO_START
import com.renvolia.framework.base.analytics.AIMAnalyticEvent.Event.YOUTUBE_VIDEO_STOP
import com.renvolia.framework.base.analytics.AIMAnalyticEvent.PlaceHolder.ERROR_DESCRIPTION
import com.renvolia.framework.base.analytics.AIMAnalyticEvent.PlaceHolder.YOUTUBE_TOTAL_VIDEO_LISTENING_DURATION
import com.renvolia.framework.base.analytics.AIMAnalyticEvent.PlaceHolder.YOUTUBE_VIDEO_LISTENING_DURATION
import com.renvolia.framework.base.analytics.AIMAnalyticEvent.PlaceHolder.YOUTUBE_VIDEO_TITLE

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions

import kotlin.math.roundToLong

class AIMYouTubePlayerView : FrameLayout, LifecycleObserver, YouTubePlayer {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Set only in onReady; while it is null every playback call below is skipped by the safe call.
     */
    private var youTubePlayer: CoreYouTubePlayer? = null
    /**
     * Found by ViewIds.player in the layout inflated from ResourceIds.player; every use is a safe
     * call, so a missing view turns those calls into no-ops.
     */
    private var playerView: YouTubePlayerView? = null

    /**
     * Supplies the analytics sink and the fullscreen container id; while null, no analytics event
     * is sent and no container is touched.
     */
    private var config: PlayerConfig? = null

    private var playerInitListener: PlayerInitListener? = null
    private var playerStateListener: VideoEventListener? = null

    private var playbackEventListener: PlaybackStateListener? = null
    private var fullScreenEventListener: FullScreenListener? = null

    /**
     * Wall-clock milliseconds. totalListeningStart marks the first PLAYING since the last ENDED;
     * listeningStart is reset on every PLAYING and PAUSED. A value of 0 makes the matching
     * duration getter report "0".
     */
    private var totalListeningStart: Long = 0
    private var listeningStart: Long = 0

    /**
     * Together these decide which analytics event a PLAYING state sends: resume after a pause,
     * start when neither flag is set.
     */
    private var wasPlaying: Boolean = false
    private var wasPaused: Boolean = false

    private var videoTitle: String? = null

    /**
     * Refreshed from onCurrentSecond and reset to 0 by dispose.
     */
    override var positionMs: Long = 0
        private set

    /**
     * Changed only by the library's fullscreen callbacks; setFullScreen compares against it so it
     * toggles only on a real change.
     */
    private var isFullScreen = false

    /**
     * Initialization methods
     */

    init {
        initView()
    }

    private fun initView() {
        // Stays hidden until onVideoId reports a loaded video.
        visibility = View.INVISIBLE
        inflate(getContext(), ResourceIds.player, this)
        playerView = findViewById(ViewIds.player)
    }

    /**
     * Handed to the library in initialisePlayer; all timer, flag and analytics bookkeeping runs
     * inside these callbacks.
     */
    val youTubePlayerListener: YouTubePlayerListener = object : YouTubePlayerListener {
        override fun onReady(youTubePlayer: CoreYouTubePlayer) {
            this@AIMYouTubePlayerView.youTubePlayer = youTubePlayer
            playerInitListener?.onInitializationSuccess(false)
        }

        override fun onStateChange(youTubePlayer: CoreYouTubePlayer, state: PlayerState) {
            when (state) {
                PlayerState.BUFFERING -> {
                    info(this, "onBuffering")
                    playbackEventListener?.onBuffering(true)
                }
                PlayerState.PLAYING -> {
                    info(this, "onPlaying")

                    // Each PLAYING state restarts the stretch timer; the total timer is set only
                    // at the first start and keeps counting from there.
                    listeningStart = System.currentTimeMillis()
                    if (totalListeningStart == 0L) totalListeningStart = listeningStart

                    playbackEventListener?.onPlaying()

                    // Example from a fresh load: PLAYING sends start, PAUSED sends pause, the next
                    // PLAYING sends resume. Before any pause, a repeated PLAYING, such as after
                    // buffering, sends nothing because wasPlaying is already true.
                    if (wasPaused) {
                        trackResume()
                    } else if (!wasPlaying) {
                        trackStart()
                    }
                    wasPlaying = true
                }
                PlayerState.ENDED -> {
                    info(this, "onEnded")
                    playbackEventListener?.onStopped()
                    // trackStop reads both timers, so it must run before they are zeroed below or
                    // the event would report "0" durations.
                    trackStop()
                    // Clearing timers and flags makes the next PLAYING count as a new start with a
                    // new total timer.
                    listeningStart = 0
                    totalListeningStart = 0
                    wasPaused = false
                    wasPlaying = false
                }
                PlayerState.PAUSED -> {
                    info(this, "onPaused")
                    playbackEventListener?.onPaused()
                    // A pause not preceded by playing sends no event.
                    if (wasPlaying) {
                        trackPause()
                    }
                    listeningStart = System.currentTimeMillis()
                    wasPlaying = false
                    wasPaused = true
                }
                // These states leave timers, flags and listeners untouched.
                PlayerState.UNSTARTED, PlayerState.VIDEO_CUED, PlayerState.UNKNOWN -> {
                }
            }
        }

        override fun onPlaybackQualityChange(youTubePlayer: CoreYouTubePlayer, playbackQuality: PlaybackQuality) {}
        override fun onError(youTubePlayer: CoreYouTubePlayer, error: PlayerError) {
            info(this, "onError : name ${error.name}")
            // Analytics receive the error name; the state listener receives the enum ordinal and
            // name.
            trackError("onError : name ${error.name}")
            playerStateListener?.onError(error.ordinal, error.name)
        }

        override fun onCurrentSecond(youTubePlayer: CoreYouTubePlayer, second: Float) {
            // Example: 12.3456 seconds becomes 12345.6, rounded to 12346 ms.
            positionMs = (second * 1000).roundToLong()
        }

        override fun onPlaybackRateChange(youTubePlayer: CoreYouTubePlayer, playbackRate: PlaybackRate) {}
        override fun onVideoLoadedFraction(youTubePlayer: CoreYouTubePlayer, loadedFraction: Float) {}
        override fun onVideoId(youTubePlayer: CoreYouTubePlayer, videoId: String) {
            // Reveals the view hidden in initView and tells the state listener which id loaded.
            visibility = View.VISIBLE
            playerStateListener?.onLoaded(videoId)
        }

        override fun onVideoDuration(youTubePlayer: CoreYouTubePlayer, duration: Float) {}
        override fun onApiChange(youTubePlayer: CoreYouTubePlayer) {}
    }

    /**
     * Added to the library view in initialisePlayer.
     */
    val fullScreenListener = object : CoreFullscreenListener {
        override fun onEnterFullscreen(
            fullscreenView: View, exitFullscreen: () -> Unit
        ) {
            isFullScreen = true
            // Without a config, an activity or a matching container, the fullscreen view is placed
            // nowhere, yet the listener below is still notified.
            config?.also { config ->
                val fullscreenContainer = activity?.findViewById<ViewGroup>(config.fullScreenContainerId)
                fullscreenContainer?.also { vg ->
                    vg.visibility = View.VISIBLE
                    // Clearing first leaves only the current fullscreen view in the container.
                    vg.removeAllViews()
                    vg.addView(fullscreenView)
                }
            }

            // Both listener methods fire: one gets the flag, the other the view itself.
            fullScreenEventListener?.onFullscreen(true)
            fullScreenEventListener?.onFullScreen(fullscreenView)
        }

        override fun onExitFullscreen() {
            isFullScreen = false
            config?.also { config ->
                val fullscreenContainer = activity?.findViewById<ViewGroup>(config.fullScreenContainerId)
                fullscreenContainer?.also { vg ->
                    vg.visibility = View.GONE
                    // Emptying the container drops the view added on entry.
                    vg.removeAllViews()
                }
            }

            fullScreenEventListener?.onFullscreen(false)

        }
    }

    /**
     * Error, pause and stop events carry the title plus both durations; start and resume carry
     * only the title. A null title is sent as an empty string.
     */
    private fun trackError(reason: String) {
        config?.analytics?.apply {
            val event = newEvent(YOUTUBE_VIDEO_ERROR)
            event.values[YOUTUBE_VIDEO_TITLE] = videoTitle ?: ""
            event.values[YOUTUBE_VIDEO_LISTENING_DURATION] = listeningDuration
            event.values[YOUTUBE_TOTAL_VIDEO_LISTENING_DURATION] = totalListeningDuration
            event.values[ERROR_DESCRIPTION] = reason
            sendAnalyticEvent(event)
        }
    }

    private fun trackPause() {
        config?.analytics?.apply {
            val event = newEvent(YOUTUBE_VIDEO_PAUSE)
            event.values[YOUTUBE_VIDEO_TITLE] = videoTitle ?: ""
            event.values[YOUTUBE_VIDEO_LISTENING_DURATION] = listeningDuration
            event.values[YOUTUBE_TOTAL_VIDEO_LISTENING_DURATION] = totalListeningDuration
            sendAnalyticEvent(event)
        }
    }

    private fun trackResume() {
        config?.analytics?.apply {
            val event = newEvent(YOUTUBE_VIDEO_RESUME)
            event.values[YOUTUBE_VIDEO_TITLE] = videoTitle ?: ""
            sendAnalyticEvent(event)
        }
    }

    private fun trackStart() {
        config?.analytics?.apply {
            val event = newEvent(YOUTUBE_VIDEO_START)
            event.values[YOUTUBE_VIDEO_TITLE] = videoTitle ?: ""
            sendAnalyticEvent(event)
        }
    }

    private fun trackStop() {
        config?.analytics?.apply {
            val event = newEvent(YOUTUBE_VIDEO_STOP)
            event.values[YOUTUBE_VIDEO_TITLE] = videoTitle ?: ""
            event.values[YOUTUBE_VIDEO_LISTENING_DURATION] = listeningDuration
            event.values[YOUTUBE_TOTAL_VIDEO_LISTENING_DURATION] = totalListeningDuration
            sendAnalyticEvent(event)
        }
    }

    /**
     * Whole seconds, truncated by integer division, since the latest PLAYING or PAUSED. Example:
     * 7,900 ms elapsed gives "7".
     */
    private val listeningDuration: String
        get() =
            if (listeningStart == 0L)
                "0"
            else
                ((System.currentTimeMillis() - listeningStart) / 1000).toString()

    /**
     * Measured from the first PLAYING of the current run, so paused time is included in the total.
     */
    private val totalListeningDuration: String
        get() =
            if (totalListeningStart == 0L)
                "0"
            else
                ((System.currentTimeMillis() - totalListeningStart) / 1000).toString()

    /**
     * Lifecycle methods
     */

    override fun onAttachedToWindow() {
        // The view tree lifecycle owner is looked up only after attach; with no owner, the library
        // view is not registered as an observer.
        super.onAttachedToWindow()
        playerView?.also { pv ->
            pv.findViewTreeLifecycleOwner()?.lifecycle?.addObserver(pv)
        }
    }

    /**
     * Custom setters
     */

    fun setPlayerPlaybackEventListener(listener: PlaybackStateListener?) {
        playbackEventListener = listener
    }

    fun setPlayerStateListener(playerStateListener: VideoEventListener?) {
        this.playerStateListener = playerStateListener
    }

    private fun setPlayerInitListener(listener: PlayerInitListener?) {
        playerInitListener = listener
    }

    fun setPlayerFullScreenListener(listener: FullScreenListener?) {
        fullScreenEventListener = listener
    }

    /**
     * Public Methods
     */

    fun initialiseView(config: PlayerConfig, listener: PlayerInitListener?) {
        debug(this@AIMYouTubePlayerView, "initialiseView")
        // Analytics and fullscreen container handling read this config, so before this call they
        // do nothing.
        this.config = config
        setPlayerInitListener(listener)
        listener?.acquire(this)
    }

    override fun initialisePlayer(showControls: Boolean, showFullScreenButton: Boolean) {
        // A repeated initialize makes the library throw IllegalStateException, which is logged and
        // ignored so repeated calls don't crash.
        try {
            val packageName = playerView?.context?.packageName ?: "www.videoplayer.example"
            val packageOrigin = "https://$packageName"
            playerView?.initialize(
                youTubePlayerListener,
                IFramePlayerOptions.Builder()
                    .origin(packageOrigin)
                    .controls(if (showControls) 1 else 0)
                    .fullscreen(if (showFullScreenButton) 1 else 0)
                    .build()
            )
        } catch (e: IllegalStateException) {
            info(this@AIMYouTubePlayerView, e, "Already initialised")
        }

        // Runs even when initialize threw, so every call adds the fullscreen listener again.
        playerView?.addFullscreenListener(fullScreenListener)
    }

    override fun releasePlayer() {
        debug(this@AIMYouTubePlayerView, "release player")
        // Only the library view is released; config, listeners and timers remain until dispose or
        // reuse.
        playerView?.release()
    }

    override fun loadVideo(id: String, title: String?, start: Float?) {
        info(this@AIMYouTubePlayerView, "cueVideo $id")
        videoTitle = title
        // A null start plays from 0 seconds; without a ready player the title is still stored but
        // nothing loads.
        youTubePlayer?.loadVideo(id, start ?: 0f)
    }

    override fun cueVideo(id: String, title: String?, start: Float?) {
        info(this@AIMYouTubePlayerView, "cueVideo $id")
        videoTitle = title
        // Same as loadVideo, except a cued video waits for play instead of starting.
        youTubePlayer?.cueVideo(id, (start ?: 0f))
    }

    override fun play() {
        info(this@AIMYouTubePlayerView, "play")
        youTubePlayer?.play()
    }

    override fun pause() {
        info(this@AIMYouTubePlayerView, "pause")
        youTubePlayer?.pause()
    }

    override fun setFullScreen(fullScreen: Boolean) {
        info(this@AIMYouTubePlayerView, "setFullScreen $fullScreen")
        // The flag changes only when the library calls back, so the toggle's effect is seen after
        // that callback.
        if (isFullScreen != fullScreen)
            youTubePlayer?.toggleFullscreen()
    }

    override fun setFullSizePlayer(fullSize: Boolean) {
        info(this@AIMYouTubePlayerView, "setFullSizePlayer $fullSize")
        playerView?.also { pv ->
            val layoutParams = pv.layoutParams?.also { params ->
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = if (fullSize)
                    ViewGroup.LayoutParams.MATCH_PARENT
                else
                    ViewGroup.LayoutParams.WRAP_CONTENT
            }
            pv.layoutParams = layoutParams
            pv.requestLayout()
        }
    }

    override fun dispose() {
        debug(this@AIMYouTubePlayerView, "dispose")
        // Clears the config and per-video state, which stops analytics and container handling;
        // listeners, timers, flags and the core player are kept.
        config = null
        videoTitle = null
        positionMs = 0
    }

}
