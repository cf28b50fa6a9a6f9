/*
 * A custom view that puts an ExoPlayer `PlayerView` on screen and drives playback through a
 * private `ExoPlayerHelper`. Most playback state and commands pass straight to that helper, and
 * the view attaches or detaches the helper's `ExoPlayer` when the helper reports init or release.
 * Activity lifecycle events from an `AppLifecycleManager` release the player and rebuild it, and
 * the stored bearer, source, service and last position let playback resume. Close,
 * picture-in-picture and full-screen buttons are shown or hidden together with the controller,
 * depending on the enable flags. Callers construct the view, call `init(lifecycleManager)`, then
 * `init` or `play` with media, and call `clearDown` at the end.
 */
package app.video.view

import android.app.Activity
import android.app.AppOpsManager
import android.app.PictureInPictureParams
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.TypedArray
import android.os.Build
import android.os.Process
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import app.input.KeyEventDispatcher
import app.input.KeyEventListenerAdapter
import app.layouts.DrawableIds
import app.layouts.LayoutIds
import app.resources4.ViewIds
import app.binding.StyleableAttributes as VideoViewStyleable
import app.lifecycle.AppLifecycleManager
import app.lifecycle.LifecycleCallbacks
import app.logging3.debug
import app.logging3.info
import app.media.ExoPlayerHelper
import rk.PlaybackBearer
import rk.PlaybackService
import rk.PlaySource
import rk.PlayerEventListener
import app.resources.dpToPx
import app.ui.getActivity
import videoplayer.BaseVideoView
import videoplayer.VideoViewListener
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.util.Util
import com.renvolia.framework.base.core.lifecycle.AIMActivityLifecycleState
import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.base.video.ResizeMode

/**
 * Registers itself with its own helper as both an init listener and a player event listener, so
 * helper callbacks come back into this view.
 */
