/*
 * Row layout manager that sets the focused view's left and right neighbor ids before every focus
 * search, based on the item's position. It then lets the default search run. Because the ids are
 * set before super is called, they apply to this search.
 */
package com.renvolia.framework.tv.view.view.content.row

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.view3.idAssignIfNoId

open class AIMTVContentRowLinearLayoutManager : AIMTVContentRowBaseLinearLayoutManager {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, orientation: Int, reverseLayout: Boolean) : super(
        context,
        orientation,
        reverseLayout
    )

    constructor(
        context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    // On the first and last item, left/right focus points back at the item itself so focus stays in the row.
    override fun onInterceptFocusSearch(focused: View, direction: Int): View? {
        findContainingItemView(focused)?.let {
            val position = getPosition(it)
            val count = itemCount
            if (position == 0) {
                focused.nextFocusLeftId = focused.idAssignIfNoId
            } else {
                // Middle items get -1, which View treats as no explicit neighbor, so normal search
                // decides.
                focused.nextFocusLeftId = -1
            }
            // Example with 3 items: position 0 gets left set to itself and right set to -1, and
            // position 2 gets right set to itself. A single item gets both sides set to itself.
            if (position == count - 1) {
                focused.nextFocusRightId = focused.idAssignIfNoId
            } else {
                focused.nextFocusRightId = -1
            }
        }
        // The neighbor ids set above are already in place when this default search runs.
        return super.onInterceptFocusSearch(focused, direction)
    }
}
