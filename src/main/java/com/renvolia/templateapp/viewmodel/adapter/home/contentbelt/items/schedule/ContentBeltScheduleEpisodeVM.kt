/*
 * Wraps one schedule episode for a content belt row. init stores the episode, passes it to the
 * child ScheduleEpisodeVM as both the current episode and a one-item list along with the feature,
 * and records the layout theme. onItemSelected sends the stored episode to the attached view, so a
 * tap does nothing until init has run. strings and style are lateinit and are never set here, so
 * the caller must assign them before anything reads them.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.schedule

import base.BaseViewModel

import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.viewmodel.adapter.schedule.ScheduleEpisodeVM

class ContentBeltScheduleEpisodeVM : BaseViewModel<ContentBeltScheduleEpisodeVM.ScheduleEpisodeView>() {

    interface ScheduleEpisodeView : BaseViewI<ContentBeltScheduleEpisodeVM> {
        override fun bindData(vm: ContentBeltScheduleEpisodeVM) {}
        /**
         * Receives the stored episode when the row is tapped; bindData has an empty default, so
         * implementers need only this method.
         */
        fun onItemSelected(item: Episode)
    }

    ///////////////////////////////////////////////////////////////////////////
    // Vars
    ///////////////////////////////////////////////////////////////////////////

    private var episode: Episode? = null
    /**
     * Delegated property with this model as the parent; its state is set only through the init
     * call below.
     */
    val episodeVM: ScheduleEpisodeVM by ChildAIMViewModelLazy(this, ScheduleEpisodeVM::class)
    var theme: Startup.LayoutType? = null
    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style

    ///////////////////////////////////////////////////////////////////////////
    // Initialise
    ///////////////////////////////////////////////////////////////////////////

    fun init(theme: Startup.LayoutType, scheduleEpisode: Episode, feature: Startup.Station.Feature) {
        episode = scheduleEpisode
        // The episode is also passed as its own single-entry list, so the child sees a schedule of
        // exactly one item.
        episodeVM.init(scheduleEpisode, listOf(scheduleEpisode), feature)
        this.theme = theme
    }

    ///////////////////////////////////////////////////////////////////////////
    // UI Callbacks
    ///////////////////////////////////////////////////////////////////////////    

    fun onItemSelected() {
        // episode is null before init, so the tap is ignored; it is also dropped when no view is
        // attached.
        episode?.let {
            view?.onItemSelected(it)
        }
    }

}
