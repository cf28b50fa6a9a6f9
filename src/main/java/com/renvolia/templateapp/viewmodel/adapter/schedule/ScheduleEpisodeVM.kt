/*
 * Models a schedule episode for display and playback. init stores the episode and feature, picks
 * the schedule feature's default error art, and sets the content lock from the current login
 * state. It keeps that lock updated through a login observer and prepares a child playable model
 * with the episode list and this model's player. onPlaybackToggle starts login instead of playback
 * while the feature locks content for the current login state.
 */
package com.renvolia.templateapp.viewmodel.adapter.schedule

import base.BaseViewModel
import app.color.PrimaryColor as ThemeColor
import app.playback.viewmodel.PlayerViewModel as PlayableItemVM
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.renvolia.framework.base.player.AIMPlayer
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.schedule.getTime
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import login2.LoginDelegate as LoginManager

class ScheduleEpisodeVM(
    var style: Styles.Style,
    var strings: Languages.Language.Strings,
    var primaryColor: ThemeColor,
    var player: AIMPlayer<*>
) : BaseViewModel<Any>() {
    private var feature: Startup.Station.Feature? = null

    var episode: Episode? = null
    var time: String? = null

    var scheduleErrorArtImageUrl: String? = null
    var scheduleErrorArtImageRes: Int? = null

    /**
     * The login source that was observed, kept so onCleared detaches from the same instance it
     * registered on.
     */
    private var loggedInSource: MutableLiveData<Boolean>? = null

    val playableItemVM: PlayableItemVM by ChildAIMViewModelLazy(this, PlayableItemVM::class)

    // Keeps the lock state current; without a feature the previous value is kept
    private val loginObserver = Observer<Boolean> { isLoggedIn ->
        contentLocked.value = feature?.shouldLockForLoginState(isLoggedIn)
            ?: contentLocked.value
    }

    var contentLocked = MutableLiveData<Boolean>()

    fun init(
        scheduleEpisode: Episode,
        episodes: List<Episode>,
        feature: Startup.Station.Feature
    ) {
        this.episode = scheduleEpisode
        this.feature = feature

        scheduleErrorArtImageUrl =
            TemplateAppCore.getDefaultFeatureImage(Startup.FeatureType.SCHEDULE)
        scheduleErrorArtImageRes =
            TemplateAppCore.getDefaultFeatureImageRes(Startup.FeatureType.SCHEDULE)

        contentLocked.value = feature.shouldLockForLoginState(LoginManager.isLoggedIn())
        LoginManager.getLoggedInObs().also { loggedInObs ->
            loggedInObs.observeForever(loginObserver)
            loggedInSource = loggedInObs
        }

        playableItemVM.init(
            service = scheduleEpisode,
            playlist = episodes,
            player = player
        )

        time = scheduleEpisode.getTime()
    }

    override fun onCleared() {
        super.onCleared()
        loggedInSource?.removeObserver(loginObserver)
    }

    fun onPlaybackToggle() {
        // Reads the login state afresh rather than contentLocked, so the decision does not depend
        // on the observer having run. With no feature the comparison is false and playback
        // toggles.
        if (feature?.shouldLockForLoginState(LoginManager.isLoggedIn()) == true)
            LoginManager.startLoginProcess(false)
        else
            playableItemVM.onPlaybackToggle()
    }
}
