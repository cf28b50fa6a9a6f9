package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * Wraps one scrollable child inside a ViewPager2, so gestures along the pager's axis go to the
 * child while it can still scroll.
 */
class NestedScrollableHost : FrameLayout {

    private var touchSlop = 0
    private var touchStartX = 0f
    private var touchStartY = 0f

    constructor(context: Context) : super(context) {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    /**
     * Only the first child is checked for scrolling.
     */
    private val child: View?
        get() = if (childCount > 0) getChildAt(0) else null

    /**
     * Walks up the view tree to the nearest ViewPager2 ancestor. Null if there is none.
     */
    private val parentViewPager: ViewPager2?
        get() {
            var v: View? = parent as? View
            while (v != null && v !is ViewPager2) {
                v = v.parent as? View
            }
            return v as? ViewPager2
        }

    /**
     * Orientation 0 is horizontal and 1 is vertical, matching the ViewPager2 constants. A positive
     * delta checks scrolling toward the start, since direction is the negated sign.
     */
    private fun canScrollChild(orientation: Int, delta: Float): Boolean {
        val direction = -Math.signum(delta).toInt()
        return when (orientation) {
            0 -> child?.canScrollHorizontally(direction) == true
            1 -> child?.canScrollVertically(direction) == true
            else -> throw IllegalArgumentException()
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        handleInterceptTouchEvent(e)
        // This view never steals the gesture itself. It only tells ancestors whether they may
        // intercept.
        return super.onInterceptTouchEvent(e)
    }

    private fun handleInterceptTouchEvent(e: MotionEvent) {
        val vp = parentViewPager ?: return

        // Check if the child view can scroll in the direction of the parent view pager before trying to change its parent to prevent intercepting touch events incorrectly
        val orientation = vp.orientation
        // If the child cannot scroll either way along the pager axis, the pager keeps normal
        // handling.
        if(canScrollChild(orientation, -1f) || canScrollChild(orientation, 1f)) {
            if (e.action == MotionEvent.ACTION_DOWN) {
                touchStartX = e.x
                touchStartY = e.y
                // Disallow the view pager touch interception to allow this view to receive the gesture
                parent.requestDisallowInterceptTouchEvent(true)
            } else if (e.action == MotionEvent.ACTION_MOVE) {
                val dx = e.x - touchStartX
                val dy = e.y - touchStartY
                val isVpHorizontal: Boolean = orientation == ViewPager2.ORIENTATION_HORIZONTAL
                // The pager-axis distance is halved, so a horizontal pager needs dx over twice the
                // slop. Example: slop 8 needs |dx| > 16.
                val scaledDx: Float = abs(dx) * (if (isVpHorizontal) .5f else 1f)
                val scaledDy: Float = abs(dy) * (if (isVpHorizontal) 1f else .5f)
                if (scaledDx > touchSlop || scaledDy > touchSlop) {
                    // The gesture mostly runs across the pager axis, so the pager may take it
                    // back.
                    if (isVpHorizontal == scaledDy > scaledDx) {
                        // Allow the view pager to request intercepting touch events to allow for acceptable swiping
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        val direction = if (isVpHorizontal) dx else dy
                        // Child can scroll in the user's direction, so request child to receive parent's touch events
                        if (canScrollChild(orientation, direction)) {
                            parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            // Child can't scroll in the user's direction, so allow the view pager to receive this gesture
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }
        }
    }
}
