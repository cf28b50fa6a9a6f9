/*
 * Holds the display state for one schedule episode and puts playback behind login. init has to run
 * first. It stores the episode and feature, fills the fallback artwork, and works out
 * contentLocked from the current login state. It then starts observing login changes without a
 * lifecycle and sets up the parent-scoped PlayerViewModel. onCleared removes that observer again.
 * onPlaybackToggle starts login instead of playback while the feature locks for the current login
 * state.
 */
package app.inject.styledholders

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.color.PrimaryColor
import login2.LoginDelegate
import app.mvvm.ViewBoundViewModel
import app.playback.viewmodel.PlayerViewModel
import com.renvolia.framework.base.player.PlayerController
import com.renvolia.templateapp.core.ParentViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.schedule.getTime
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles

class SchedulePlayerViewModel(
    var style: Styles.Style,
    var strings: Languages.Language.Strings,
    var primaryColor: PrimaryColor,
    var player: PlayerController
) : ViewBoundViewModel<ViewBoundViewModel.ViewBinder>() {

    private var feature: Startup.Station.Feature? = null
    var episode: Episode? = null
    var time: String? = null
    var scheduleErrorArtImageUrl: String? = null
    var scheduleErrorArtImageRes: Int? = null
    private var loggedInObs: MutableLiveData<Boolean>? = null
    var contentLocked = MutableLiveData<Boolean>()
    /**
     * While no feature is set yet, the lock keeps its previous value instead of becoming null.
     */
    private val loggedInObserver = Observer<Boolean> {
        contentLocked.value =
            feature?.shouldLockForLoginState(it) ?: contentLocked.value
    }
    val playableItemVM by ParentViewModelLazy(this, PlayerViewModel::class)

    fun init(scheduleEpisode: Episode, episodes: List<Episode>, feature: Startup.Station.Feature) {
        episode = scheduleEpisode
        this.feature = feature
        scheduleErrorArtImageUrl = TemplateAppCore.getDefaultFeatureImage(Startup.FeatureType.SCHEDULE)
        scheduleErrorArtImageRes = TemplateAppCore.getDefaultFeatureImageRes(Startup.FeatureType.SCHEDULE)
        // Sets the initial lock from the current login state before the login observer is
        // attached.
        contentLocked.value = feature.shouldLockForLoginState(LoginDelegate.isLoggedIn())
        loggedInObs = LoginDelegate.getLoggedInObs()
        loggedInObs?.run { observeForever(loggedInObserver) }
        playableItemVM.init(
            scheduleEpisode,
            episodes,
            player
        )
        time = scheduleEpisode.getTime()
    }

    override fun onCleared() {
        super.onCleared()
        // observeForever is not tied to any lifecycle, so without this removal the login LiveData
        // keeps holding this view model and keeps updating contentLocked after it is cleared.
        loggedInObs?.removeObserver(loggedInObserver)
    }

    fun onPlaybackToggle() {
        if (feature?.shouldLockForLoginState(LoginDelegate.isLoggedIn()) == true) {
            LoginDelegate.startLoginProcess(false)
        } else {
            playableItemVM.onPlaybackToggle()
        }
    }
}
