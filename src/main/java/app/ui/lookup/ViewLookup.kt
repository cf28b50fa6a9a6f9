/*
 * Finds views by id and gives the id of the leftmost focusable view.
 */
package app.ui.lookup

import android.view.View

interface ViewLookup {
    val leftmostFocusableId: Int
    fun <T : View> findViewById(id: Int): T
}
