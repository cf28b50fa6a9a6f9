package app.ui.diff

import androidx.recyclerview.widget.DiffUtil
import com.renvolia.templateapp.core.od.ODItem

class NotificationDiffCallback(
    private val newItems: List<out ODItem>,
    private val oldItems: List<out ODItem>,
) : DiffUtil.Callback() {

    /**
     * Contents count as equal only when the old and new items are equal, so an item whose fields
     * change under the same guid is rebound.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]

    /**
     * Items are matched only by guid; note the constructor takes the new list first, then the old
     * one.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition].guid == newItems[newItemPosition].guid

    override fun getNewListSize(): Int = newItems.size

    override fun getOldListSize(): Int = oldItems.size
}
