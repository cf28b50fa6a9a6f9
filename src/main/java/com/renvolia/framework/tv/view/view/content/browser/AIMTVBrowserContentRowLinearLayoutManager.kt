/*
 * Linear layout manager for browser content rows. It reads two dimensions from resources once
 * construction finishes, and it asks RecyclerView to lay out off-screen items on the end side
 * only. Each constructor runs the superclass constructor first and then passes its context to
 * readDimensions.
 */
package com.renvolia.framework.tv.view.view.content.browser

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.renvolia.framework.tv.view.view.content.row.AIMTVContentRowBaseLinearLayoutManager
import kotlin.math.roundToInt
import app.resources4.DimenIds as Dimens

open class AIMTVBrowserContentRowLinearLayoutManager : AIMTVContentRowBaseLinearLayoutManager {
    private var menuWidth = 0
    private var largeSpacing = 0

    constructor(
        context: Context?
    ) : super(context) {
        readDimensions(context)
    }

    constructor(
        context: Context?,
        orientation: Int,
        reverseLayout: Boolean
    ) : super(context, orientation, reverseLayout) {
        readDimensions(context)
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        readDimensions(context)
    }

    private fun readDimensions(context: Context?) {
        // getDimension returns pixels as a float, and roundToInt rounds them, so 180.6 becomes
        // 181. With a null context the value stays 0, and then no extra layout space is requested.
        menuWidth = (context?.resources?.getDimension(Dimens.cb_menu_width) ?: 0f).roundToInt()
        largeSpacing = (context?.resources?.getDimension(Dimens.large_spacing) ?: 0f).roundToInt()
    }

    // Lays out extra items past the trailing edge, as wide as the menu.
    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        val extraSpace = menuWidth
        // Index 0 is the start side and index 1 the end side, so the start side never gets extra
        // space.
        extraLayoutSpace[0] = 0
        extraLayoutSpace[1] = extraSpace
    }

    private var pendingPosition = -1
}
