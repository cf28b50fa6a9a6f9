package app.schedule4

import androidx.recyclerview.widget.DiffUtil
import com.renvolia.templateapp.core.schedule.Episode

/**
 * <p>
 * A comparison helper for an "episode" RecyclerView list. Used by
 * our view adapters to determine which episodes have been updated
 * within the list
 * </p>
 *
 * @property newEpisodes the new episode list
 * @property oldEpisodes the old, currently displayed episode list
 * @property maxSize the maximum number of episodes compared from each list
 */
class EpisodeDiffCallback(
    private val newEpisodes: List<Episode>,
    private val oldEpisodes: List<Episode>,
    private val maxSize: Int
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        // The count is capped at maxSize, so with 8 episodes and maxSize 5 this reports 5 and
        // DiffUtil never asks about index 5 or later.
        return if (oldEpisodes.size >= maxSize) maxSize else oldEpisodes.size
    }

    override fun getNewListSize(): Int {
        return if (newEpisodes.size >= maxSize) maxSize else newEpisodes.size
    }

    // ============================================================== \\
    // Episode comparison

    /**
     * Called by the DiffUtil to decide whether two object
     * represent the same item
     *
     * @param oldItemPosition int: position of the item from the old item list
     * @param newItemPosition int: position of the item from the new item list
     *
     * @return boolean, true if the items are the same
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Items match on seriesId alone, so two different episodes from the same series count as
        // the same item.
        return oldEpisodes[oldItemPosition].seriesId == newEpisodes[newItemPosition].seriesId
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Contents count as equal only when the two episodes are equal, so a change in any field
        // raises a change notification.
        return oldEpisodes[oldItemPosition] == newEpisodes[newItemPosition]
    }

}
