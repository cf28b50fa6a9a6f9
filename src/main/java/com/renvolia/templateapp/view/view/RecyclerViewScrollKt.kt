package com.renvolia.templateapp.view.view

import androidx.recyclerview.widget.RecyclerView
import java.util.Collections
import java.util.WeakHashMap

private val singleDirectionViews: MutableSet<RecyclerView> = Collections.newSetFromMap(WeakHashMap())

/**
 * Only allows scrolling in a primary direction. A list that already has the listener keeps just
 * that one, so binding a pager again adds no second listener.
 */
fun RecyclerView.enforceSingleScrollDirection() {
    if (!singleDirectionViews.add(this)) return
    // One listener does both jobs: it watches touches to pick a direction and watches scrolls to
    // enforce it.
    SingleDirectionScrollListener().apply {
        addOnItemTouchListener(this)
        addOnScrollListener(this)
    }
}
