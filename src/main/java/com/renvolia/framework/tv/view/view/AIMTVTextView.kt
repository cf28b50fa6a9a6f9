package com.renvolia.framework.tv.view.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import focusable.FocusableView
import app.logging3.getLogFriendlyName
import app.resources7.ViewIds
import com.renvolia.framework.mvvvm.view.AimTextView
import kotlin.random.Random

/**
 * [AimTextView] that supports leanback focus.
 */

open class AIMTVTextView : AimTextView, FocusableView {

    // -------------------------------------------------------------------------
    // region [Constants]
    // -------------------------------------------------------------------------

    companion object {

        /** [Random] used to generate [View] tags */
        private val random = Random(System.currentTimeMillis())

    }

    // endregion Constants
    // -------------------------------------------------------------------------





    // -------------------------------------------------------------------------
    // region [Text]
    // -------------------------------------------------------------------------

    /** The initial text size */
    private var initialTextSize: Float? = null

    /** The scaled focused text size */
    private var scaledTextSize: Float? = null

    /** The current text size in scaled pixels */
    private val textSP: Float
        get() = textSize / resources.displayMetrics.scaledDensity

    /** Get the initial text size or the current size */
    private fun getInitialTextSize(): Float {
        // Cached on the first call, so later changes to the text size are not picked up as the
        // base size.
        val t = initialTextSize ?: textSP
        initialTextSize = t
        return t
    }

    /** Get the scaled text size or the current size */
    private fun getScaledTextSizeOrCurrent(): Float {
        val t = scaledTextSize ?: textSP
        scaledTextSize = t
        return t
    }

    // endregion Text
    // -------------------------------------------------------------------------





    // -------------------------------------------------------------------------
    // region [Focus]
    // -------------------------------------------------------------------------

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {

        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)

        val size = if (gainFocus) {
            // Focused size is 1.3 times the base, for example 20 becomes 26.
            getInitialTextSize() * 1.3F
        } else {
            getInitialTextSize()
        }

        // Losing focus starts from the last focused size so the shrink continues from where the
        // growth ended.
        val startSize = if (gainFocus) {
            getInitialTextSize()
        } else {
            getScaledTextSizeOrCurrent()
        }

        // The target is stored before animating, so a focus change during the animation starts
        // from this target, not from the size on screen.
        scaledTextSize = size

        ValueAnimator.ofFloat(startSize, size).apply {
            // Duration in milliseconds.
            duration = 175
            addUpdateListener { updateTextSize(this@AIMTVTextView, it) }
            start()
        }

    }

    // endregion Focus
    // -------------------------------------------------------------------------





    // -------------------------------------------------------------------------
    // region [Init]
    // -------------------------------------------------------------------------

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

    /**
     * Set up focus.
     */
    protected open fun init() {
        setTag(ViewIds.focusable_tag_key, "${getLogFriendlyName()}_${random.nextLong()}")
        isFocusable = true
    }

    // endregion Init
    // -------------------------------------------------------------------------





}

/**
 * Update the text size of a [TextView] while the focus animation runs.
 */
private fun updateTextSize(view: AIMTVTextView, it: ValueAnimator) {
    val fontSize = it.animatedValue as Float
    view.setTextSize(fontSize)
}
