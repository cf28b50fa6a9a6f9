package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue

/**
 * Text view that never scrolls horizontally.
 * Declares a listener for clicks on links.
 */
class AIMLinkTextView : AimTextView {
    interface LinkClickListener {

        /**
         * Called when user clicks on a specific link
         * @param link specific link
         */
        fun onClick(link: String?)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context) : super(context)

    /**
     * @return false always
     */
    override fun canScrollHorizontally(direction: Int): Boolean {
        // Reporting no horizontal scroll in either direction lets a parent keep horizontal
        // gestures.
        return false
    }

    /**
     * Set text font size
     * @param size set font size in sp
     */
    fun setTextSize(size: Float?) {
        // A null size becomes 0, and the unit is scaled pixels, so the value is taken in sp.
        val value = size ?: 0f
        setTextSize(TypedValue.COMPLEX_UNIT_SP, value)
    }
}
