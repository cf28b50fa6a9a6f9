/*
 * Shrinks and shifts a CoordinatorLayout child as the AppBarLayout it depends on collapses,
 * measuring the collapse against the bar's bottom from the first change seen.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.pow

class DetailViewShrinkBehavior<T : View> : CoordinatorLayout.Behavior<T> {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor() : super()

    private var initialBottom: Int? = null

    override fun layoutDependsOn(parent: CoordinatorLayout, child: T, dependency: View): Boolean {
        return (dependency is AppBarLayout)
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: T, dependency: View): Boolean {
        if (dependency is AppBarLayout) {
            if (initialBottom == null) {
                initialBottom = (dependency as AppBarLayout).bottom
            }
            val heightInitial = (initialBottom ?: 1).toFloat()
            val heightDependent = heightInitial - dependency.bottom
            // Example: with an initial bottom of 400 and a current one of 380, 20 has collapsed,
            // the scale is (1 - 0.05)^5 ≈ 0.77 and translationY is -10; at 200 the scale of 0.03
            // is under 0.25 and snaps to 0.
            var scale = (1 - (heightDependent / heightInitial)).pow(5).toFloat()
            scale = if (scale > 1f) 1f else scale
            scale = if (scale < 0.25f) 0f else scale

            child.scaleX = scale
            child.scaleY = scale
            child.translationY = -(heightDependent / 2)
        }
        // Scale and translation are not layout changes, so false is reported.
        return false
    }
}
