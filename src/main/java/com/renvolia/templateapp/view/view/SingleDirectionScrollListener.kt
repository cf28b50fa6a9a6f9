package com.renvolia.templateapp.view.view

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * This [RecyclerView.OnItemTouchListener] and [RecyclerView.OnScrollListener] will prevent scroll events on
 * an associated RecyclerView if it is scrolling in a horizontal direction and a vertical scroll event is
 * detected or if it is scrolling in a vertical direction a horizontal scroll event is detected.
 */
class SingleDirectionScrollListener : RecyclerView.OnScrollListener(), RecyclerView.OnItemTouchListener {

    // Set on ACTION_DOWN and ACTION_POINTER_DOWN events within onInterceptTouchEvent()
    private var downX = 0
    private var downY = 0

    // Assign a value during ACTION_MOVE event within onInterceptTouchEvent()
    private var deltaX = 0
    private var deltaY = 0

    // Assign a value during onScrollStateChanged()
    private var lastScrollState = RecyclerView.SCROLL_STATE_IDLE

    // The active pointer is the one that generated the last processed scrolling touch event
    private var activePointerId = -1

    /**
     * Always returns false, so the listener only records touch positions and never takes the
     * gesture from the RecyclerView or its children.
     */
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                activePointerId = e.getPointerId(0)
                // Adding 0.5 before truncating rounds to the nearest pixel for positive
                // coordinates, e.g. 10.6 becomes 11 rather than 10.
                downX = (e.x + 0.5f).toInt()
                downY = (e.y + 0.5f).toInt()
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                // A second finger becomes the active pointer, so later deltas are measured from
                // where that finger went down.
                val from = e.actionIndex
                activePointerId = e.getPointerId(from)
                downX = (e.getX(from) + 0.5f).toInt()
                downY = (e.getY(from) + 0.5f).toInt()
            }
            MotionEvent.ACTION_MOVE -> {
                // findPointerIndex returns -1 when the active pointer is no longer in this event;
                // the check skips those moves.
                val from = e.findPointerIndex(activePointerId)
                // Deltas are frozen once dragging starts, so they describe the motion that
                // triggered the drag rather than later movement.
                if (from >= 0 && lastScrollState != RecyclerView.SCROLL_STATE_DRAGGING) {
                    val action = (e.getX(from) + 0.5f).toInt()
                    val actionY = (e.getY(from) + 0.5f).toInt()
                    deltaX = action - downX
                    deltaY = actionY - downY
                }
            }
        }
        return false
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        // Do nothing
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val oldState = lastScrollState
        lastScrollState = newState
        // Direction is judged only on the idle-to-dragging change; settling or continued dragging
        // is never stopped here.
        if (oldState == RecyclerView.SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            val lm = recyclerView.layoutManager
            if (lm != null) {
                val canScrollHorizontally = lm.canScrollHorizontally()
                val canScrollVertically = lm.canScrollVertically()
                // Layouts that scroll both ways or neither way have no single direction to
                // enforce, so they are left alone.
                if (canScrollHorizontally != canScrollVertically) {
                    // A tie, such as deltaX 5 and deltaY -5, stops nothing because both
                    // comparisons are strict.
                    if (canScrollHorizontally && abs(deltaY) > abs(deltaX)) {
                        // Vertical scroll detected while in horizontal scrolling layout
                        recyclerView.stopScroll()
                    } else if (canScrollVertically && abs(deltaX) > abs(deltaY)) {
                        // Horizontal scroll detected while in vertical scrolling layout
                        recyclerView.stopScroll()
                    }
                }
            }
        }
    }
}
