/*
 * Makes the play button focusable on TV and animates it through a FocusElevationAnimator on every
 * focus gain or loss. Each constructor defers to the superclass, then calls setUpFocus to tag the
 * view, enable focus and create the animator. onFocusChanged forwards each change to that animator
 * after the platform handling. No attributes are read here, so every instance behaves the same
 * way.
 */
package com.renvolia.framework.tv.view.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import app.focus.FocusElevationAnimator
import focusable.FocusableView
import app.logging3.getLogFriendlyName
import app.resources7.ViewIds
import com.renvolia.framework.mvvvm.view.AIMPlayButton
import kotlin.random.Random

/**
 * Focusable play button that uses the [FocusableView] and [FocusElevationAnimator]
 * to apply animations to it when focused.
 */

class AIMTVPlayButton : AIMPlayButton, FocusableView {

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
    // region [Focus]
    // -------------------------------------------------------------------------

    /** The [FocusElevationAnimator] */
    private var focusAnimator: FocusElevationAnimator? = null

    // endregion Focus
    // -------------------------------------------------------------------------





    // -------------------------------------------------------------------------
    // region [Lifecycle]
    // -------------------------------------------------------------------------

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        // gainFocus is passed through, so the same animator handles both the focus-gained and
        // focus-lost animations; it is skipped while still null.
        focusAnimator?.also { fa -> fa.animateOnFocus(this, gainFocus) }
    }

    // endregion Lifecycle
    // -------------------------------------------------------------------------





    // -------------------------------------------------------------------------
    // region [Init]
    // -------------------------------------------------------------------------

    constructor(context: Context) : super(context) {
        setUpFocus()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Styled attributes, if any, are consumed by the superclass only.
        setUpFocus()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        setUpFocus()
    }

    /**
     * Set up focus.
     */
    private fun setUpFocus() {

        // The tag value is the log-friendly name, an underscore and a random Long. The generator
        // is seeded once from the clock and shared across instances.
        setTag(ViewIds.focusable_tag_key, "${getLogFriendlyName()}_${random.nextLong()}")

        isFocusable = true
        // The animator is created after isFocusable is set; focus changes before this line produce
        // no animation.
        focusAnimator = FocusElevationAnimator(this)

    }

    // endregion Init
    // -------------------------------------------------------------------------


}
