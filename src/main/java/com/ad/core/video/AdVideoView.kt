/*
 * Hosts an ad video player view that is bound to a video model by videoViewId. Once the model
 * reports initialization, the view adds a centered aspect-ratio container holding a SurfaceView or
 * a TextureView, and hands that view's surface to the model. Model callbacks update the
 * click-through URL, play state, started flag, foreground flag and aspect ratio, and are passed on
 * to the optional listeners. Registration, state changes, friendly obstructions and click-throughs
 * are reported to AdVideoManager under the current videoViewId. onCleanupFinished detaches the
 * surface and drops the container, and touch releases open the click-through URL without consuming
 * the event.
 */
package com.ad.core.video

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.SurfaceTexture
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.TextureView
import android.widget.FrameLayout
import androidx.annotation.VisibleForTesting
import com.obleno.common.analytics.AnalyticsCollector
import com.obleno.common.analytics.AnalyticsEvent
import com.obleno.common.video.AdVideoState
import ad.video.AdVideoModelImpl
import ad.video.VideoModel
import lorveno.AdSdk
import app.overlay.obstruction.AdVideoManager
import app.overlay.obstruction.AdVideoFriendlyObstruction as FriendlyObstruction
import java.util.concurrent.CopyOnWriteArrayList
import ui.video.AspectRatioFrameLayout as AspectRatioLayout
import z0.ModuleRegistry

/**
 * JvmOverloads generates the one-, two- and three-argument constructors that layout inflation
 * needs; construction throws only when the XML explicitly sets a negative video_view_id.
 */