class ExoVideoView : BaseVideoView,
    LifecycleCallbacks,
    ExoPlayerHelper.PlayerInitListener,
    PlayerEventListener {

    /**
     * Code-only construction runs `initView` with overscan adjustment off.
     */
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Reads the overscan flag from the view's styleable attributes, with no default style
        // attribute or resource.
        val typedArray =
            context.obtainStyledAttributes(
                attrs,
                VideoViewStyleable.AIMExoVideoView,
                0,
                0
            )
        val overscanAdjust =
            readOverscanAttribute(typedArray, attrs)
        // The typed array is recycled once the flag is read and before any other work, so nothing
        // reads from it after this.
        typedArray.recycle()
        initView(overscanAdjust)
    }

    /**
     * Works like the two-argument constructor. `defStyleAttr` goes only to the superclass, because
     * the attribute read passes 0 for both style arguments.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val typedArray =
            context.obtainStyledAttributes(
                attrs,
                VideoViewStyleable.AIMExoVideoView,
                0,
                0
            )
        val overscanAdjust =
            readOverscanAttribute(typedArray, attrs)
        typedArray.recycle()
        initView(overscanAdjust)
    }

    /**
     * Derived in the `fullScreen` setter: true only when the view is full screen and the exit
     * button is enabled.
     */
    private var closeButtonVisible = false
    /**
     * Set when the PiP button is clicked, and cleared by `onFragmentResumed` and `clearDown`.
     * While it is true, `onFragmentPaused` does not pause playback.
     */
    private var inPictureInPicture = false

    /**
     * These flags are read at event time: by the controller visibility listener, by the
     * close-button click and by `isPipAvailable`. Changing them takes effect the next time the
     * controller's visibility changes.
     */
    private var exitButtonEnabled: Boolean = false
    private var pipButtonEnabled: Boolean = false
    private var fullScreenButtonEnabled: Boolean = false

    /**
     * Used for PiP entry only on API 26 (O) and later, and only when it is not null.
     */
    private var pipParams: PictureInPictureParams? = null

    /**
     * Kept by `play` and `init` so that the lifecycle handler can pass the same media back to the
     * helper after the player has been released. All three must be non-null for that to happen.
     */
    private var mediaService: PlaybackService? = null
    private var mediaSource: PlaySource? = null
    private var mediaBearer: PlaybackBearer? = null

    /**
     * Holds an `AspectRatioFrameLayout` constant. It is given to the `PlayerView` in `initView`
     * and again in `setResizeMode`.
     */
    private var resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
    private var lifecycleManager: AppLifecycleManager? = null

    private var playerView: PlayerView? = null
    private var activity: Activity? = null
    private var fragment: Fragment? = null

    private var videoViewListener: VideoViewListener? = null

    /**
     * `initView` copies this into `useController` and `controllerHideOnTouch` once, during
     * construction. Later calls to `enableController` only affect code that reads the field when
     * an event happens.
     */
    private var controllerEnabled = true
    /**
     * Updated from `positionMs` just before each lifecycle release, and passed to the helper when
     * the player is rebuilt.
     */
    private var resumePositionMs: Long = -1

    /**
     * Owns the `ExoPlayer` instance. This view only shows that player in the `PlayerView` when the
     * helper reports init or release.
     */
    private val playerHelper: ExoPlayerHelper =
        ExoPlayerHelper()

    /**
     * D-pad up toggles the controller. If the controller is disabled it always hides. For example,
     * with the controller enabled and hidden it shows; once visible, the next press hides it.
     * Added to the global dispatcher in `initView` and removed in `clearDown`.
     */
    private var keyEventListener =
        object : KeyEventListenerAdapter() {
            override fun onDPadUp() {
                if (playerView?.isControllerVisible == true || !controllerEnabled)
                    playerView?.hideController()
                else playerView?.showController()
            }
        }

    private fun releasePlayer() {
        playerHelper.cleanUpPlayer()
    }

    /**
     * Returns false when the layout does not set the attribute.
     */
    private fun readOverscanAttribute(typedArray: TypedArray, attrs: AttributeSet): Boolean =
        typedArray.getBoolean(VideoViewStyleable.AIMExoVideoView_exo_vv_overscan_adjust, false)

    // Before Android N the player is released on pause and rebuilt on resume, later on stop and start.
    private fun handleLifecycleState(activityLifecycleState: AIMActivityLifecycleState) {
        debug("handleActivityLifecycleState $activityLifecycleState")
        // The media fields are copied to locals so the null checks below also give non-null values
        // for the helper call.
        val bearer = mediaBearer
        val source = mediaSource
        val service = mediaService
        if (Util.SDK_INT < Build.VERSION_CODES.N
        ) {
            if (activityLifecycleState == AIMActivityLifecycleState.ON_PAUSE) {
                info("cleanUpPlayer()")
                // The position must be captured before release, so that the rebuild can resume
                // from it.
                resumePositionMs = positionMs
                pause()
                releasePlayer()
            } else if (activityLifecycleState == AIMActivityLifecycleState.ON_RESUME) {
                info("initPlayer()")
                // A new player is always created here, but media is loaded only if `play` or
                // `init` has stored all three media fields. Lifecycle states not checked in a
                // branch are ignored, so on N and later pause and resume do nothing here.
                playerHelper.initPlayer()
                if (bearer != null && source != null && service != null) {
                    playerHelper.init(
                        bearer,
                        source,
                        service,
                        resumePositionMs
                    )
                }
            }
        } else {
            if (activityLifecycleState == AIMActivityLifecycleState.ON_STOP) {
                info("cleanUpPlayer()")
                resumePositionMs = positionMs
                pause()
                releasePlayer()
            } else if (activityLifecycleState == AIMActivityLifecycleState.ON_START) {
                info("initPlayer()")
                playerHelper.initPlayer()
                if (bearer != null && source != null && service != null) {
                    playerHelper.init(
                        bearer,
                        source,
                        service,
                        resumePositionMs
                    )
                }
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.P)
    private fun isPictureInPictureAllowed(): Boolean {
        // Checks the picture-in-picture app-op for this process's uid and the activity's package.
        // Only `MODE_ALLOWED` counts, and no activity also gives false.
        return getActivity()?.let { activity ->
            val appOpsManager = activity.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager

            // From API 29 (Q) the non-deprecated `unsafeCheckOpNoThrow` is used; on API 28 the
            // deprecated `checkOpNoThrow` is used instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                appOpsManager.unsafeCheckOpNoThrow(
                    AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                    Process.myUid(),
                    activity.packageName
                ) == AppOpsManager.MODE_ALLOWED
            } else {
                @Suppress("DEPRECATION")
                appOpsManager.checkOpNoThrow(
                    AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                    Process.myUid(),
                    activity.packageName
                ) == AppOpsManager.MODE_ALLOWED
            }
        } ?: false
    }

    private fun initView(overscanAdjust: Boolean = false) {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            LayoutIds.exo_video_view,
            this
        )
        playerView = findViewById<PlayerView>(ViewIds.video_view)?.apply {
            resizeMode = this@ExoVideoView.resizeMode
            useController = controllerEnabled
            // The controller hides itself after 10 000 ms (10 seconds) without interaction.
            controllerShowTimeoutMs = 10000
            controllerHideOnTouch = controllerEnabled
            // With auto-show off, the controller appears only when it is shown explicitly: on
            // player init, on playback COMPLETE and on D-pad up.
            controllerAutoShow = false
            // `v` is the controller's new `View` visibility value. It is copied onto each overlay
            // button that is enabled, so the buttons appear and disappear with the controller.
            setControllerVisibilityListener { v ->
                if (!controllerEnabled) playerView?.hideController()
                if (exitButtonEnabled) this@ExoVideoView.findViewById<View>(ViewIds.exo_close)?.visibility = v
                if (isPipAvailable()) this@ExoVideoView.findViewById<View>(ViewIds.exo_pip)?.visibility = v
                if (fullScreenButtonEnabled) this@ExoVideoView.findViewById<View>(ViewIds.exo_fullscreen)?.visibility =
                    v
            }
        }
        // `fullScreen` starts false, so this sets the non-full-screen icon and size.
        updateFullScreenButton()
        KeyEventDispatcher.addKeyEventListener(keyEventListener)
        playerHelper.addInitListener(this)
        playerHelper.addPlayerEventListener(this)
        if (overscanAdjust) this.adjustForOverscan()
        // With the controller off, taps on the video surface go to the listener instead of
        // toggling the controller.
        if (!controllerEnabled) playerView?.videoSurfaceView?.setOnClickListener { videoViewListener?.onVideoViewClicked() }
    }

    /**
     * Acts on the manager's current state, not on which callback fired. Each activity callback
     * only triggers this check.
     */
    private fun handleCurrentLifecycleState() {
        lifecycleManager?.currentActivityLifecycleState?.let { state ->
            handleLifecycleState(state)
        }
    }

    /**
     * All three conditions must hold. Below API 28 (P) the app-op check is skipped, because
     * `isPictureInPictureAllowed` needs P. For example, with the button enabled and the feature
     * present on API 26, the result is true.
     */
    private fun isPipAvailable(): Boolean {
        val isPipSupported =
            getActivity()?.packageManager?.hasSystemFeature(
                PackageManager.FEATURE_PICTURE_IN_PICTURE
            ) ?: false
        val isPipAvailable =
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) true else isPictureInPictureAllowed()
        return pipButtonEnabled && isPipSupported && isPipAvailable
    }

    private fun updateExitButton() {
        // Uses `GONE`, not `INVISIBLE`, so a hidden close button takes up no layout space.
        findViewById<View>(ViewIds.exo_close)?.visibility =
            if (closeButtonVisible) View.VISIBLE else View.GONE
    }

    private fun updateFullScreenButton() {
        val fullScreenButton = findViewById<View>(ViewIds.exo_fullscreen)
        // If the view is not an `AppCompatImageView`, nothing below changes.
        val fullScreenButtonImage: AppCompatImageView? = fullScreenButton as? AppCompatImageView
        if (fullScreen) {
            fullScreenButtonImage?.setImageDrawable(
                AppCompatResources.getDrawable(
                    context, DrawableIds.ic_fullscreen_exit
                )
            )
            // Sizes are converted from dp to pixels: 52×71 dp in full screen and 26×36 dp
            // otherwise. `requestLayout` is needed because the layout params are changed in place.
            fullScreenButtonImage?.layoutParams?.height = 52.dpToPx
            fullScreenButtonImage?.layoutParams?.width = 71.dpToPx
            fullScreenButtonImage?.requestLayout()
        } else {
            fullScreenButtonImage?.setImageDrawable(
                AppCompatResources.getDrawable(
                    context, DrawableIds.ic_fullscreen
                )
            )
            fullScreenButtonImage?.layoutParams?.height = 26.dpToPx
            fullScreenButtonImage?.layoutParams?.width = 36.dpToPx
            fullScreenButtonImage?.requestLayout()
        }
    }

    override fun addPlayerEventListener(listener: PlayerEventListener) =
        this.playerHelper.addPlayerEventListener(listener)

    override fun adjustForOverscan() {
        // Insets the controller by 48 dp on the left and right and 27 dp at the bottom. This only
        // works when its layout params are `MarginLayoutParams`.
        findViewById<PlayerControlView>(ViewIds.exo_controller)?.apply {
            (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                leftMargin = 48.dpToPx
                rightMargin = 48.dpToPx
                bottomMargin = 27.dpToPx
            }
            // Assigning the params back to themselves runs `setLayoutParams`, which applies the
            // in-place changes and requests a new layout.
            layoutParams = layoutParams
        }
    }

    /**
     * Overrides that call `super<LifecycleCallbacks>` use the interface's default behaviour; this
     * view adds nothing of its own.
     */
    override fun appEnteredBackground() {
        super<LifecycleCallbacks>.appEnteredBackground()
    }

    override fun appEnteredForeground() {
        super<LifecycleCallbacks>.appEnteredForeground()
    }

    /**
     * Drops the activity and fragment references and unregisters from the lifecycle manager and
     * the key dispatcher. It also cleans up the helper. The stored media fields are kept.
     */
    override fun clearDown() {
        activity = null
        fragment = null
        lifecycleManager?.removeActivityLifeCycleCallback(this)
        lifecycleManager?.removeFragmentLifeCycleCallback(this)
        playerHelper.cleanUp()
        KeyEventDispatcher.removeKeyEventListener(keyEventListener)
        inPictureInPicture = false
        videoViewListener = null
    }

    /**
     * Turning the controller off also makes surface taps go to the listener.
     */
    fun enableController(controllerEnabled: Boolean) {
        this.controllerEnabled = controllerEnabled
        if (!controllerEnabled) playerView?.videoSurfaceView?.setOnClickListener { videoViewListener?.onVideoViewClicked() }
    }

    fun enableExitButton(exitButtonEnabled: Boolean) {
        this.exitButtonEnabled = exitButtonEnabled
    }

    fun enableFullScreenButton(fullScreenButtonEnabled: Boolean) {
        this.fullScreenButtonEnabled = fullScreenButtonEnabled
    }

    fun enablePipButton(pipButtonEnabled: Boolean) {
        this.pipButtonEnabled = pipButtonEnabled
    }

    /**
     * These read-only values come straight from the helper, so they reflect whatever player the
     * helper holds right now.
     */
    override val audioSessionId: Int? get() = playerHelper.audioSessionId

    override val bufferProgress: Int get() = playerHelper.bufferProgress

    override val bufferedDurationMs: Long get() = playerHelper.bufferedDurationMs

    override val bufferedPositionMs: Long get() = playerHelper.bufferedPositionMs

    override val durationMs: Long get() = playerHelper.durationMs

    override var playbackSpeed: Float
        get() = playerHelper.playbackSpeed
        set(speed) = playerHelper.setPlaybackSpeed(speed)

    override val playbackState: AIMPlayerEvent.PlaybackState get() = playerHelper.playbackState

    /**
     * Gives callers direct access to the helper. Changes made through it skip this view's
     * bookkeeping.
     */
    fun getPlayerHelper(): ExoPlayerHelper = playerHelper

    override val positionMs: Long get() = playerHelper.positionMs

    /**
     * Comes from the helper's `windowStartTime`.
     */
    override val startTimeMs: Long get() = playerHelper.windowStartTime

    override val volume: Float get() = playerHelper.volume

    /**
     * Returns `Unit` when no `PlayerView` was found during inflation.
     */
    override fun hideController() = playerView?.hideController() ?: Unit

    override val isHandlingAudioFocus: Boolean get() = playerHelper.isHandlingAudioFocus()

    override val isHandlingRetries: Boolean get() = playerHelper.isHandlingRetries()

    override fun onActivityCreated(activity: Activity?) {
        super<LifecycleCallbacks>.onActivityCreated(activity)
    }

    override fun onActivityDestroyed(activity: Activity?) {
        super<LifecycleCallbacks>.onActivityDestroyed(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        // Only the activity captured in `init(lifecycleManager)` is acted on. `Activity` does not
        // override `equals`, so this compares references.
        if (activity == this.activity) handleCurrentLifecycleState()
    }

    override fun onActivityResult(
        activity: Activity?,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super<LifecycleCallbacks>.onActivityResult(activity, requestCode, resultCode, data)
    }

    override fun onActivityResumed(activity: Activity) {
        if (activity == this.activity) handleCurrentLifecycleState()
    }

    override fun onActivitySaveInstanceState(activity: Activity?) {
        super<LifecycleCallbacks>.onActivitySaveInstanceState(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        if (activity == this.activity) handleCurrentLifecycleState()
    }

    override fun onActivityStopped(activity: Activity) {
        if (activity == this.activity) handleCurrentLifecycleState()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Click listeners are installed only if an `Activity` can be found for this view at attach
        // time.
        getActivity()?.let { activity ->
            findViewById<View>(ViewIds.exo_close)?.apply {
                // If the full-screen button is enabled, close just leaves full screen. Otherwise
                // it finishes the activity.
                setOnClickListener {
                    val pv = playerView
                    if (this@ExoVideoView.fullScreenButtonEnabled) this@ExoVideoView.fullScreen = (
                        false
                    )
                    else activity.finish()
                }
            }
            findViewById<View>(ViewIds.exo_pip)?.apply {
                setOnClickListener {
                    val pipParams = this@ExoVideoView.pipParams
                    // On API 26 (O) and later with params set, the params are applied to the
                    // activity and then used to enter PiP. Otherwise the no-argument entry is
                    // used.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && pipParams != null) {
                        getActivity()?.setPictureInPictureParams(pipParams)
                        getActivity()?.enterPictureInPictureMode(pipParams)
                    } else getActivity()?.enterPictureInPictureMode()
                    // The flag is set as soon as entry is requested, so the pause that follows is
                    // not treated as a real pause.
                    inPictureInPicture = true
                }
            }
            findViewById<View>(ViewIds.exo_fullscreen)?.apply {
                // Goes through the `fullScreen` setter, so the icons, the close button and the
                // listener all update.
                setOnClickListener { fullScreen = !fullScreen }
            }
        }
    }

    override fun onBackPressed() {
        super<LifecycleCallbacks>.onBackPressed()
    }

    override fun onFragmentActivityCreated(fragment: Fragment?) {
        super<LifecycleCallbacks>.onFragmentActivityCreated(fragment)
    }

    override fun onFragmentAttached(fragment: Fragment?) {
        super<LifecycleCallbacks>.onFragmentAttached(fragment)
    }

    override fun onFragmentCreated(fragment: Fragment?) {
        super<LifecycleCallbacks>.onFragmentCreated(fragment)
    }

    override fun onFragmentDestroyed(fragment: Fragment?) {
        super<LifecycleCallbacks>.onFragmentDestroyed(fragment)
    }

    override fun onFragmentDetached(fragment: Fragment?) {
        super<LifecycleCallbacks>.onFragmentDetached(fragment)
    }

    override fun onFragmentPaused(fragment: Fragment) {
        // Entering PiP pauses the fragment, and the flag stops that pause from stopping playback.
        if (fragment == this.fragment) {
            if (!inPictureInPicture) pause()
        }
    }

    override fun onFragmentPreAttached(fragment: Fragment?) {
        super<LifecycleCallbacks>.onFragmentPreAttached(fragment)
    }

    override fun onFragmentPreCreated(fragment: Fragment?) {
        super<LifecycleCallbacks>.onFragmentPreCreated(fragment)
    }

    override fun onFragmentResumed(fragment: Fragment) {
        // Cleared for every fragment that resumes, not only the one captured in `init`.
        inPictureInPicture = false
    }

    override fun onFragmentSaveInstanceState(fragment: Fragment?) {
        super<LifecycleCallbacks>.onFragmentSaveInstanceState(fragment)
    }

    override fun onFragmentStarted(fragment: Fragment?) {
        super<LifecycleCallbacks>.onFragmentStarted(fragment)
    }

    override fun onFragmentStopped(fragment: Fragment?) {
        super<LifecycleCallbacks>.onFragmentStopped(fragment)
    }

    override fun onFragmentViewCreated(fragment: Fragment?) {
        super<LifecycleCallbacks>.onFragmentViewCreated(fragment)
    }

    override fun onFragmentViewDestroyed(fragment: Fragment?) {
        super<LifecycleCallbacks>.onFragmentViewDestroyed(fragment)
    }

    override fun onPlayerHelperInitialised() {
        // Passes the helper's ready signal on to the view listener.
        videoViewListener?.onVideoViewInit()
    }

    override fun onPlayerInitialised(exoPlayer: ExoPlayer) {
        // Shows the new player in the view. The controller is shown by hand because auto-show is
        // off.
        playerView?.player = exoPlayer
        if (controllerEnabled) playerView?.showController()
    }

    override fun onPlayerReleased() {
        // Detaches the released player so the view does not keep a reference to it.
        playerView?.player = null
    }

    override fun onRequestPermissionsResult(
        activity: Activity?,
        requestCode: Int,
        permissions: Array<out String>?,
        grantResults: IntArray?
    ) {
        super<LifecycleCallbacks>.onRequestPermissionsResult(
            activity,
            requestCode,
            permissions,
            grantResults
        )
    }

    override fun pause() = playerHelper.pause()

    override fun playerEventReceived(evt: AIMPlayerEvent) {
        // When playback finishes, the controller is shown so the user can act, but only if the
        // controller is enabled.
        if (evt.event == AIMPlayerEvent.PlayerEvent.COMPLETE && controllerEnabled) playerView?.showController()
    }

    override fun removePlayerEventListener(listener: PlayerEventListener) =
        playerHelper.removePlayerEventListener(listener)

    override fun seekTo(to: Long) = playerHelper.seekTo(to)

    override var fullScreen: Boolean = false
        set(isFullScreen) {
        field = isFullScreen
        closeButtonVisible = isFullScreen && exitButtonEnabled
        updateFullScreenButton()
        updateExitButton()
        videoViewListener?.onFullScreenSelected(isFullScreen)
    }

    override fun setMute(mute: Boolean) {
        this.playerHelper.setMute(mute)
    }

    fun setPipParams(pipParams: PictureInPictureParams?) {
        this.pipParams = pipParams
    }

    fun setResizeMode(resizeMode: ResizeMode) {
        // Maps each `ResizeMode` value to the matching `AspectRatioFrameLayout` constant and
        // applies it right away.
        when (resizeMode) {
            ResizeMode.FIT -> this.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
            ResizeMode.FIXED_WIDTH -> this.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
            ResizeMode.FIXED_HEIGHT -> this.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
            ResizeMode.FILL -> this.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
            ResizeMode.ZOOM -> this.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        }
        playerView?.resizeMode = this.resizeMode
    }

    override fun setVideoViewListener(listener: VideoViewListener) {
        this.videoViewListener = listener
    }

    override fun showController() = playerView?.showController() ?: Unit

    override fun stop() = playerHelper.stop()

    /**
     * Returns the helper's bearer only if it is a `PlaybackBearer`, otherwise null.
     */
    override val bearer: PlaybackBearer? get() {
        playerHelper.bearer.apply {
            if (this is PlaybackBearer) return this
        }
        return null
    }

    /**
     * Registers for callbacks first, then captures the manager's current activity and fragment.
     * The callback handlers compare against those two, so if the current activity is null,
     * activity events never match.
     */
    override fun init(lifecycleManager: AppLifecycleManager) {
        lifecycleManager.addActivityLifeCycleCallback(this)
        lifecycleManager.addFragmentLifeCycleCallback(this)
        this.lifecycleManager = lifecycleManager
        this.activity = lifecycleManager.currentActivity
        this.fragment = lifecycleManager.currentFragment
    }

    /**
     * Stores the media for later rebuilds. It differs from `init` only in passing an extra `true`
     * to the helper.
     */
    override fun play(
        bearer: PlaybackBearer, source: PlaySource,
        service: PlaybackService,
        startPosition: Long
    ) {
        this.mediaBearer = bearer
        this.mediaSource = source
        this.mediaService = service
        playerHelper.init(bearer, source, service, startPosition, true)
    }

    override fun play() = playerHelper.play()

    /**
     * Stores the media for later rebuilds and hands it to the helper without the extra flag that
     * `play` passes.
     */
    override fun init(
        bearer: PlaybackBearer, source: PlaySource,
        service: PlaybackService,
        startPosition: Long
    ) {
        this.mediaBearer = bearer
        this.mediaSource = source
        this.mediaService = service
        playerHelper.init(bearer, source, service, startPosition)
    }
}
