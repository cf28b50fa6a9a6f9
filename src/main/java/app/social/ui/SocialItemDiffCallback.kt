package app.social.ui

import androidx.recyclerview.widget.DiffUtil
import com.renvolia.templateapp.core.social.SocialItem

class SocialItemDiffCallback(
    private val newItems: List<SocialItem>, private val oldItems: List<SocialItem>, private val maxSize: Int
) : DiffUtil.Callback() {
    /**
     * Contents are compared by item equality, so an item keeping its id is rebound when its fields
     * change.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition].id == newItems[newItemPosition].id
    }

    override fun getNewListSize(): Int {
        // Both sizes are capped, so items past maxSize are never compared.
        return if (newItems.size >= maxSize) maxSize else newItems.size
    }

    override fun getOldListSize(): Int {
        return if (oldItems.size >= maxSize) maxSize else oldItems.size
    }
}
