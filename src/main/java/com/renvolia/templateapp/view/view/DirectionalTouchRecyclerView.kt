/*
 * Tracks how far each touch gesture has moved along each axis and lets the list take over the
 * gesture only once it is judged vertical. Intercept events reset the totals on down and add the
 * absolute movement on each move. The direction is then fixed once per gesture and reused by later
 * intercept checks until the next down.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import kotlin.math.abs
import app.binding.adapters.AdapterResources

/**
 * A RecyclerView which only intercepts touches when the gesture is mainly vertical.
 */
open class DirectionalTouchRecyclerView : AdapterResources {
    companion object {
        private const val SCROLL_DIRECTION_VERTICAL = 0
        private const val SCROLL_DIRECTION_HORIZONTAL = 1
        private const val SCROLL_DIRECTION_UNKNOWN = -1
    }

    /**
     * Starts as vertical, but each down event sets it to unknown until the slop test picks a
     * direction.
     */
    private var scrollDirection = SCROLL_DIRECTION_VERTICAL

    /**
     * Sums of absolute per-move distances, so back-and-forth motion keeps adding up instead of
     * cancelling out.
     */
    private var totalDx = 0f
    private var totalDy = 0f
    private var lastX = 0f
    private var lastY = 0f
    /**
     * The platform's scaled touch slop in pixels, read from ViewConfiguration in each constructor.
     */
    private val touchSlop: Int

    constructor(context: Context) : super(context) {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    /**
     * Decides once per gesture, after the touch slop is passed, whether it is mainly vertical.
     */
    private fun isVerticalScroll(): Boolean {
        // Example with a slop of 8: totals of dx 3 and dy 10 pass the slop and set vertical.
        // Totals of dx 12 and dy 12 set horizontal, because a tie is not counted as vertical.
        if ((totalDy > touchSlop || totalDx > touchSlop) &&
            scrollDirection == SCROLL_DIRECTION_UNKNOWN
        ) {
            scrollDirection = if (abs(totalDy) > abs(totalDx)) {
                SCROLL_DIRECTION_VERTICAL
            } else {
                SCROLL_DIRECTION_HORIZONTAL
            }
        }
        // While the direction is still unknown this returns false, so the gesture is not taken
        // over before the slop is passed.
        return scrollDirection == SCROLL_DIRECTION_VERTICAL
    }

    /**
     * Stores the total distance moved in horizontal and vertical directions since touch down.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                totalDx = 0f
                totalDy = 0f
                lastX = ev.x
                lastY = ev.y
                scrollDirection = SCROLL_DIRECTION_UNKNOWN
            }
            MotionEvent.ACTION_MOVE -> {
                val x = ev.x
                val y = ev.y
                totalDx += abs(x - lastX)
                totalDy += abs(y - lastY)
                lastX = x
                lastY = y
            }
            else -> {
            }
        }
        // The direction check runs only when the parent class would intercept; if it would not,
        // the direction is not evaluated on this event.
        return super.onInterceptTouchEvent(ev) && isVerticalScroll()
    }

}
