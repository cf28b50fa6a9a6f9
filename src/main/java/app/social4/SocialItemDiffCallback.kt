package app.social4

import androidx.recyclerview.widget.DiffUtil
import com.renvolia.templateapp.core.social.SocialItem

/**
 * Takes the new list first and the old list second.
 */
class SocialItemDiffCallback(
  private val newItems: List<SocialItem>, private val oldItems: List<SocialItem>
) : DiffUtil.Callback() {

  override fun getOldListSize(): Int = oldItems.size

  override fun getNewListSize(): Int = newItems.size

  /**
   * Contents are compared by item equality, so an item that changes under the same id is
   * rebound.
   */
  override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
    oldItems[oldItemPosition] == newItems[newItemPosition]

  override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
    oldItems[oldItemPosition].id == newItems[newItemPosition].id

}
