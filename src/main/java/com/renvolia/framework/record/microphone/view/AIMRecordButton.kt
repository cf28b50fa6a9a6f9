/*
 * A record button view that inflates a layout holding an image button and a progress circle, then
 * starts recording on a touch-down and stops it on touch-up or cancel. Touches go to whichever
 * RecordingStarter and RecordingStopper were set last. All drawable, colour and progress setters
 * post their change, so it runs later on the UI thread against whatever progress circle is set at
 * that time. Resource-based image setters build a layered drawable and pass it to the drawable
 * overloads.
 */
package com.renvolia.framework.record.microphone.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.graphics.DrawableUtils
import com.renvolia.framework.mvvvm.view.AIMImageButton
import com.renvolia.framework.mvvvm.view.AIMProgressCircleImageView
import com.renvolia.framework.record.microphone.RecordLayoutIds
import com.renvolia.framework.record.microphone.RecordViewIds
import recorder.binding.RecordingStarter
import recorder.binding.RecordingStopper

@Suppress("REDUNDANT_NULLABLE", "MemberVisibilityCanBePrivate")
class AIMRecordButton : FrameLayout {

    /**
     * Called on each touch-down of the record button; while null, a touch-down starts nothing.
     */
    private var startListener: RecordingStarter? = null
    /**
     * Called on each touch-up or cancel; while null, those events stop nothing.
     */
    private var stopListener: RecordingStopper? = null

    /**
     * Set by initViews from the inflated layout or replaced through its setter; every appearance
     * and progress setter acts on it.
     */
    private var progressCircleView: AIMProgressCircleImageView? = null
    private var recordButton: AIMImageButton? = null

    /**
     * Touch listener for the record button
     */
    private val touchListener: OnTouchListener = object : OnTouchListener {

        var lastAction = 0

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            lastAction = event.action
            // Only the exact down, up and cancel actions are acted on; moves and other actions are
            // ignored.
            if (event.action == MotionEvent.ACTION_DOWN) {
                startListener?.startRecording()
            } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                stopListener?.stopRecording()
            }
            // Returning false leaves the event unconsumed, so the button's own touch handling
            // still runs after the listener.
            return false
        }
    }

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initViews()
    }

    /**
     * Init the views
     */
    private fun initViews() {

        // Attaching to this as root adds the layout's views as children of this FrameLayout.
        inflate(context, RecordLayoutIds.record_button_view, this)

        progressCircleView = findViewById(RecordViewIds.prgCircleViewRecord)
        recordButton = findViewById(RecordViewIds.btnRecord)
        // Only the button found here gets the listener; a button set later through setBtnRecord
        // does not.
        recordButton?.setOnTouchListener(touchListener)
    }

    // Setters ////////////////////////////////////////////////////////////////////////////////////////////////////////

    fun setBoarderColor(@ColorInt color: Int) {
        // Posting defers the change until the view's queue runs it on the UI thread.
        post {
            progressCircleView?.borderColor = color
        }
    }

    fun setFinalImage(finalImage: Drawable, @ColorInt finalImageBackgroundColor: Int? = null) {
        post {
            progressCircleView?.setFinalImage(finalImage, finalImageBackgroundColor)
        }
    }

    fun setFinalImage(@DrawableRes finalImageResource: Int, @ColorInt finalImageResourceColor: Int? = null, @ColorInt finalImageBackgroundColor: Int? = null) {
        // If the resource cannot be loaded, nothing happens. Layers stack background first, then
        // the image: with both colours set they are [ColorDrawable(background), tinted image];
        // with neither, only the image. If tinting returns null, the image layer is left out. The
        // background colour is also passed on to the drawable overload.
        ContextCompat.getDrawable(context, finalImageResource)?.let { unwrappedDrawable ->
            ArrayList<Drawable>().also { layers ->
                if (finalImageBackgroundColor != null) layers.add(ColorDrawable(finalImageBackgroundColor))
                if (finalImageResourceColor != null) {
                    DrawableUtils.color(unwrappedDrawable, finalImageResourceColor)?.let { tintedDrawable ->
                        layers.add(tintedDrawable)
                    }
                } else layers.add(unwrappedDrawable)
            }.let { fi ->
                setFinalImage(LayerDrawable(fi.toTypedArray()), finalImageBackgroundColor)
            }
        }
    }

    fun setInitialImage(initialImage: Drawable, @ColorInt initialImageBackgroundColor: Int? = null) {
        post {
            progressCircleView?.setInitialImage(initialImage, initialImageBackgroundColor)
        }
    }

    fun setInitialImage(@DrawableRes initialImageResource: Int, @ColorInt initialImageResourceColor: Int? = null, @ColorInt initialImageBackgroundColor: Int? = null) {
        // Layers are built as in the resource overload of setFinalImage, then handed to the
        // drawable overload with the same background colour.
        ContextCompat.getDrawable(context, initialImageResource)?.let { unwrappedDrawable ->
            ArrayList<Drawable>().also { layers ->
                if (initialImageBackgroundColor != null) layers.add(ColorDrawable(initialImageBackgroundColor))
                if (initialImageResourceColor != null) {
                    DrawableUtils.color(unwrappedDrawable, initialImageResourceColor)?.let { tintedDrawable ->
                        layers.add(tintedDrawable)
                    }
                } else layers.add(unwrappedDrawable)
            }.let { fi ->
                setInitialImage(LayerDrawable(fi.toTypedArray()), initialImageBackgroundColor)
            }
        }
    }

    fun setOnStartListener(listener: RecordingStarter) {
        startListener = listener
    }

    fun setOnStopListener(listener: RecordingStopper) {
        stopListener = listener
    }

    /**
     * Change the value of the progress circle
     * @param progress The progress value
     */
    fun setProgress(progress: Float) {
        post { progressCircleView?.progress = progress }
    }

    /**
     * Set the solid circle fill
     *
     * @param color The circle fill colour
     */
    fun setProgressFillColor(@ColorInt color: Int) {
        post { progressCircleView?.setProgressFillColor(color) }
    }

    fun setBtnRecord(button: AIMImageButton?) {
        recordButton = button
    }

    fun setPrgCircleViewRecord(view: AIMProgressCircleImageView?) {
        progressCircleView = view
    }

    // Getters ////////////////////////////////////////////////////////////////////////////////////////////////////////
    /**
     * @return The record button
     */
    fun getBtnRecord(): AIMImageButton? = recordButton

    /**
     * @return The progress circle image view
     */
    fun getPrgCircleViewRecord(): AIMProgressCircleImageView? = progressCircleView
}
