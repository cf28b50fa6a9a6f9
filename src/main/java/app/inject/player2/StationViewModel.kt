/*
 * Switches the app to another station and then reopens the home screen through the bound view.
 * changeStation stops the player and tells the wearable a switch has started. It then waits for
 * TemplateAppCore.switchStationTo and, in its callback, reinitializes the content belt, search,
 * hero, metadata, player and frequency state for the new station. Finally it resumes playback if
 * the old station was playing. The player field is lateinit and must be assigned before
 * changeStation runs. The openPlayBar value stored by init is passed to launchHome on both
 * relaunch paths.
 */
package app.inject.player2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.color.PrimaryColor
import com.renvolia.framework.base.player.PlayerController
import com.renvolia.framework.base.player.isPlaying
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.metadata.MetaDataRepo
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.model.home.contentbelt.ContentBeltRepo
import com.renvolia.templateapp.model.search.SearchRepo
import com.renvolia.templateapp.wearable.common.model.WearableRepo
import app.map.FrequenciesRepo
import app.hero.HeroSlideController
import app.logging3.error
import app.mvvm.ViewBoundViewModel
import playback.play

class StationViewModel : ViewBoundViewModel<StationViewModel.StationView>() {

    interface StationView : ViewBoundViewModel.ViewBinderI<StationViewModel> {
        fun launchHome(openPlayBar: Boolean)
        override fun bindData(viewModel: StationViewModel)
    }

    lateinit var player: PlayerController
    lateinit var primaryColor: PrimaryColor
    lateinit var style: Styles.Style

    /**
     * Loading is set to true when a non-null switch begins and stays true until the
     * switchStationTo callback runs.
     */
    var loading: MutableLiveData<Boolean> = MutableLiveData()

    var station: Startup.Station? = null
    private var openPlayBar: Boolean = false

    var changingStation = false

    fun changeStation(stationId: String?) {

        // Guards against re-entry while a switch is in flight; the flag is cleared inside the
        // switchStationTo callback, or at once when the station id is null.
        if (changingStation) return

        changingStation = true

        // Playback state is captured before player.stop(), so the new station is resumed only if
        // the old one was playing.
        val playing = player.playbackState.isPlaying()

        when (stationId) {
            null -> {
                error("Station id cannot be null")
                // changingStation is reset on this path so later changeStation calls still proceed.
                changingStation = false
                relaunchHomeAfterChange(playing)
            }
            else -> {
                loading.value = true
                player.stop()
                WearableRepo.sendChangeStationStarted(stationId)
                // The callback's Boolean is forwarded to the wearable and selects
                // relaunchHomeAfterSwitch when true and relaunchHomeAfterChange when false.
                TemplateAppCore.switchStationTo(stationId) {
                    loading.value = false
                    WearableRepo.sendChangeStationComplete(stationId, it)
                    ContentBeltRepo.init(stationId)
                    SearchRepo.init(stationId)
                    HeroSlideController.onSwitchStation()
                    MetaDataRepo.onSwitchStation()
                    // Gives the new current station's own player a one-item queue holding that
                    // station, starting at index 0.
                    TemplateAppCore.currentStation?.let {
                        it.player.init(listOf(it), 0)
                    }
                    // Only the first FREQUENCIES feature of the current station is passed, or null
                    // when it has none.
                    FrequenciesRepo.init(TemplateAppCore.getCurrentStationFeaturesByType(Startup.FeatureType.FREQUENCIES).firstOrNull())
                    changingStation = false

                    if (it) relaunchHomeAfterSwitch(playing)
                    else relaunchHomeAfterChange(playing)
                }
            }
        }
    }

    private fun relaunchHomeAfterChange(playing: Boolean) {
        if (playing) TemplateAppCore.currentStation?.play()
        view?.launchHome(openPlayBar)
    }

    private fun relaunchHomeAfterSwitch(playing: Boolean) {
        if (playing) TemplateAppCore.currentStation?.play()
        view?.launchHome(openPlayBar)
    }


    fun init(stationId: String?, openPlayBar: Boolean) {
        // A null id leaves station null without a lookup.
        this.station = stationId?.let { TemplateAppCore.getStationWithId(stationId) }
        this.openPlayBar = openPlayBar
        view?.bindData(this)
    }
}
