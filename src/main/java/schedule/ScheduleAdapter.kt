/*
 * Supplies one day page per position for a ViewPager2. It has seven pages starting today, or
 * fourteen pages starting seven days earlier.
 */
package schedule

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.renvolia.templateapp.view.adapter.schedule.ScheduleFormat
import java.util.Calendar
import scheduleday.ScheduleDayFragment

/**
 * ViewPager2 adapter for displaying schedule views.
 *
 * In the fourteen day format the pages start seven days before today.
 */
class ScheduleAdapter(frag: Fragment, val format: ScheduleFormat): FragmentStateAdapter(frag) {

    /**
     * Captured once, when the adapter is built, so pages keep the same days if the date changes
     * later.
     */
    private val today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
    fun cleanUp() { }

    override fun createFragment(position: Int): Fragment {
        return when (format) {
            ScheduleFormat.SEVEN_DAY -> ScheduleDayFragment.newInstance(today + position)
            // If today is day 100, positions 0 to 13 give days 93 to 106. The day numbers are not
            // wrapped at the year's edges.
            ScheduleFormat.FOURTEEN_DAY -> ScheduleDayFragment.newInstance((today -7) + position)
        }
    }

    override fun getItemCount(): Int {
        return when (format) {
            ScheduleFormat.SEVEN_DAY -> 7
            ScheduleFormat.FOURTEEN_DAY -> 14
        }
    }
}
