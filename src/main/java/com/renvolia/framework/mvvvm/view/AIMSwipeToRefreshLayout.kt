/*
 * Swipe-to-refresh layout that routes its refresh gesture to a RefreshListener, which can be
 * swapped at any time.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.adapters.RefreshListener

class AIMSwipeToRefreshLayout: SwipeRefreshLayout {

    private var refreshListener: RefreshListener? = null

    init {
        setupRefreshListener()
    }

    /**
     * The lambda reads refreshListener at each refresh, so a later setSwipeToRefreshListener takes
     * effect; with null the gesture calls nothing.
     */
    private fun setupRefreshListener() = setOnRefreshListener { refreshListener?.onRefresh() }

    fun setSwipeToRefreshListener(listener: RefreshListener?) { refreshListener = listener }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)


}
