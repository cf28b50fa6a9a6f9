/*
 * Declares a contract returning a list of views, each paired with a string.
 */
package app.base4

import android.view.View
import androidx.core.util.Pair

interface TransitionPairsProvider {
    fun getTransitionPairs(): List<Pair<View, String>>
}
