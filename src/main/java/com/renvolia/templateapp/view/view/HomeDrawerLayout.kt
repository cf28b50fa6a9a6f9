/*
 * A drawer layout that lets a registered station switcher list take touches while the navigation
 * drawer is open, rather than the drawer intercepting them. Both views are supplied through
 * setters and dropped again on detach, so the setters need to be called again after the layout is
 * re-attached. setFullScreen widens the navigation view to the display width.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView

class HomeDrawerLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : DrawerLayout(context, attrs, defStyleAttr) {

    private var stationSwitcherRecyclerView: RecyclerView? = null
    private var navigationView: NavigationView? = null

    private fun clearViewReferences(){
        stationSwitcherRecyclerView = null
        navigationView = null
    }

    /**
     * Returns false when no switcher is registered.
     */
    private fun isTouchOnStationSwitcher(ev: MotionEvent): Boolean {
        stationSwitcherRecyclerView?.let { stationSwitcherRecyclerView_ ->
            val viewRectangle = Rect()
            // The drawing rect is in the view's own coordinates; offsetting it by the screen
            // location moves it into screen space to match the event's raw coordinates.
            stationSwitcherRecyclerView_.getDrawingRect(viewRectangle)

            val position = IntArray(2)
            stationSwitcherRecyclerView_.getLocationOnScreen(position)
            viewRectangle.offset(position[0], position[1])

            return viewRectangle.contains(ev.rawX.toInt(), ev.rawY.toInt())
        }
        return false
    }

    /**
     * Drops the references so the detached layout no longer holds the views.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clearViewReferences()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {

        val touchOnStationSwitcher = isTouchOnStationSwitcher(ev)
        val navigationViewOpen = if (navigationView != null) isDrawerOpen(navigationView!!) else false
        // Returning false leaves the gesture to the children; every other case falls back to the
        // default drawer handling.
        if (touchOnStationSwitcher && navigationViewOpen) {
            return false
        }

        return super.onInterceptTouchEvent(ev)
    }

    fun setNavigationView(navigationView: NavigationView) {
        this.navigationView = navigationView
    }

    fun setStationSwitcherRecyclerView(recyclerView: RecyclerView) {
        stationSwitcherRecyclerView = recyclerView
    }

    fun setFullScreen() {
        val navViewLayoutParams: ViewGroup.LayoutParams? = navigationView?.getLayoutParams()
        // Uses the system display metrics, so the width is the whole screen in pixels; without a
        // navigation view this does nothing.
        navViewLayoutParams?.width = Resources.getSystem().getDisplayMetrics().widthPixels
        navigationView?.setLayoutParams(navViewLayoutParams)
    }
}
