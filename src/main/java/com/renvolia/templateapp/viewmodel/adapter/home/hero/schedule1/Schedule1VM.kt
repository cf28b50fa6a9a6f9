/*
 * Drives a home hero card for the schedule's current episode, publishing title, air time, artwork
 * and progress as LiveData for a bound view. init stores the hero slide and renders the show
 * ScheduleFeedRepo reports right now. It then observes the repo's current-episode and progress
 * streams, and onCleared stops both with the same observer instances. Every episode update goes
 * through updateFromEpisode, which falls back to the slide's artwork when no show is on. strings
 * must be assigned before init, because the on-air label is read from it whenever an episode is
 * present.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.hero.schedule1

import app.actionsheet.BannerContent as ActionSheetMetadata
import base.BaseViewModel as BindingViewModel
import app.color.HeroIconColor as IconColor
import app.color.PrimaryColor as ThemeColor
import base.BaseViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.schedule.ScheduleFeedRepo
import com.renvolia.templateapp.core.schedule.getTime
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.view.view.OptionType

class Schedule1VM : BaseViewModel<Schedule1VM.View2>() {

    interface View2 : BindingViewModel.BaseViewI<Schedule1VM> {

        override fun bindData(vm: Schedule1VM) {}

        fun onOptionSelected(type: OptionType)

    }

    lateinit var heroIconColor: IconColor
    lateinit var primaryColor: ThemeColor

    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style

    val playbackType = MutableLiveData<String>()
    val title = MutableLiveData<String>()
    val subTitle = MutableLiveData<String>()

    val heroBackgroundUrl = MutableLiveData<String>()
    val heroBackgroundErrorUrl = MutableLiveData<String>()

    val scheduleInfoVisible = MutableLiveData<Boolean>()

    val showProgress = MutableLiveData<Int>()

    /**
     * Its URL is the background when nothing is on air and the error URL when an episode is shown.
     */
    var slide: Startup.Station.Feature.HeroSlide? = null


    /**
     * Exposed through getDescriptionAvailable and set only when an episode is present, so it keeps
     * its last value after the show becomes null.
     */
    private val descriptionAvailableFlag = MutableLiveData<Boolean>()

    fun getDescriptionAvailable(): MutableLiveData<Boolean> = descriptionAvailableFlag


    private fun updateFromEpisode(currentShow: Episode?) {
        // Captured before the branch so the episode case can pair the episode's widescreen image
        // with the slide URL as its error URL.
        val backgroundUrl = slide?.url
        when (currentShow) {
            null -> {
                // playbackType keeps its earlier value in this branch; only the visibility flag,
                // texts and background are reset.
                scheduleInfoVisible.value = false

                title.value = ""
                subTitle.value = ""

                heroBackgroundUrl.value = slide?.url
                heroBackgroundErrorUrl.value = null
            }
            else -> {
                scheduleInfoVisible.value = true

                playbackType.value = strings.schedule_programme_onair
                title.value = currentShow.episodeTitle
                subTitle.value = currentShow.getTime()

                heroBackgroundUrl.value = currentShow.widescreenImage
                heroBackgroundErrorUrl.value = backgroundUrl

                // Only null counts as missing, so an empty description still reports as available.
                descriptionAvailableFlag.value = currentShow.episodeDescription != null
            }
        }
    }

    /**
     * Snapshots background, error image, title and air time for an action sheet, turning unset
     * text into empty strings.
     */
    fun getNowPlayingMetadata(): ActionSheetMetadata = ActionSheetMetadata(
        heroBackgroundUrl.value,
        heroBackgroundErrorUrl.value,
        null,
        title.value ?: "",
        subTitle.value ?: ""
    )


    fun init(slide: Startup.Station.Feature.HeroSlide) {
        this.slide = slide

        // Applies the current show synchronously so the card is filled in before the observers
        // deliver their first value.
        updateFromEpisode(ScheduleFeedRepo.getCurrentShow())

        ScheduleFeedRepo.startObservingCurrentEpisode(episodeObserver)
        ScheduleFeedRepo.startObservingCurrentEpisodeProgress(progressObserver)
    }

    override fun onCleared() {
        super.onCleared()
        ScheduleFeedRepo.stopObservingCurrentEpisode(episodeObserver)
        ScheduleFeedRepo.stopObservingCurrentEpisodeProgress(progressObserver)
    }


    /** Listeners **/

    private val episodeObserver = Observer<Episode> {
        onEpisodeChanged(it)
    }

    private val progressObserver = Observer<Int> {
        updateShowProgress(it)
    }

    /** Methods **/

    private fun Schedule1VM.onEpisodeChanged(currentShow: Episode?) {
        updateFromEpisode(currentShow)
    }

    private fun Schedule1VM.updateShowProgress(progress: Int) {
        showProgress.value = progress
    }


    /** Button press callbacks **/

    fun onMoreInfoSelected() {
        view?.onOptionSelected(OptionType.MORE_INFO)
    }

    fun onMoreOptionSelected() {
        view?.onOptionSelected(OptionType.MORE)
    }
}
