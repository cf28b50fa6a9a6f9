/*
 * Backs the list for one schedule day. init stores the day number, resolves the schedule feature,
 * loads that day's episodes from the feed and binds the view. When the user picks an episode, the
 * callback asks the page indexer to open the schedule detail page. It passes the day and the
 * episode's position in the loaded list as content. Unlike its sibling view models, acquire
 * disposes an earlier, different disposer before storing the new one, and cleanup runs in
 * onCleared.
 */
package com.renvolia.templateapp.viewmodel.fragment.schedule.scheduleday

import base.BaseViewModel
import androidx.lifecycle.ViewModel
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.schedule.ScheduleFeedRepo
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.view.view.EpisodeSelectionCallback as ScheduleDayFragmentCallback
import app.resource.Disposable as Disposer

class ScheduleDayFragmentVM : BaseViewModel<ScheduleDayFragmentVM.ScheduleDayFragmentView>() {

    interface ScheduleDayFragmentView : BaseViewModel.BaseViewI<ScheduleDayFragmentVM> {
        override fun bindData(viewModel: ScheduleDayFragmentVM)
    }

    // Disposable

    private var disposable: Disposer? = null

    // Values

    var feature: Startup.Station.Feature? = null
    /**
     * Stays null when init is given no day; it then falls back to 0 when an episode is selected.
     */
    private var dayOfTheYear: Int? = null
    var episodes: List<Episode>? = null

    // Variables

    private var pageIndexer: PageIndexer? = null

    // Capabilities

    var callback: ScheduleDayFragmentCallback = object : ScheduleDayFragmentCallback {

        override fun acquire(disposer: Disposer) {
            val previous = this@ScheduleDayFragmentVM.disposable
            // The identity check means handing over the same disposer again does not dispose the
            // one still in use.
            if (previous !== disposer) previous?.dispose()
            this@ScheduleDayFragmentVM.disposable = disposer
        }

        // The content Pair is (day, index). Day 45 with the third episode selected gives (45, 2).
        // A null day sends 0. A null episode list, or an item not found by indexOf, sends -1.
        override fun onEpisodeSelected(item: Episode) {
            pageIndexer?.showPageFor(
                PageIndexer.Page.SCHEDULE_DETAIL,
                feature,
                content = Pair(dayOfTheYear ?: 0, episodes?.indexOf(item) ?: -1)
            )
        }

    }

    fun init(dayOfTheYear: Int?, pageIndexer: PageIndexer?) {

        this.dayOfTheYear = dayOfTheYear
        feature = TemplateAppCore.getCurrentStationFeaturesByType(Startup.FeatureType.SCHEDULE).first()
        // With a null day no feed lookup happens and episodes stays null.
        episodes = dayOfTheYear?.let { ScheduleFeedRepo.getEpisodesForDay(it) }
        this.pageIndexer = pageIndexer

        getView()?.bindData(this)

    }

    /**
     * Disposal is tied to onCleared here, not onViewCleared as in the other schedule view models.
     */
    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
        disposable = null
    }

}
