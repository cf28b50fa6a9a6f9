@file:JvmName("ScheduleDaysBindings")

package com.renvolia.templateapp.view.view

import androidx.databinding.BindingAdapter
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.view.adapter.schedule.ScheduleFormat
import app.resource.Disposable
import java.util.Calendar
import schedule.ScheduleAdapter

/**
 * Pages one ScheduleDayFragment per day; in the fourteen day format the pages start seven days
 * before today, and the pager opens on today.
 */
@BindingAdapter(
    "fourteenDaySchedule",
    "scheduleCallback",
    "scheduleFragment",
    "style",
    "strings",
    "tabLayout",
    requireAll = true
)
fun ViewPager2.setScheduleDays(
    fourteenDaySchedule: Boolean?,
    callback: DisposableCallback?,
    fragment: Fragment?,
    style: Styles.Style?,
    strings: Languages.Language.Strings?,
    tabLayout: TabLayout?
) {
    if (fragment == null) return
    val format = if (fourteenDaySchedule == true) ScheduleFormat.FOURTEEN_DAY else ScheduleFormat.SEVEN_DAY
    val firstOffset = if (format == ScheduleFormat.FOURTEEN_DAY) -7 else 0
    val scheduleAdapter = ScheduleAdapter(fragment, format)
    adapter = scheduleAdapter
    callback?.acquire(object : Disposable {
        override fun dispose() {
            scheduleAdapter.cleanUp()
            adapter = null
        }
    })

    tabLayout?.let { tl ->
        TabLayoutMediator(tl, this) { tab, position ->
            val title = getDayTitle(firstOffset + position, strings) ?: ""
            tab.customView = if (style != null) getNewsTabView(context, title, style) else null
            if (style == null) tab.text = title
        }.attach()
    }
    setCurrentItem(-firstOffset, false)
}

private fun getDayTitle(offsetFromToday: Int, strings: Languages.Language.Strings?): String? {
    when (offsetFromToday) {
        -1 -> return strings?.day_yesterday
        0 -> return strings?.day_today
        1 -> return strings?.day_tomorrow
    }
    val calendar = Calendar.getInstance()
    calendar.add(Calendar.DAY_OF_YEAR, offsetFromToday)
    return when (calendar[Calendar.DAY_OF_WEEK]) {
        Calendar.MONDAY -> strings?.day_mon
        Calendar.TUESDAY -> strings?.day_tue
        Calendar.WEDNESDAY -> strings?.day_wed
        Calendar.THURSDAY -> strings?.day_thu
        Calendar.FRIDAY -> strings?.day_fri
        Calendar.SATURDAY -> strings?.day_sat
        else -> strings?.day_sun
    }
}
