/*
 * Sets up a nested web view for news detail pages. Every constructor runs the same setup, which
 * renders on a hardware layer and turns off scrollbars, haptic feedback and long-press handling.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.binding.adapters.CollapseToolbarListener as NestedWebView

class NewsDetailNestedWebView : NestedWebView {

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {
        // A hardware layer keeps the rendered page in a GPU texture while the view is moved or
        // animated.
        setLayerType(LAYER_TYPE_HARDWARE, null)
        // Disable scrollbars
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
        // disable long click
        isLongClickable = false
        // Setting a long-click listener marks the view long-clickable again, so long presses are
        // still delivered, but this listener consumes them.
        setOnLongClickListener { consumeLongClick(it) }
        // Disable haptic feedback
        isHapticFeedbackEnabled = false
    }

    // Consume all long click touch events
    private fun consumeLongClick(view: View): Boolean {
        return true
    }

}
