/*
 * Defines the abstract Android view that every concrete player view extends: it joins FrameLayout
 * with the VideoPlayer contract for PlaybackBearer and adds init(lifecycleManager) as the one
 * member not taken from VideoPlayer. Subclasses implement playback state, transport controls,
 * controller visibility, listeners and the setup declared by VideoPlayer.
 */
package videoplayer

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.lifecycle.AppLifecycleManager
import com.renvolia.framework.base.player.AIMPlayerEvent
import rk.PlaybackBearer
import rk.PlaybackService
import rk.PlaySource
import rk.PlayerEventListener

/**
 * Abstract FrameLayout that fixes the VideoPlayer bearer type to PlaybackBearer, so a factory can
 * return any concrete player view through one type.
 */
abstract class BaseVideoView : FrameLayout, VideoPlayer<PlaybackBearer> {

    /**
     * The three standard View constructors, so subclasses can be created in code or inflated from
     * XML with attributes and a default style.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    abstract override val durationMs: Long
    abstract override val bufferedDurationMs: Long
    abstract override val startTimeMs: Long
    abstract override val positionMs: Long
    abstract override val bufferedPositionMs: Long
    abstract override val bufferProgress: Int
    abstract override val volume: Float
    abstract override val audioSessionId: Int?
    abstract override val isHandlingAudioFocus: Boolean
    abstract override var fullScreen: Boolean
    abstract override var playbackSpeed: Float
    abstract override val bearer: PlaybackBearer?

    abstract override val playbackState: AIMPlayerEvent.PlaybackState

    /**
     * Extra setup entry not in VideoPlayer, taking the app lifecycle manager; separate from the
     * init overload that takes a bearer and source.
     */
    abstract fun init (lifecycleManager: AppLifecycleManager)
    abstract override fun clearDown()

    abstract override fun play ()
    abstract override fun pause ()
    abstract override fun stop ()
    abstract override fun seekTo (to: Long)

    abstract override fun showController ()
    abstract override fun hideController ()

    abstract override fun setMute (mute: Boolean)
    abstract override fun adjustForOverscan ()

    abstract override val isHandlingRetries: Boolean

    abstract override fun addPlayerEventListener(listener: PlayerEventListener)
    abstract override fun removePlayerEventListener(listener: PlayerEventListener)

    abstract override fun setVideoViewListener (listener: VideoViewListener)

    /**
     * Redeclared abstract with PlaybackBearer in place of the generic bearer type, so callers pass
     * a PlaybackBearer directly.
     */
    abstract override fun init(
        bearer: PlaybackBearer,
        source: PlaySource,
        service: PlaybackService,
        startPosition: Long
    )

    abstract override fun play(bearer: PlaybackBearer,
                              source: PlaySource,
                              service: PlaybackService,
                              startPosition: Long)

}
