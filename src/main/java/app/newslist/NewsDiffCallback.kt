/*
 * Lets DiffUtil compare two news lists by the guid of each item's feed entry; the constructor
 * takes the new list before the old one.
 */
package app.newslist

import androidx.recyclerview.widget.DiffUtil
import com.renvolia.templateapp.core.news.NewsItem

class NewsDiffCallback(
    private val newItems: List<NewsItem>,
    private val oldItems: List<NewsItem>
) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldItems[oldItemPosition].let { old ->
            newItems[newItemPosition].let { new ->
                old.item.guid == new.item.guid
            }
        }

    /**
     * The same guid counts as the same contents, so an item that keeps its guid is never reported
     * as changed.
     */
    override fun areContentsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean = areItemsTheSame(oldItemPosition, newItemPosition)

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

}
