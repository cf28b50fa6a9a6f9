/*
 * Spaces list items by giving the list half the gap as padding and each item half the gap on every
 * side, so neighbouring items end up a full gap apart. The last item gets its own bottom space.
 */
package com.renvolia.templateapp.view.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpaceItemDecoration(
    space: Int,
    private val spaceLastRow: Int
) : RecyclerView.ItemDecoration() {
    /**
     * Integer division: a space of 15 gives 7 on each side.
     */
    private val halfSpace = space / 2
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {

        // Apply half the spacing as the parent's padding
        if (parent.paddingLeft != halfSpace) {
            parent.setPadding(halfSpace, halfSpace, halfSpace, halfSpace)
            parent.clipToPadding = false
        }

        if (parent.getChildAdapterPosition(view) == state.itemCount - 1) {
            outRect.bottom = spaceLastRow
        } else {
            outRect.bottom = halfSpace
        }
        outRect.top = halfSpace
        outRect.left = halfSpace
        outRect.right = halfSpace
    }
}
