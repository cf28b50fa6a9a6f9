package app.resources7

import android.view.View
import android.view.ViewGroup
import focusable.FocusableView

/**
 * If the view implements FocusableView it will use that
 * if the view is layout then take it's first child deemed focusable this in a semi recursive manner
 */
fun View.findFirstAMTVFocusableChild(): View? {
    // Only the first child at each level is followed, so a focusable view in a later sibling is
    // never found.
    return if (this is FocusableView) this
    else if (this is ViewGroup && this.childCount > 0) {
        this.getChildAt(0).findFirstAMTVFocusableChild()

    } else null
}
