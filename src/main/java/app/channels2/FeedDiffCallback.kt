/*
 * Lets DiffUtil compare old and new feed lists by id, counting at most maxSize items from each, as
 * SeriesAdapter shows.
 */
package app.channels2

import androidx.recyclerview.widget.DiffUtil
import com.renvolia.templateapp.core.startup.Startup

// DiffUtil callback
class FeedDiffCallback(private val newItems: List<Startup.Station.Feed>,
                       private val oldItems: List<Startup.Station.Feed>,
                       private val maxSize: Int)
    : DiffUtil.Callback() {

    /**
     * 8 old feeds with maxSize 5 give 5; 3 give 3.
     */
    override fun getOldListSize(): Int {
        if (oldItems.size >= maxSize) return maxSize
        return oldItems.size
    }

    override fun getNewListSize(): Int {
        if (newItems.size >= maxSize) return maxSize
        return newItems.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition].id == newItems[newItemPosition].id
    }

    /**
     * Same id counts as same contents, so no item is reported as changed.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return areItemsTheSame(oldItemPosition, newItemPosition)
    }
}
