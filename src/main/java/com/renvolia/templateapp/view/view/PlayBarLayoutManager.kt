/*
 * Horizontal linear layout manager that scales each child by its distance from the centre after
 * every layout pass and every horizontal scroll. In vertical orientation it applies no scaling and
 * does not scroll horizontally.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class PlayBarLayoutManager : LinearLayoutManager {

    constructor(context: Context) : super(context)

    constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(context, orientation, reverseLayout)

    private val falloffFraction = 0.9f
    /**
     * The amount of shrink applied at the falloff distance, so cards never go below scale 0.85.
     */
    private val minScale = 0.15f

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        super.onLayoutChildren(recycler, state)
        if (orientation == RecyclerView.HORIZONTAL) {
            val center = width / 2f
            val maxDistance = center * falloffFraction
            val scaleWidth = 1f - minScale
            for (i in 0 until childCount) {
                val view = getChildAt(i) ?: continue
                val childCenter = (getDecoratedLeft(view) + getDecoratedRight(view)) / 2f
                val distance = maxDistance.coerceAtMost(abs(center - childCenter))
                // Scale falls linearly from 1 at the centre to 0.85 at maxDistance and stays there
                // beyond it; with width 1000, centre 500 and maxDistance 450, a card centred at
                // 725 is 225 away and gets 1 - 0.15 × 0.5 = 0.925.
                val scale = (scaleWidth - 1f) * (distance - 0f) / (maxDistance - 0f) + 1f
                // A zero width makes maxDistance zero and the division 0/0, which is NaN, so
                // scaling is skipped in that case.
                if (!scale.isNaN()) {
                    view.scaleX = scale
                    view.scaleY = scale
                }
            }
        }
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        if (orientation == RecyclerView.HORIZONTAL) {
            // The base scroll runs first, so children are at their new positions before their
            // scale is recomputed.
            val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
            val center = width / 2f
            val maxDistance = center * falloffFraction
            val scaleWidth = 1f - minScale
            for (i in 0 until childCount) {
                val view = getChildAt(i) ?: continue
                val childCenter = (getDecoratedLeft(view) + getDecoratedRight(view)) / 2f
                val distance = maxDistance.coerceAtMost(abs(center - childCenter))
                val scale = (scaleWidth - 1f) * (distance - 0f) / (maxDistance - 0f) + 1f
                view.scaleX = scale
                view.scaleY = scale
            }
            return scrolled
        } else {
            return 0
        }
    }
}
