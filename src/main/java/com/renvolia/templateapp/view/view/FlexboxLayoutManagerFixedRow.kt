/*
 * Lays out flex items in rows of a fixed size by forcing a wrap before set items.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.view.View
import com.google.android.flexbox.FlexboxLayoutManager

class FlexboxLayoutManagerFixedRow(context: Context, private val maxItemsPerRow: Int ) : FlexboxLayoutManager(context) {

    override fun getFlexItemAt(index: Int): View? {
        val view = super.getFlexItemAt(index)
        val layoutParams = view.layoutParams as FlexboxLayoutManager.LayoutParams
        // With three per row, items 0, 3 and 6 each start a new row.
        layoutParams.setWrapBefore(index % maxItemsPerRow == 0)
        return view
    }
}
