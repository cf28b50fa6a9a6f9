/*
 * Backs one schedule row for a single episode. init sets up a child episode model with a one-item
 * playlist, a playable model bound to the shared Player, and the now-playing overlay colour. The
 * row also tracks whether the episode is on air. It computes this once in init and again each time
 * ScheduleFeedRepo reports a change of current episode, until onCleared removes the observer.
 * strings and style must be set before init.
 */
package com.renvolia.templateapp.viewmodel.adapter.schedule

import base.BaseViewModel
import app.playback.viewmodel.PlayerViewModel as PlayableItemVM
import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.renvolia.framework.player.Player
import com.renvolia.framework.utils.extensions.toColor
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.schedule.ScheduleFeedRepo
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import kotlin.math.roundToInt

class ScheduleEpisodeListItemVM :
    BaseViewModel<ScheduleEpisodeListItemVM.ScheduleEpisodeListItemView>() {

    interface ScheduleEpisodeListItemView : BaseView {
        override fun bindData(viewModel: ViewModel) {}
        fun bindData(vm: ScheduleCatchupListItemVM) {}

        fun onEpisodeSelected(item: Episode)
    }

    private var episode: Episode? = null

    var nowPlayingOverlayColor: Int? = null

    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style

    val episodeVM: ScheduleEpisodeVM by ChildAIMViewModelLazy(this, ScheduleEpisodeVM::class)
    val playableItemVM: PlayableItemVM by ChildAIMViewModelLazy(this, PlayableItemVM::class)
    var isOnAir: MutableLiveData<Boolean> = MutableLiveData(false)

    // Re-evaluates the on-air state whenever the current episode changes
    val currentEpisodeObserver = Observer<Episode> { isOnAir.value = isOnAirNow() }

    /**
     * Compares the wall clock against strict bounds, so with startTimeMs 1000 and endTimeMs 2000
     * the result is true only while 1000 < now < 2000. With no episode the start falls back to
     * Long.MAX_VALUE and the end to 0, so the result is false.
     */
    private fun isOnAirNow(): Boolean {
        val timeNowMs = System.currentTimeMillis()
        return (timeNowMs > (episode?.startTimeMs ?: Long.MAX_VALUE)) &&
                (timeNowMs < (episode?.endTimeMs ?: 0L))
    }

    fun init(
        item: Episode,
        feature: Startup.Station.Feature
    ) {
        this.episode = item

        // A single-item list makes the episode its own playlist.
        episodeVM.init(item, listOf(item), feature)

        // Primary colour with the style's overlay opacity as alpha (fully transparent if unset)
        val alpha = style.nowPlayingOverlayOpacity?.let { opacity -> (opacity * 255).roundToInt() } ?: 0
        nowPlayingOverlayColor = TemplateAppCore.primaryColor?.let { primaryColor ->
            primaryColor.toColor().let { color ->
                Color.argb(
                    alpha,
                    Color.red(color),
                    Color.green(color),
                    Color.blue(color)
                )
            }
        }

        playableItemVM.init(
            service = item,
            player = Player
        )

        // Sets the value before subscribing, so the row is right even if no change is ever
        // reported.
        isOnAir.value = isOnAirNow()
        ScheduleFeedRepo.startObservingCurrentEpisode(currentEpisodeObserver)
    }

    override fun onCleared() {
        super.onCleared()
        // Unregisters the observer, which captures this model, so the repo no longer reaches it
        // after clearing.
        ScheduleFeedRepo.stopObservingCurrentEpisode(currentEpisodeObserver)
    }

    fun selectEpisode() {
        episode?.also { episode -> view?.onEpisodeSelected(episode) }
    }
}
