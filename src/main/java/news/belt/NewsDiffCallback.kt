/*
 * Compares old and new news lists for DiffUtil by item guid, counting at most maxSize entries from
 * each list so positions match NewsAdapter's capped item count.
 */
package news.belt

import androidx.recyclerview.widget.DiffUtil
import com.renvolia.templateapp.core.news.NewsItem

class NewsDiffCallback(
  private val newItems: List<NewsItem>,
  private val oldItems: List<NewsItem>,
  private val maxSize: Int
) : DiffUtil.Callback() {

  /**
   * Treats a matching guid as unchanged content, so an item whose guid stays the same is not
   * rebound.
   */
  override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    return areItemsTheSame(oldItemPosition, newItemPosition)
  }

  override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    return oldItems[oldItemPosition].item.guid ==
        newItems[newItemPosition].item.guid
  }

  override fun getNewListSize(): Int {
    if (newItems.size >= maxSize) return maxSize
    return newItems.size
  }

  override fun getOldListSize(): Int {
    if (oldItems.size >= maxSize) return maxSize
    return oldItems.size
  }
}
