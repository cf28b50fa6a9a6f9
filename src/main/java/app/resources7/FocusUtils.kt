package app.resources7

import android.view.View
import android.view.ViewGroup
import focusable.FocusableView

/**
 * If the view implements FocusableView it will use that
 * if the view is layout then take it's first child deemed focusable this in a semi recursive manner
 */
fun View.findFirstAMTVFocusableChild(): View? {
    // Children are searched in order at each level, so a focusable view in a later sibling is
    // found when earlier siblings have none.
    return if (this is FocusableView) this
    else if (this is ViewGroup && this.childCount > 0) {
        (0 until this.childCount).asSequence().mapNotNull { this.getChildAt(it).findFirstAMTVFocusableChild() }.firstOrNull()

    } else null
}
