/*
 * DiffUtil callback that matches hero slides by id. The constructor takes the new list first and
 * the old list second.
 */
package app.hero2

import androidx.recyclerview.widget.DiffUtil
import com.renvolia.templateapp.core.startup.Startup
import app.logging2.AppLogger

class SlideDiffCallback(
    private val newSlides: List<Startup.Station.Feature.HeroSlide>,
    private val oldSlides: List<Startup.Station.Feature.HeroSlide>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldSlides.size
    override fun getNewListSize() = newSlides.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Logs the type and id of both slides on every comparison.
        AppLogger.d("oldSlides[$oldItemPosition].type ${oldSlides[oldItemPosition].type} :: newSlides[$newItemPosition].type ${newSlides[newItemPosition].type}")
        AppLogger.d("oldSlides[$oldItemPosition].id ${oldSlides[oldItemPosition].id} :: newSlides[$newItemPosition].id ${newSlides[newItemPosition].id}")
        return oldSlides[oldItemPosition].id == newSlides[newItemPosition].id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Contents count as equal whenever the ids match, so a slide whose id is unchanged but
        // whose other fields differ is treated as unchanged.
        return areItemsTheSame(oldItemPosition, newItemPosition)
    }

}
