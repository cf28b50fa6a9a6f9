/*
 * Tells DiffUtil how two station lists differ, looking only at the first maxSize entries of each
 * so the result matches the capped row count of OtherStationsAdapter.
 */
package app.stations3

import androidx.recyclerview.widget.DiffUtil
import com.renvolia.templateapp.core.startup.Startup

class StationDiffCallback (
    private val newStations: List<Startup.Station>,
    private val oldStations: List<Startup.Station>,
    private val maxSize : Int
) : DiffUtil.Callback() {

    /**
     * Both sizes are capped like getItemCount: with maxSize 5, an old list of 7 and a new list of
     * 4 are compared as 5 against 4, so every index stays inside its list.
     */
    override fun getOldListSize(): Int = if (oldStations.size >= maxSize) maxSize else oldStations.size
    override fun getNewListSize(): Int= if (newStations.size >= maxSize) maxSize else newStations.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldStations[oldItemPosition].theTitle ==
                newStations[newItemPosition].theTitle && oldStations[oldItemPosition].stationId ==
                newStations[newItemPosition].stationId
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Contents are judged by the same title and stationId check, so a station whose other
        // fields change is reported as unchanged and its row is not rebound.
        return areItemsTheSame(oldItemPosition, newItemPosition)
    }
}
