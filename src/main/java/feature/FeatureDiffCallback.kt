/*
 * Tells RecyclerView's DiffUtil how two lists of station features line up. The constructor takes
 * the new list first and the old list second, and items match purely by id.
 */
package feature

import androidx.recyclerview.widget.DiffUtil

import com.renvolia.templateapp.core.startup.Startup

class FeatureDiffCallback(

        private val newFeatures: List<Startup.Station.Feature>,
        private val oldFeatures: List<Startup.Station.Feature>

) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldFeatures[oldItemPosition].id == newFeatures[newItemPosition].id
    }

    override fun getOldListSize(): Int {
        return oldFeatures.size
    }

    override fun getNewListSize(): Int {
        return newFeatures.size
    }

    /**
     * Contents count as equal whenever ids match, so a feature with the same id but other changed
     * fields produces no change event.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return areItemsTheSame(oldItemPosition, newItemPosition)
    }

}
