/*
 * Tells DiffUtil how a recent-track list changed. Two entries count as the same item, and as
 * unchanged, when title, artist and start time all match.
 */
package app.fensano

import androidx.recyclerview.widget.DiffUtil
import com.renvolia.templateapp.core.tracks.NowPlaying

class TrackDiffCallback(
    private val newTracks: List<NowPlaying>,
    private val oldTracks: List<NowPlaying>,
    private val maxSize: Int
) : DiffUtil.Callback() {

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        areItemsTheSame(oldItemPosition, newItemPosition)

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldTracks[oldItemPosition].trackTitle == newTracks[newItemPosition].trackTitle &&
                    oldTracks[oldItemPosition].trackArtist == newTracks[newItemPosition].trackArtist &&
                    oldTracks[oldItemPosition].startTimeMs == newTracks[newItemPosition].startTimeMs

    /**
     * Both sizes use the adapter's cap, so with 7 new tracks and maxSize 5, only positions 0 to 4
     * are compared.
     */
    override fun getNewListSize() = if (newTracks.size >= maxSize) maxSize else newTracks.size

    override fun getOldListSize() = if (oldTracks.size >= maxSize) maxSize else oldTracks.size

}
