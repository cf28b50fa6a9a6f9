package com.renvolia.templateapp.view.view

import android.view.View
import androidx.core.util.Pair

/**
 * Provides the source of a shared element transition for the next and previous items
 */
interface TransitionSource {
    /**
     * Each pair maps a view to its shared-element transition name.
     */
    val transitionPairsForNextItem: List<Pair<View, String>>
    val transitionPairsForPreviousItem: List<Pair<View, String>>
    fun resetPosition()
}
