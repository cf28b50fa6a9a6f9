/*
 * Compares two favourite-track lists for DiffUtil. Two tracks count as the same item only when
 * their id, title and artist all match. The content check repeats that test, so an edited title or
 * artist shows up as a removal plus an insertion.
 */
package favourites2

import androidx.recyclerview.widget.DiffUtil
import com.renvolia.templateapp.model.favourite.tracks.FavouriteTrack

class TrackDiffCallback(
    private val newTracks: List<FavouriteTrack>,
    private val oldTracks: List<FavouriteTrack>
) : DiffUtil.Callback() {
    /**
     * DiffUtil only asks this for pairs already judged the same item, so it always yields true.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return areItemsTheSame(oldItemPosition, newItemPosition)
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return (oldTracks[oldItemPosition].theId == newTracks[newItemPosition].theId &&
                oldTracks[oldItemPosition].title == newTracks[newItemPosition].title &&
                oldTracks[oldItemPosition].artist == newTracks[newItemPosition].artist)
    }

    override fun getNewListSize(): Int {
        return newTracks.size
    }

    override fun getOldListSize(): Int {
        return oldTracks.size
    }
}
