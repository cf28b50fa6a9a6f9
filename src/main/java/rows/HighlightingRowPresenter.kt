/*
 * Base adapter for a content row that remembers which item was last highlighted and keeps it
 * centred. Each highlight updates an in-memory cache and a per-row entry in shared preferences
 * keyed by the row ID, and widens the attached RecyclerView's right padding;
 * getLastHighlightedPosition reads the cache first and the preferences only when the cache is
 * empty.
 */
package rows

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.adapters.AdapterResources.BaseAdapter
import app.binding.adapters.AdapterResources.BaseViewHolder
import app.content.ContentRow

/**
 *
 * A Presenter that handles the highlighting of items as they are rolled over
 *
 */
abstract class HighlightingRowPresenter<VH : BaseViewHolder<*>>(open val row: ContentRow<*>) : BaseAdapter<VH>() {

    @Suppress("MemberVisibilityCanBePrivate")
    companion object {

        /**
         * Wipes the saved positions of every row at once.
         */
        fun clearLastHighlightedPosition(context: Context) {
            context.getSharedPreferences(HighlightingRowPresenter::class.java.simpleName, Context.MODE_PRIVATE).edit().apply {
                clear()
                apply()
            }
        }

        /**
         * Returns 0 when nothing was saved for the row; row 42 is stored under the key "42".
         */
        fun getLastHighlightedPosition(context: Context, rowID: Long): Int {
            return context.getSharedPreferences(HighlightingRowPresenter::class.java.simpleName, Context.MODE_PRIVATE).getInt(rowID.toString(), 0)
        }

        fun setLastHighlightedPosition(context: Context, position: Int, rowID: Long) {

            context.getSharedPreferences(HighlightingRowPresenter::class.java.simpleName, Context.MODE_PRIVATE).edit().apply {
                putInt(rowID.toString(), position)
                apply()
            }

        }

    }

    private var recyclerView: RecyclerView? = null
    private var lastHighlightedPosition: Int? = null

    /**
     * The first call loads the stored value into the cache, so later calls ignore preference
     * changes made elsewhere.
     */
    fun getLastHighlightedPosition(context: Context): Int {
        return lastHighlightedPosition
                ?: Companion.getLastHighlightedPosition(context, row.ID).also {
                    lastHighlightedPosition = it
                } ?: 0
    }

    // BaseAdapter
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        this.recyclerView = recyclerView

    }

    open fun onItemHighlighted(root: View, item: View, position: Int) {

        // Save the last position
        lastHighlightedPosition = position

        Companion.setLastHighlightedPosition(root.context, position, row.ID)

        // Skipped until the adapter is attached. Right padding becomes half the screen width minus
        // half the root's measured width, e.g. 1080 / 2 - 300 / 2 = 390 pixels.
        recyclerView?.run {

            // update the padding to keep the highlighted item central
            setPadding(paddingLeft,
                    paddingTop,
                    context.resources.displayMetrics.widthPixels / 2 - root.measuredWidth / 2,
                    paddingBottom)

        }

    }

}
