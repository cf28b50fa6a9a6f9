/*
 * Binds a day's episodes to a pager inside the current fragment. It installs an
 * EpisodePagerAdapter, hands the callback a Disposable that releases and detaches it, and moves to
 * the start page after the pending layout.
 */
@file:JvmName("ScheduleDetailBindings")

package com.renvolia.templateapp.view.view

import androidx.databinding.BindingAdapter
import androidx.viewpager2.widget.ViewPager2
import com.renvolia.framework.utils.extensions.recyclerView
import com.renvolia.templateapp.core.schedule.Episode
import app.schedule.adapter.EpisodePagerAdapter
import app.resource.Disposable
import app.lifecycle2.ActivityLifecycleTracker

@BindingAdapter(
    "scheduleDetailItems",
    "startIdx",
    "dayOfTheYear",
    "callback",
    requireAll = true
)
fun ViewPager2.setScheduleDetailItems(
    scheduleDetailItems: List<Episode>?,
    startIdx: Int?,
    dayOfTheYear: Int?,
    callback: ScheduleDetailCallback?
) {
    // If no current fragment is tracked, the pager is left unbound.
    ActivityLifecycleTracker.currentFragment?.let {
        // A missing day of the year becomes 0, and missing episodes become an empty list.
        EpisodePagerAdapter(
            frag = it,
            dayOfTheYear = dayOfTheYear ?: 0,
            episodes = scheduleDetailItems ?: listOf()
        ).apply {
            adapter = this

            callback?.acquire(object : Disposable {
                override fun dispose() {
                    cleanUp()
                    adapter = null
                }
            })

            post {
                setStartPage(this@setScheduleDetailItems, startIdx)
            }

            // Keep each drag on the pages to a single scroll direction
            this@setScheduleDetailItems.recyclerView.enforceSingleScrollDirection()
        }
    }
}

/**
 * A null start index opens the first page, and the jump is made without animation.
 */
private fun setStartPage(viewPager: ViewPager2, startIdx: Int?) {
    viewPager.setCurrentItem(startIdx ?: 0, false)
}