class AdVideoView @JvmOverloads @Throws(Exception::class) constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), VideoModel.VideoModelListener,
    SurfaceHolder.Callback, TextureView.SurfaceTextureListener {

    interface AdVideoViewListener {
        fun willLeaveApplication(adVideoView: AdVideoView)
        fun shouldOverrideVideoClickThrough(adVideoView: AdVideoView): Boolean
        fun onVideoStarted(adVideoView: AdVideoView) {}
        fun onVideoEnded(adVideoView: AdVideoView) {}
        fun onVideoClickThroughChanged(
            adVideoView: AdVideoView,
            clickThroughUrl: String?
        ) {}
        fun onVideoBufferingStart(adVideoView: AdVideoView) {}
        fun onVideoBufferingEnd(adVideoView: AdVideoView) {}
    }

    interface PlayStateListener {
        fun onVideoPlayStateChanged(adVideoView: AdVideoView, playState: AdVideoPlayState)
    }

    /**
     * Set only from onVideoClickThroughChanged; while it is null or blank, touch releases open
     * nothing.
     */
    var clickThroughUrlString: String? = null
        private set
    /**
     * True from onVideoStarted until onVideoEnded; it gates whether ACTION_UP events are forwarded
     * to the model.
     */
    private var isVideoStarted = false
    @VisibleForTesting
    internal var isInForeground = false
        set(value) {
            // The effective state is compared before and after the change, because the state
            // getter depends on this flag. Example: with the state field NORMAL, coming back to
            // the foreground moves the effective state from MINIMIZED to NORMAL, so NORMAL is
            // reported; if the field were MINIMIZED, nothing would be reported.
            val prevState = state
            field = value
            if (prevState != state) {
                AdVideoManager.didChangeVideoState(videoViewId, state)
                videoModel.setAdVideoState(state)
            }
        }

    @VisibleForTesting
    internal var aspectRatioFrameLayout: AspectRatioLayout? = null
    var surfaceView: SurfaceView? = null
    var textureView: TextureView? = null
    private var surface: Surface? = null
    @VisibleForTesting
    internal var listenerRef: AdVideoViewListener? = null
    @VisibleForTesting
    internal var playStateListenerRef: PlayStateListener? = null
    @VisibleForTesting
    internal var videoModel: AdVideoModelImpl
    /**
     * Each construction decrements the shared counter, so the first view gets -1, the second -2,
     * and so on; the XML attribute can replace this with a non-negative id.
     */
    var videoViewId = --videoViewCounter ; private set

    var resizeMode = VideoResizeMode.FIT
        set(value) {
            // Before initialization the container is null, but onInitializationFinished copies
            // resizeMode into the new container, so an early value still applies.
            field = value
            aspectRatioFrameLayout?.resizeMode = value
        }

    /**
     * Can only be changed from XML; with AUTO_SELECT, attachSurface decides at attach time from
     * isHardwareAccelerated.
     */
    var videoSurfaceType = VideoSurfaceType.AUTO_SELECT
        private set

    // Reported as MINIMIZED while the app is in the background
    var state = AdVideoState.NORMAL
        get() = if (isInForeground) field else AdVideoState.MINIMIZED
        set(value) {
            // The field is stored even in the background, but it is reported only while in the
            // foreground and only on a real change; a value set in the background is reported
            // later by the isInForeground setter.
            val prevState = field
            field = value
            if (isInForeground) {
                if (prevState != value) {
                    AdVideoManager.didChangeVideoState(videoViewId, value)
                    videoModel.setAdVideoState(value)
                }
            }
        }

    /**
     * Mirrors the last model callback; assigning it directly notifies no one.
     */
    var playState = AdVideoPlayState.IDLE

    /**
     * Copy-on-write lets unregisterFriendlyObstruction remove entries while forEach iterates a
     * snapshot; friendlyObstructionList also returns a copy.
     */
    private val friendlyObstructions = CopyOnWriteArrayList<FriendlyObstruction>()

    val friendlyObstructionList: List<FriendlyObstruction> get() = friendlyObstructions.toList()

    init {
        attrs?.let {
            val attrsCount = attrs.attributeCount
            var hasVideoId = false
            // The names are scanned because getAttributeIntValue cannot tell an absent attribute
            // from one equal to the default, and only an explicitly set negative id must throw.
            for (i in 0 until attrsCount) {
                if (attrs.getAttributeName(i) == "video_view_id") {
                    hasVideoId = true
                    break
                }
            }
            val id: Int =
                attrs.getAttributeIntValue(
                    "http://schemas.android.com/apk/res-auto",
                    "video_view_id",
                    videoViewId
                )
            // Example: video_view_id="-3" throws; with no attribute, id keeps the counter value,
            // such as -1.
            if (hasVideoId && id < 0) throw Exception("video_view_id should have a non-negative value. Current value is $id")
            videoViewId = id

            val rMode =
                attrs.getAttributeIntValue(
                    "http://schemas.android.com/apk/res-auto",
                    "video_resize_mode",
                    resizeMode.rawValue
                )

            // Unknown raw values map to null, so the default FIT stays in place.
            val newRMode = VideoResizeMode.toVideoResizeMode(rMode)

            newRMode?.let {
                resizeMode = newRMode
            }

            val sType =
                attrs.getAttributeIntValue(
                    "http://schemas.android.com/apk/res-auto",
                    "video_surface_type",
                    videoSurfaceType.rawValue
                )

            val newSType = VideoSurfaceType.toVideoSurfaceType(sType)

            newSType?.let {
                videoSurfaceType = newSType
            }
        }
        // The model is created after the attributes are read, so it gets the final id.
        videoModel = AdVideoModelImpl(videoViewId)
        videoModel.setListener(this)
        videoModel.initializeModel()
        AdVideoManager.registerVideoView(this)
    }

    // Surface Handling
    private fun attachSurface() {
        val st = videoSurfaceType
        // NONE adds no view, so the model never receives a surface.
        if (st == VideoSurfaceType.NONE)
            return

        // AUTO_SELECT falls back to a SurfaceView without hardware acceleration
        if (st == VideoSurfaceType.SURFACE_VIEW ||
            (st == VideoSurfaceType.AUTO_SELECT && !isHardwareAccelerated)
        ) {
            val sView = SurfaceView(context)
            sView.layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
            // The surface itself arrives later through the SurfaceHolder callbacks; the container
            // exists here because callers run this only after building it.
            surfaceView = sView
            aspectRatioFrameLayout?.addView(sView)
            sView.holder?.addCallback(this)
            AdVideoManager.didSetSurface(sView, this)
        } else if (st == VideoSurfaceType.TEXTURE_VIEW ||
            (st == VideoSurfaceType.AUTO_SELECT && isHardwareAccelerated)
        ) {
            val tView = TextureView(context)
            tView.layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
            textureView = tView
            aspectRatioFrameLayout?.addView(tView)
            // The surface arrives in onSurfaceTextureAvailable.
            tView.surfaceTextureListener = this
            AdVideoManager.didSetSurface(tView, this)
        }
    }

    private fun detachSurface() {
        val st = videoSurfaceType
        if (st == VideoSurfaceType.NONE)
            return

        // The branch is chosen by the same test as in attachSurface, so the view removed is the
        // one that was added, as long as isHardwareAccelerated has not changed since.
        if (st == VideoSurfaceType.SURFACE_VIEW ||
            (st == VideoSurfaceType.AUTO_SELECT && !isHardwareAccelerated)
        ) {
            surfaceView?.holder?.removeCallback(this)
            aspectRatioFrameLayout?.removeView(surfaceView)
            surfaceView = null

            videoModel.clearSurface()
            // The SurfaceView's Surface belongs to its holder and is not released here; the
            // TextureView branch releases the wrapper this view created.
            surface = null
        } else if (st == VideoSurfaceType.TEXTURE_VIEW ||
            (st == VideoSurfaceType.AUTO_SELECT && isHardwareAccelerated)
        ) {
            textureView?.surfaceTextureListener = null
            aspectRatioFrameLayout?.removeView(textureView)
            textureView = null

            videoModel.clearSurface()
            surface?.release()
            surface = null
        }
    }

    // Additional Functionalities
    @VisibleForTesting
    internal fun handleClickThrough() {
        clickThroughUrlString?.let {
            // With no listener, the override check yields null, which is not true, so the browser
            // opens; a listener returning true suppresses both the browser and the tracking.
            if (it.isNotBlank() && listenerRef?.shouldOverrideVideoClickThrough(this) != true) {
                listenerRef?.willLeaveApplication(this)
                val browserIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(clickThroughUrlString)
                )
                // NEW_TASK is needed when the context is not an Activity.
                browserIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                try {
                    context.startActivity(browserIntent)
                } catch (e: ActivityNotFoundException) {
                    println("activity not found uri: $clickThroughUrlString")
                }

                // Click tracking fires even when no activity could handle the URL.
                didHandleClickThrough()
            }
        }
    }

    fun activityOnDestroy() {
        ModuleRegistry.activityOnDestroy()
    }

    fun clearContent() {
        // Before initialization there is no container, so this does nothing; afterwards the
        // surface view is replaced, dropping the last rendered frame.
        if (aspectRatioFrameLayout != null) {
            detachSurface()
            attachSurface()
        }
    }

    fun didHandleClickThrough() {
        // handleClickThrough calls this after launching the browser; it fires tracking URLs and
        // reports under the current id.
        videoModel.fireClickTrackingUrls()
        AdVideoManager.didPerformVideoClickThrough(videoViewId)
    }

    fun lifecycleOnDestroy() {
        // Also runs whenever the view is detached from its window.
        AdVideoManager.unregisterVideoView(this)
        videoModel.cleanupModel()
    }

    fun reconnect() {
        // The order matters: the old model session is cleaned up before a new one initializes.
        videoModel.cleanupModel()
        videoModel.initializeModel()
    }

    fun setListener(listener: AdVideoViewListener?) {
        listenerRef = listener
    }

    fun setPlayStateListener(listener: PlayStateListener?) {
        playStateListenerRef = listener
    }

    fun registerFriendlyObstruction(friendlyObstruction: FriendlyObstruction) {
        // Obstructions are de-duplicated by view; a second registration for the same view is
        // ignored and not logged.
        friendlyObstructions.forEach {
            if (it.view == friendlyObstruction.view) {
                return
            }
        }

        friendlyObstructions.add(friendlyObstruction)

        AdSdk.analytics?.log(
            AnalyticsEvent(
                "ad-video-obstruction-added", "INTEGRATION",
                AnalyticsCollector.Level.INFO, buildMap {
                    // A view without an id logs View.NO_ID, which is -1.
                    put("viewId", friendlyObstruction.view.id.toString())
                    put("purpose", friendlyObstruction.purpose.stringValue)
                    friendlyObstruction.detailedReason?.let { put("detailedReason", it) }
                }
            )
        )

        AdVideoManager.didRegisterFriendlyObstruction(videoViewId, friendlyObstruction)
    }

    fun setVideoViewId(newVideoViewId: Int) {
        // The teardown runs under the old id before it changes, because unregistering and cleanup
        // use videoViewId; a new model is then built for the new id. Setting the current id again
        // does nothing.
        if (newVideoViewId != this.videoViewId) {
            AdVideoManager.unregisterVideoView(this)
            videoModel.cleanupModel()
            this.videoViewId = newVideoViewId
            videoModel = AdVideoModelImpl(newVideoViewId)
            videoModel.setListener(this)
            videoModel.initializeModel()
            AdVideoManager.registerVideoView(this)
        }
    }

    fun unregisterAllFriendlyObstructions() {
        // Logs and reports even when the list was already empty.
        friendlyObstructions.clear()
        AdSdk.analytics?.log(
            AnalyticsEvent(
                "all-ad-video-obstructions-removed",
                "INTEGRATION",
                AnalyticsCollector.Level.INFO,
                emptyMap()
            )
        )
        AdVideoManager.didUnregisterAllFriendlyObstruction(videoViewId)
    }

    fun unregisterFriendlyObstruction(friendlyObstruction: FriendlyObstruction) {
        friendlyObstructions.forEach {
            // Because registration blocks duplicate views, at most one entry matches; when none
            // matches, nothing is logged or reported.
            if (it.view == friendlyObstruction.view) {
                friendlyObstructions.remove(it)
                AdSdk.analytics?.log(
                    AnalyticsEvent(
                        "ad-video-obstruction-removed", "INTEGRATION",
                        AnalyticsCollector.Level.INFO, buildMap {
                            put("viewId", friendlyObstruction.view.id.toString())
                            put("purpose", friendlyObstruction.purpose.stringValue)
                            friendlyObstruction.detailedReason?.let { put(
                                "detailedReason",
                                it
                            ) }
                        }
                    )
                )
                AdVideoManager.didUnregisterFriendlyObstruction(videoViewId, friendlyObstruction)
            }
        }
    }

    // Lifecycle
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Posting with no delay defers initialization until after the current message, while
        // registration happens right away.
        postDelayed({ videoModel.initializeModel() }, 0L)
        AdVideoManager.registerVideoView(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaching tears the model down; a later reattach initializes it again.
        lifecycleOnDestroy()
    }

    // VideoModelListener
    override fun onInitializationFinished(vid: Int) {
        val fl = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        // CENTER keeps a letterboxed container centered inside this view.
        fl.gravity = Gravity.CENTER

        aspectRatioFrameLayout = AspectRatioLayout(context)
        // A clickable child takes the whole gesture, so onInterceptTouchEvent keeps seeing the
        // later events, including ACTION_UP.
        aspectRatioFrameLayout?.isClickable = true
        aspectRatioFrameLayout?.layoutParams = fl
        aspectRatioFrameLayout?.resizeMode = resizeMode
        aspectRatioFrameLayout?.setBackgroundColor(Color.TRANSPARENT)
        addView(aspectRatioFrameLayout)

        attachSurface()
    }

    override fun onAppStateChanged(vid: Int, isInForeground: Boolean) {
        // Going through the property setter makes any change to the effective state get reported.
        this.isInForeground = isInForeground
    }

    override fun onCleanupFinished(vid: Int) {
        // The surface is detached before the container is removed, since detachSurface removes its
        // view from that container.
        detachSurface()
        removeView(aspectRatioFrameLayout)
        aspectRatioFrameLayout = null
    }

    override fun onVideoClickThroughChanged(
        vid: Int,
        videoClickThrough: String?
    ) {
        clickThroughUrlString = videoClickThrough
        listenerRef?.onVideoClickThroughChanged(this, videoClickThrough)
    }

    // Handles touch releases for click-through without intercepting the event
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null) {
            // ACTION_MASK strips the pointer-index bits, so only a full ACTION_UP matches.
            if (ev.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
                if (isVideoStarted) {
                    videoModel.notifyMotionEventUp(ev)
                }
                // Runs even before the video starts, so an early tap can still open the URL.
                handleClickThrough()
            }
        }

        // Never intercepts, so child views still receive every event.
        return false
    }

    override fun onVideoBufferingEnd(vid: Int) {
        listenerRef?.onVideoBufferingEnd(this)
    }

    override fun onVideoBufferingStart(vid: Int) {
        listenerRef?.onVideoBufferingStart(this)
    }

    override fun onVideoEnded(vid: Int) {
        listenerRef?.onVideoEnded(this)
        isVideoStarted = false
    }

    override fun onVideoPlayStateChanged(
        vid: Int,
        playState: AdVideoPlayState
    ) {
        this.playState = playState
        playStateListenerRef?.onVideoPlayStateChanged(this, playState)
    }

    override fun onVideoSizeChanged(vid: Int, width: Int, height: Int) {
        // Example: 1920x1080 gives about 1.78; a zero dimension falls back to 1 instead of
        // dividing by zero.
        aspectRatioFrameLayout?.aspectRatio = if (height == 0 || width == 0) 1f else width * 1f / height
    }

    override fun onVideoStarted(vid: Int) {
        listenerRef?.onVideoStarted(this)
        isVideoStarted = true
    }

    // Surface View
    override fun surfaceChanged(
        holder: SurfaceHolder,
        format: Int,
        width: Int,
        height: Int
    ) {
        // A resize that keeps the same Surface does not reset the model.
        if (holder.surface != surface) {
            surface = holder.surface
            videoModel.setSurface(holder.surface)
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        surface = holder.surface
        videoModel.setSurface(holder.surface)
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // The model lets go of the surface before the holder destroys it.
        videoModel.clearSurface()
        surface = null
    }

    // Texture View
    override fun onSurfaceTextureAvailable(
        surface: SurfaceTexture,
        width: Int,
        height: Int
    ) {
        // This view owns the wrapping Surface and releases it on destroy, on size change or in
        // detachSurface.
        val surfaceX = Surface(surface)
        this.surface = surfaceX
        videoModel.setSurface(surfaceX)
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        videoModel.clearSurface()

        surface.release()
        this.surface?.release()
        this.surface = null

        // False tells TextureView that the texture is handled here; it was released just above.
        return false
    }

    override fun onSurfaceTextureSizeChanged(
        surface: SurfaceTexture,
        width: Int,
        height: Int
    ) {
        // The order is clear, release the old wrapper, then wrap the same texture again, so the
        // model never holds a released Surface.
        videoModel.clearSurface()
        this.surface?.release()
        val surfaceX = Surface(surface)
        this.surface = surfaceX
        videoModel.setSurface(surfaceX)
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}

    companion object {
        // Views without an explicit id get decreasing negative ids
        var videoViewCounter = 0
    }
}
