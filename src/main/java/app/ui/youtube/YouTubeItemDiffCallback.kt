/*
 * Tells DiffUtil how the old and new YouTube item lists relate, matching items by their guid.
 */
package app.ui.youtube

import androidx.recyclerview.widget.DiffUtil
import com.renvolia.templateapp.core.youtube.YouTubeItem

class YouTubeItemDiffCallback(private val newItems: List<YouTubeItem>, private val oldItems: List<YouTubeItem>): DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldItems.size
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition].item.guid == newItems[newItemPosition].item.guid
    }

    /**
     * Returns the identity result, so any pair with equal guids is reported unchanged and gets no
     * change notice.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return areItemsTheSame(oldItemPosition, newItemPosition)
    }
}
