/*
 * Frame layout that inflates a play button, a circular determinate progress indicator and an
 * indeterminate progress bar. It switches which of them show according to the player's playback
 * state. Styled attributes set three drawables and two flags before the child layout is inflated.
 * The drawables are stored here and copied to the play button whenever they are assigned or the
 * children are bound. Callers push state through setPlaybackState, progress through setProgress
 * and color through setProgressColor, while onMeasure sizes both progress views to this view.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.renvolia.framework.base.player.AIMPlayerEvent
import app.binding.setLayoutHeight
import app.binding.setLayoutWidth
import app.binding.LayoutIds
import app.binding.StyleableAttributes
import app.binding.ViewIds

open class AIMPlayAndProgressButton : FrameLayout {

    private var playButton: AIMPlayButton? = null
    private var progressIndicator: CircularProgressIndicator? = null
    private var indeterminateProgressBar: ProgressBar? = null

    /**
     * Both flags are read only inside setPlaybackState, so changing them affects the next state
     * update, not the current visibilities.
     */
    private var hidePlayButtonWhenBuffering: Boolean? = false
    private var showDeterminateProgress: Boolean? = false
    /**
     * The setter forwards to the play button when it is already bound; bindViews copies the stored
     * value again, so a drawable assigned before inflation is not lost.
     */
    var playDrawable: Drawable? = null
        set(value) {
            field = value
            playButton?.playDrawable = value
        }
    var stopDrawable: Drawable? = null
        set(value) {
            field = value
            playButton?.stopDrawable = value
        }
    var pauseDrawable: Drawable? = null
        set(value) {
            field = value
            playButton?.pauseDrawable = value
        }

    /**
     * Without attributes, both flags stay false and all drawables null, and the children are
     * inflated directly.
     */
    constructor(context: Context) : super(context) {

        initializeViews(context)
    }

    /**
     * Looks up the children by id and pushes the stored drawables onto the play button; it can run
     * more than once, after inflating the layout and again in onFinishInflate, and each run
     * rebinds the same ids.
     */
    private fun bindViews() {
        playButton = findViewById(ViewIds.btnPlayButton)
        progressIndicator = findViewById(ViewIds.prgBar)
        indeterminateProgressBar = findViewById(ViewIds.prgBarIndeterminate)

        playButton?.playDrawable = playDrawable
        playButton?.stopDrawable = stopDrawable
        playButton?.pauseDrawable = pauseDrawable
    }

    /**
     * Flags and drawables are read before initializeViews, so bindViews already has drawables to
     * hand to the freshly inflated play button.
     */
    private fun readAttributes(typedArray: TypedArray, context: Context) {
        hidePlayButtonWhenBuffering = typedArray.getBoolean(StyleableAttributes.AIMPlayAndProgressButton_ppbHidePlayButtonWhenBuffering, false)
        showDeterminateProgress = typedArray.getBoolean(StyleableAttributes.AIMPlayAndProgressButton_ppbShowDeterminateProgress, false)

        setDrawables(typedArray)
        initializeViews(context)
    }

    private fun setDrawables(typedArray: TypedArray) {
        playDrawable = typedArray.getDrawable(StyleableAttributes.AIMPlayAndProgressButton_ppbPlayDrawable)
        stopDrawable = typedArray.getDrawable(StyleableAttributes.AIMPlayAndProgressButton_ppbStopDrawable)
        pauseDrawable = typedArray.getDrawable(StyleableAttributes.AIMPlayAndProgressButton_ppbPauseDrawable)
    }

    /**
     * Inflates the child layout into this frame, then binds the children; it is called once from
     * each constructor path.
     */
    fun initializeViews(context: Context) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(LayoutIds.play_and_progress_button, this)

        bindViews()
    }

    /**
     * Rebinds after XML inflation so the references and drawables match the children present at
     * that point.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        bindViews()
    }

    /**
     * After measuring, the circular indicator's size is set to the measured height, and the
     * measured height and width are passed to the indeterminate bar; for example, a 48 x 48 view
     * gets a 48 px indicator.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        progressIndicator?.indicatorSize = measuredHeight
        indeterminateProgressBar?.let {
            it.setLayoutHeight(measuredHeight.toFloat())
        }
        indeterminateProgressBar?.let {
            it.setLayoutWidth(measuredWidth.toFloat())
        }
    }

    fun setContentDescription(play: String?, pause: String?, stop: String?) {
        playButton?.setContentDescription(play, pause, stop)
    }

    fun setHidePlayButtonWhenBuffering(hide: Boolean) {
        hidePlayButtonWhenBuffering = hide
    }

    /**
     * Four outcomes are checked in order. Buffering with hidePlayButtonWhenBuffering hides the
     * play button and shows only the spinner. Plain buffering shows the spinner and hides the
     * ring. Playing, paused or stopped with canSeek and showDeterminateProgress both true shows
     * the button and the ring. Any other case shows only the button, so PAUSED with canSeek false
     * falls through to the last case. In every case the play button's icon is updated first.
     */
    fun setPlaybackState(playbackState: AIMPlayerEvent.PlaybackState, canPause: Boolean? = false, canSeek: Boolean? = false) {
        playButton?.setPlaybackState(playbackState, canPause)

        if (playbackState == AIMPlayerEvent.PlaybackState.BUFFERING && hidePlayButtonWhenBuffering == true) {
            playButton?.visibility = View.GONE
            indeterminateProgressBar?.visibility = View.VISIBLE
            progressIndicator?.visibility = View.GONE

            return
        } else if (playbackState == AIMPlayerEvent.PlaybackState.BUFFERING) {
            indeterminateProgressBar?.visibility = View.VISIBLE
            progressIndicator?.visibility = View.GONE

            return
        } else if ((playbackState == AIMPlayerEvent.PlaybackState.PLAYING || playbackState == AIMPlayerEvent.PlaybackState.PAUSED || playbackState == AIMPlayerEvent.PlaybackState.STOPPED) && canSeek == true && showDeterminateProgress == true) {
            playButton?.visibility = View.VISIBLE
            indeterminateProgressBar?.visibility = View.GONE
            progressIndicator?.visibility = View.VISIBLE

            return
        }

        playButton?.visibility = View.VISIBLE
        indeterminateProgressBar?.visibility = View.GONE
        progressIndicator?.visibility = View.GONE
    }

    /**
     * The value goes to the circular indicator only; whether it is visible depends on
     * setPlaybackState.
     */
    fun setProgress(progress: Int) {
        progressIndicator?.progress = progress
    }

    /**
     * Tints both the ring and the spinner's indeterminate drawable, so they share one color.
     */
    fun setProgressColor(color: Int) {
        progressIndicator?.setIndicatorColor(color)
        indeterminateProgressBar?.let { DrawableCompat.setTint(it.indeterminateDrawable, color) }
    }

    fun setShowDeterminateProgress(show: Boolean) {
        showDeterminateProgress = show
    }

    /**
     * Attributes are resolved with defStyle as the default style attribute; the TypedArray is
     * recycled only after readAttributes, which also inflates the children, has returned.
     */
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        val typedArray = context.obtainStyledAttributes(attrs, StyleableAttributes.AIMPlayAndProgressButton, defStyle, 0)
        readAttributes(typedArray, context)
        typedArray.recycle()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val typedArray = context.obtainStyledAttributes(attrs, StyleableAttributes.AIMPlayAndProgressButton, 0, 0)
        readAttributes(typedArray, context)
        typedArray.recycle()
    }
}
