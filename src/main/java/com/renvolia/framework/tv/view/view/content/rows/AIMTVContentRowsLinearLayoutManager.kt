/*
 * A layout manager that, whenever a child inside an item gains focus, scrolls that item to the
 * start of the list. The scroll is posted to the parent RecyclerView instead of running inside the
 * focus callback.
 */
package com.renvolia.framework.tv.view.view.content.rows

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class AIMTVContentRowsLinearLayoutManager : AIMTVContentRowsBaseLinearLayoutManager {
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
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    private var focusPosition = RecyclerView.NO_POSITION


    // Scrolls the item holding the focused child to the top of the list
    override fun onRequestChildFocus(
            parent: RecyclerView,
            state: RecyclerView.State,
            child: View,
            focused: View?
    ): Boolean {
        val itemView = findContainingItemView(child)
            if (itemView != null)
                 // Posting defers the scroll until the current focus request finishes; returning
                 // true tells RecyclerView the scroll is handled here, so its default focus
                 // scrolling is skipped.
                 parent.post { scrollToView(this, itemView) }
        return true
    }

    companion object{
        /**
         * Offset 0 aligns the item's start edge with the list's padded start.
         */
        private fun scrollToView(manager: AIMTVContentRowsLinearLayoutManager,  view: View) = manager.scrollToPositionWithOffset(manager.getPosition(view), 0)
    }
}
