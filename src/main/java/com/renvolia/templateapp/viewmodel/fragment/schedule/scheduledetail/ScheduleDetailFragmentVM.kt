/*
 * Builds the detail view for a single scheduled episode. init finds the episode by day and index.
 * If it exists, it sets up the lazily created child episode and player view models and gathers
 * catch-up episodes of the same series. It then formats the date-time with strings, stores the
 * feature and binds the view. strings must be assigned before init whenever the episode exists,
 * because getDateTime reads it then.
 */
package com.renvolia.templateapp.viewmodel.fragment.schedule.scheduledetail

import base.BaseViewModel
import app.color.PrimaryColor as ThemeColor
import app.playback.viewmodel.PlayerViewModel as PlayableItemVM
import androidx.lifecycle.ViewModel
import com.renvolia.framework.player.Player
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.schedule.ScheduleFeedRepo
import com.renvolia.templateapp.core.schedule.getDateTime
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.view.view.ScheduleDetailCallback as ScheduleDetailFragmentCallback
import com.renvolia.templateapp.viewmodel.adapter.schedule.ScheduleEpisodeVM
import app.resource.Disposable as Disposer

class ScheduleDetailFragmentVM : BaseViewModel<ScheduleDetailFragmentVM.ScheduleDetailFragmentView>() {

    interface ScheduleDetailFragmentView : BaseViewModel.BaseViewI<ScheduleDetailFragmentVM> {
        override fun bindData(viewModel: ScheduleDetailFragmentVM)
    }

    // Disposable

    private var disposable: Disposer? = null

    // Values

    var feature: Startup.Station.Feature? = null

    lateinit var primaryColor: ThemeColor
    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style

    lateinit var player: Player

    var dateTime: String? = null

    var catchupEpisodes: MutableList<Episode>? = null

    val episodeVM by ChildAIMViewModelLazy(this, ScheduleEpisodeVM::class)
    val playableItemVM by ChildAIMViewModelLazy(this, PlayableItemVM::class)

    /**
     * Returns an empty string when episodeVM has no episode or the episode has no title.
     */
    fun getTitle(): String {
        return episodeVM.episode?.episodeTitle.orEmpty()
    }

    // Capabilities

    var callback: ScheduleDetailFragmentCallback = object : ScheduleDetailFragmentCallback {

        override fun acquire(disposer: Disposer) {
            this@ScheduleDetailFragmentVM.disposable = disposer
        }

    }

    fun init(dayOfTheYear: Int, episodeIdx: Int) {

        val feature = TemplateAppCore.getCurrentStationFeaturesByType(Startup.FeatureType.SCHEDULE).first()
        val episodes = ScheduleFeedRepo.getEpisodesForDay(dayOfTheYear)

        // An index outside the day's list gives null. Then the child view models and
        // catchupEpisodes are left untouched and dateTime becomes null.
        val episode = episodes.getOrNull(episodeIdx)
        if (episode != null) {
            episodeVM.init(episode, episodes, feature)

            // Past episodes of the same series in reverse order, without the current one
            val seriesId = episode.seriesId
            val catchup = if (seriesId != null) {
                // asReversed gives a reversed view over the mutable copy, so later removals change
                // that copy; [A, B, C] is seen as [C, B, A]. A missing series id or a null feed
                // result leaves catchup null.
                ScheduleFeedRepo.getCatchupForSeries(seriesId)?.toMutableList()?.asReversed()
            } else {
                null
            }
            // remove relies on equals and drops only the first matching entry.
            catchup?.remove(episode)
            // The loop runs over a snapshot made by toList, so removing from catchup while looping
            // is allowed. Only episodes in the past are kept: [C, B, A] with C not yet aired
            // becomes [B, A].
            catchup?.toList()?.forEach { if(!it.isInPast) { catchup.remove(it) } }
            catchupEpisodes = catchup

            playableItemVM.init(episode, episodes, episode.player)
        }

        dateTime = episode?.getDateTime(strings)
        // The feature is stored only after the child view models are set up, just before binding.
        this.feature = feature

        getView()?.bindData(this)

    }

    override fun onViewCleared() {
        super.onViewCleared()
        disposable?.dispose()
        disposable = null
    }

}
