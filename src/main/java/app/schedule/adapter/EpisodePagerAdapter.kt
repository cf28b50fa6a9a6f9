/*
 * Supplies ViewPager2 with one ScheduleDetailFragment page for each episode of a day. The page
 * count follows the size of the episode list, and each fragment receives only the day and its
 * position, not the Episode itself.
 */
package app.schedule.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.schedule2.ScheduleDetailFragment
import com.renvolia.templateapp.core.schedule.Episode

/**
 * Adapter that provides a [ScheduleDetailFragment] for each episode of the given day
 */
class EpisodePagerAdapter(
    frag: Fragment,
    private val dayOfTheYear: Int,
    private val episodes: List<Episode>
) : FragmentStateAdapter(frag) {
    override fun getItemCount(): Int = episodes.size

    fun cleanUp() {
    }

    override fun createFragment(position: Int): Fragment {
        return ScheduleDetailFragment.newInstance(dayOfTheYear, position)
    }
}
