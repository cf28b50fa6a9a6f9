package ui.tracklist

import androidx.recyclerview.widget.DiffUtil
import com.renvolia.templateapp.core.tracks.NowPlaying

/**
 * Calculates the difference between an old and a new list of tracks
 * @param newTracks the new data set to replace the [oldTracks]
 * @param oldTracks the old data set to be replaced
 */
class TrackDiffCallback(
        private val newTracks: List<NowPlaying>,
        private val oldTracks: List<NowPlaying>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldTracks.size

    override fun getNewListSize() = newTracks.size

    /**
     * Tracks match when title, artist and start time are all equal; other fields are ignored.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = oldTracks[oldItemPosition].trackTitle == newTracks[newItemPosition].trackTitle
            && oldTracks[oldItemPosition].trackArtist == newTracks[newItemPosition].trackArtist
            && oldTracks[oldItemPosition].startTimeMs == newTracks[newItemPosition].startTimeMs

    /**
     * Contents are judged equal whenever the items match, so a matched track is never rebound for
     * changes in other fields.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = areItemsTheSame(oldItemPosition, newItemPosition)
}
