/*
 * Layout manager for the vertical browser row list. It turns off scrolling a row into view when
 * that row takes focus. Both onRequestChildFocus overloads return true, which RecyclerView reads
 * as already handled, so the list stays where it is.
 */
package com.renvolia.framework.tv.view.view.content.browser

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renvolia.framework.tv.view.view.content.rows.AIMTVContentRowsBaseLinearLayoutManager

open class AIMTVBrowserRowsLinearLayoutManager : AIMTVContentRowsBaseLinearLayoutManager {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, orientation: Int, reverseLayout: Boolean) : super(
        context,
        orientation,
        reverseLayout
    )

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    // Returning true keeps the layout manager from scrolling to the focused child.
    override fun onRequestChildFocus(
        parent: RecyclerView,
        state: RecyclerView.State, child: View, focused: View?
    ): Boolean {
        return true
    }

    /**
     * This is the older three-argument form of the callback. It returns the same result, so either
     * calling path skips the scroll.
     */
    override fun onRequestChildFocus(parent: RecyclerView, child: View, focused: View?): Boolean {
        return true
    }
}
