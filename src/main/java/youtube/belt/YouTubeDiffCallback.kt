/*
 * Tells DiffUtil how the list shown by YouTubeAdapter changed, counting at most maxSize items on
 * each side, just as the adapter's getItemCount does. Two items are treated as the same when the
 * guid of their inner item matches.
 */
package youtube.belt

import androidx.recyclerview.widget.DiffUtil
import com.renvolia.templateapp.core.youtube.YouTubeItem

class YouTubeDiffCallback(
    private val newItems: List<YouTubeItem>,
    private val oldItems: List<YouTubeItem>,
    private val maxSize: Int
) :
    DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        // For example, 7 old items with maxSize 5 gives 5, so only positions 0 to 4 are compared.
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
        return oldItems[oldItemPosition].item.guid == newItems[newItemPosition].item.guid
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Contents count as equal whenever the guids match, so an item whose other fields changed
        // under the same guid is not rebound.
        return areItemsTheSame(oldItemPosition, newItemPosition)
    }
}
