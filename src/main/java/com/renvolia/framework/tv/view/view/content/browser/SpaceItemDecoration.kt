/*
 * Item decoration that adds spaceSize pixels above and below each item, with no horizontal offset.
 * It also sets each item view to 60% opacity.
 */
package com.renvolia.framework.tv.view.view.content.browser

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpaceItemDecoration(val spaceSize: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {
        view.apply {
            // RecyclerView asks for offsets as it measures each child, so the alpha is applied
            // again to every item it lays out.
            view.setAlpha(0.6f)
        }
        with(outRect) {
            left = 0
            top = spaceSize
            right = 0
            bottom = spaceSize
        }
    }

}
