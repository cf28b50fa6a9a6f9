/*
 * Holds one catch-up episode for a content belt. Init stores the episode and passes it to a
 * ScheduleEpisodeVM child. It also builds a date-and-time label, and onItemSelected later reports
 * the stored episode to the view.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.catchup

import base.BaseViewModel
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.viewmodel.adapter.schedule.ScheduleEpisodeVM
import java.util.Locale
import time.toDate
import time.toDateAsString

class ContentBeltCatchupItemVM :
    BaseViewModel<ContentBeltCatchupItemVM.View>() {

    interface View : BaseViewModel.BaseViewI<ContentBeltCatchupItemVM> {
        override fun bindData(vm: ContentBeltCatchupItemVM) { }
        fun onItemSelected(item: Episode)
    }

    private var episode: Episode? = null

    private val episodeVMLazy: Lazy<ScheduleEpisodeVM> = ChildAIMViewModelLazy(this, ScheduleEpisodeVM::class)
    val episodeVM by episodeVMLazy

    /**
     * Never assigned in this class, so it must be set before it is read, as reading a lateinit
     * property first throws.
     */
    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style

    var dateTime: String? = null

    fun init(item: Episode, feature: Startup.Station.Feature) {
        episode = item
        episodeVM.init(item, listOf(item), feature)

        // Formats the start time with the pattern "EEE dd MMM" in the app's language; eDate is
        // null when startTime is null or toDate gives null.
        val eDate = item.startTime?.let { startTime ->
            startTime.toDate()?.toDateAsString(Locale.forLanguageTag(TemplateAppCore.languageCode), "EEE dd MMM")
        }
        dateTime = "$eDate, ${episodeVM.time}"
    }

    fun onItemSelected() {
        episode?.let { selected -> view?.onItemSelected(selected) }
    }

}
