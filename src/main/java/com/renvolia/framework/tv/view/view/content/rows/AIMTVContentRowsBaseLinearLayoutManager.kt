/*
 * A LinearLayoutManager that asks RecyclerView to lay out extra space at both ends equal to
 * crHeaderHeight, so items just past the visible area stay laid out.
 */
package com.renvolia.framework.tv.view.view.content.rows

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class AIMTVContentRowsBaseLinearLayoutManager : LinearLayoutManager {
    /**
     * ContentRowsView sets this to its header's measured height; 0 adds no extra space.
     */
    var crHeaderHeight = 0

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

    /**
     * Index 0 is extra space at the start and index 1 at the end, so a 120 px header lays out 120
     * px past each edge.
     */
    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        extraLayoutSpace[0] = crHeaderHeight
        extraLayoutSpace[1] = crHeaderHeight
    }
}
