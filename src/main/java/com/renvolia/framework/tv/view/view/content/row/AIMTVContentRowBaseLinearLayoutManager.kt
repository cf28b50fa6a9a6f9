/*
 * Linear layout manager that can jump to a chosen position on the next layout pass.
 * setTargetPosition stores the position. The next onLayoutChildren scrolls that item to the start
 * edge and resets the store, so the jump happens once.
 */
package com.renvolia.framework.tv.view.view.content.row

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class AIMTVContentRowBaseLinearLayoutManager : LinearLayoutManager {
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
     * A value of -1 means no jump is pending.
     */
    private var targetPosition = -1

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
        if (targetPosition != -1) {
            // This scroll is requested before the superclass layout, so the same pass uses it.
            // Example: after setTargetPosition(5), item 5 is laid out at offset 0.
            scrollToPositionWithOffset(targetPosition, 0)
            targetPosition = -1
        }
        super.onLayoutChildren(recycler, state)
    }

    fun setTargetPosition(position: Int) {
        this.targetPosition = position
    }
}
