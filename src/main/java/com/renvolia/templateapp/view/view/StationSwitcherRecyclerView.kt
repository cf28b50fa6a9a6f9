/*
 * Shows stations in a horizontal list whose items snap to the start edge through
 * GravitySnapHelper. A flag set through setScrollingEnabled gates both touch interception and
 * touch handling, so when it is false the list ignores touches and leaves them to other views. The
 * adapter is released when the view is detached from the window.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.adapters.AdapterResources
import app.drawer.stations.StationDrawerAdapter
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper

class StationSwitcherRecyclerView : AdapterResources {

    private var stationSwitcherAdapter: StationDrawerAdapter? = null

    /**
     * When false, both touch overrides return false without calling the RecyclerView
     * implementation, so no drag or fling can start.
     */
    private var scrollingEnabled = true

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun init() {
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        val gravitySnapHelper = GravitySnapHelper(Gravity.START)
        gravitySnapHelper.attachToRecyclerView(this)
    }

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        return if (scrollingEnabled) {
            super.onInterceptTouchEvent(e)
        } else {
            false
        }
    }

    override fun onTouchEvent(e: MotionEvent?): Boolean {
        return if (scrollingEnabled) {
            super.onTouchEvent(e)
        } else {
            false
        }
    }

    fun setScrollingEnabled(enabled: Boolean) {
        scrollingEnabled = enabled
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        cleanUp()
    }

    /**
     * Private, so the adapter's cleanUp runs only from onDetachedFromWindow.
     */
    private fun cleanUp() {
        stationSwitcherAdapter?.cleanUp()
        stationSwitcherAdapter = null
        setAdapter(null)
    }

    fun setStationSwitcherAdapter(adapter: StationDrawerAdapter) {
        this.stationSwitcherAdapter = adapter
        setAdapter(stationSwitcherAdapter)
    }

}
