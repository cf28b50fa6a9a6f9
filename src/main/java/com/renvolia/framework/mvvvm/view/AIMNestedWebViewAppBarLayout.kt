/*
 * App bar layout that supplies its own CoordinatorLayout behavior, so the coordinator uses it
 * without a behavior attribute in the layout. On each nested pre-scroll, the behavior finds the
 * first Toolbar inside the bar once and caches it. It then compares the scrolling target's top on
 * screen with the toolbar's bottom and tells the target whether it has reached the toolbar. Only
 * after that does the standard app bar scroll handling run. The scrolling target must implement
 * CollapseToolbarListener.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import app.binding.adapters.CollapseToolbarListener

class AIMNestedWebViewAppBarLayout : AIMAppBarLayout, CoordinatorLayout.AttachedBehavior {
    /**
     * One behavior instance per layout, so the cached toolbar lives as long as this view.
     */
    private val behavior = Behavior()

    /**
     * Called by the [CoordinatorLayout] when building its dependency graph
     *
     * @return this instance's behavior instance
     */
    override fun getBehavior(): CoordinatorLayout.Behavior<AppBarLayout> {
        return behavior
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    open class Behavior : AppBarLayout.Behavior() {
        private var toolbar: Toolbar? = null
        // Depth-first search that returns the first Toolbar in child order; once one is found,
        // later children are skipped, and null comes back when no Toolbar exists at any depth.
        private fun findToolbar(viewGroup: ViewGroup): Toolbar? {
            var resultToolbar: Toolbar? = null
            for (childIndex in 0 until viewGroup.childCount) {
                if (resultToolbar == null) {
                    val toolbar = viewGroup.getChildAt(childIndex)
                    if (toolbar is Toolbar) {
                        resultToolbar = toolbar
                    } else if (toolbar is ViewGroup) {
                        resultToolbar = findToolbar(toolbar)
                    }
                }
            }
            return resultToolbar
        }

        override fun onNestedPreScroll(
            coordinatorLayout: CoordinatorLayout,
            child: AppBarLayout,
            target: View,
            dx: Int,
            dy: Int,
            consumed: IntArray,
            type: Int
        ) {
            // The search repeats on each event until a toolbar is found and cached; while none
            // exists, the method returns before super, so the app bar takes no part in that
            // pre-scroll.
            if (toolbar == null) {
                toolbar = findToolbar(child)
                if (toolbar == null) return
            }
            val toolbarLocation = IntArray(2)
            toolbar?.getLocationOnScreen(toolbarLocation)
            val targetView: View = target
            val targetLocation = IntArray(2)
            targetView.getLocationOnScreen(targetLocation)
            // Screen y of the toolbar's bottom edge: a toolbar at y 80 with height 56 gives 136,
            // and a target whose top is at 136 or above counts as collapsed.
            val toolbarYMaxCoordinate: Int = toolbarLocation[1] + (toolbar?.height ?: 0)
            val thumbLocation = IntArray(2)
            val thumbYCoordinate: Int = targetLocation[1]
            child.getLocationOnScreen(thumbLocation)
            // The cast throws ClassCastException when the scrolling target does not implement
            // CollapseToolbarListener.
            val collapseToolbarListener = targetView as CollapseToolbarListener
            // The scroll delta dy is passed along in both cases, so the listener also learns the
            // scroll direction.
            if (thumbYCoordinate <= toolbarYMaxCoordinate) {
                collapseToolbarListener.onChangeCollapseToolbar(true, dy)
            } else {
                collapseToolbarListener.onChangeCollapseToolbar(false, dy)
            }
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        }
    }

}
