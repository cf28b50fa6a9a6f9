/*
 * Focusable TV button whose focus cue is either an animation or a highlight background, chosen by
 * a styled attribute. Every constructor ends in applyAttributes, which tags the view, makes it
 * focusable, creates the FocusElevationAnimator and reads the behaviour. onFocusChanged then
 * drives the animator only when the behaviour is SCALE. The animator is created for both
 * behaviours, and HIGHLIGHT buttons rely only on the background swapped in during applyAttributes.
 */
package com.renvolia.framework.tv.view.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import androidx.core.content.ContextCompat
import app.focus.FocusElevationAnimator
import focusable.FocusableView
import app.logging3.getLogFriendlyName
import app.resources7.DrawableIds
import app.binding.StyleableAttributes as StyleableIds
import app.resources7.ViewIds
import com.renvolia.framework.mvvvm.view.AimButton
import kotlin.random.Random

/**
 * Focusable button that uses the [FocusableView] and [FocusElevationAnimator]
 * to apply animations to it when focused.
 */

open class AIMTVButton : AimButton, FocusableView {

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

    /** The [com.renvolia.framework.tv.view.view.AIMTVButton.FocusBehaviour] */
    private var focusBehaviour: FocusBehaviour = FocusBehaviour.SCALE

    // endregion Focus
    // -------------------------------------------------------------------------
    
    
    
    
    
    // -------------------------------------------------------------------------
    // region [Lifecycle]
    // -------------------------------------------------------------------------

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        // HIGHLIGHT buttons never animate here; their focus cue comes from the highlight drawable
        // set in applyAttributes.
        if(focusBehaviour == FocusBehaviour.SCALE) {
            // If a focus change arrives before applyAttributes has run, the animator is still null
            // and nothing animates.
            focusAnimator?.also { fa -> fa.animateOnFocus(this, gainFocus) }
        }
    }

    // endregion Lifecycle
    // -------------------------------------------------------------------------





    // -------------------------------------------------------------------------
    // region [Init]
    // -------------------------------------------------------------------------

    constructor(context: Context) : super(context) {
        // No AttributeSet exists here, so the styled attributes are skipped and the default SCALE
        // behaviour stays.
        applyAttributes(attrs = null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // With no default style attribute or resource, values come only from the XML tag, any
        // style it names and the theme.
        context.obtainStyledAttributes(attrs, StyleableIds.AIMTVButton, 0, 0).apply {
            applyAttributes(this)
            // recycle returns the TypedArray to the framework pool, so it must come after
            // applyAttributes has finished reading from it.
            recycle()
        }
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        // defStyle is used as the default style attribute, so a style reached through the theme
        // can also supply tvFocusBehaviour.
        context.obtainStyledAttributes(attrs, StyleableIds.AIMTVButton, defStyle, 0).apply {
            applyAttributes(this)
            recycle()
        }
    }

    /**
     * Apply [AttributeSet].
     */
    private fun applyAttributes(attrs: TypedArray? = null) {

        // The tag pairs the log-friendly name with a random Long. The generator is seeded from the
        // clock and shared by all instances of this class, so two buttons are unlikely to get the
        // same tag.
        setTag(ViewIds.focusable_tag_key, "${getLogFriendlyName()}_${random.nextLong()}")

        isFocusable = true
        focusAnimator = FocusElevationAnimator(this)

        attrs?.also { at ->
            val focusOrdinal = at.getInt(StyleableIds.AIMTVButton_tvFocusBehaviour, FocusBehaviour.SCALE.ordinal)
            // Only a value equal to HIGHLIGHT's ordinal selects HIGHLIGHT. For example, 1 gives
            // HIGHLIGHT, while 0, 5 or an absent attribute (which defaults to SCALE's ordinal) all
            // give SCALE.
            focusBehaviour = if(focusOrdinal == FocusBehaviour.HIGHLIGHT.ordinal) FocusBehaviour.HIGHLIGHT else FocusBehaviour.SCALE
        }

        // This runs after the superclass constructor has applied XML attributes, so the highlight
        // drawable replaces any background set in the layout.
        if(focusBehaviour == FocusBehaviour.HIGHLIGHT) {
            val outValue = TypedValue()
            context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
            background = ContextCompat.getDrawable(context, DrawableIds.tv_button_highlight)
        }

    }

    // endregion Init
    // -------------------------------------------------------------------------





    // -------------------------------------------------------------------------
    // region [Focus]
    // -------------------------------------------------------------------------


    /**
     * Determines how the focus is applied to this view.
     */
    enum class FocusBehaviour {

        /**
         * The view is scaled up.
         */
        SCALE,

        /**
         * The view has a highlight background applied.
         */
        HIGHLIGHT

    }


    // endregion Focus
    // -------------------------------------------------------------------------

    
    
    
    
}
