/*
 * Compares two search feature lists for DiffUtil, using their full sizes with no cap.
 */
package app.search

import androidx.recyclerview.widget.DiffUtil
import com.renvolia.templateapp.model.search.SearchRepo

class SearchFeatureDiffCallback(private val newFeatures: List<SearchRepo.SearchFeature>,
                                private val oldFeatures: List<SearchRepo.SearchFeature>
) : DiffUtil.Callback() {

    // Items count as the same only when the whole lists are equal
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldFeatures == newFeatures
    }

    override fun getOldListSize(): Int = oldFeatures.size

    override fun getNewListSize(): Int = newFeatures.size

    /**
     * Contents match exactly when items match, so any difference between the lists reports every
     * pair as changed.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return areItemsTheSame(oldItemPosition, newItemPosition)
    }
}
