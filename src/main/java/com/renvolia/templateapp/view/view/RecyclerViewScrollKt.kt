package com.renvolia.templateapp.view.view

import androidx.recyclerview.widget.RecyclerView

/**
 * Only allows scrolling in a primary direction.
 */
fun RecyclerView.enforceSingleScrollDirection() {
    // One listener does both jobs: it watches touches to pick a direction and watches scrolls to
    // enforce it.
    SingleDirectionScrollListener().apply {
        addOnItemTouchListener(this)
        addOnScrollListener(this)
    }
}
