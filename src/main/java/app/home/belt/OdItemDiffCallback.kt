/*
 * Tells DiffUtil how two lists of ODItem differ while looking only at their first maxSize entries,
 * so a capped list reports changes only for rows that can be shown. Rows match by guid, and
 * matching rows with unequal items count as changed.
 */
package app.home.belt

import androidx.recyclerview.widget.DiffUtil
import com.renvolia.templateapp.core.od.ODItem

/**
 * The new list is the first constructor argument and the old list the second.
 */
class OdItemDiffCallback(
    private val newItems: List<ODItem>,
    private val oldItems: List<ODItem>,
    private val maxSize: Int
) : DiffUtil.Callback() {
    /**
     * With maxSize 5, a list of 8 reports 5 and a list of 3 reports 3.
     */
    override fun getOldListSize(): Int {
        return if (oldItems.size >= maxSize) {
            maxSize
        } else {
            oldItems.size
        }
    }

    override fun getNewListSize(): Int {
        return if (newItems.size >= maxSize) {
            maxSize
        } else {
            newItems.size
        }
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition].guid == newItems[newItemPosition].guid
    }

    /**
     * Compares the items themselves, so changed fields under the same guid rebind the row.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition] == newItems[newItemPosition]
    }
}
