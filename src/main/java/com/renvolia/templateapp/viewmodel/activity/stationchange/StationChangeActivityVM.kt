/*
 * Switches the app to another station and then sends the user home. changeStation records whether
 * playback was running, then stops the player and notifies the wearable. It asks TemplateAppCore
 * to switch and waits for the callback. In that callback it re-initialises the content belt,
 * search, hero, metadata, player and frequency repos whether or not the switch failed. Playback
 * then resumes if it was running, and home is launched with the openPlayBar flag stored by init.
 * loading reports progress while the switch is pending.
 */
package com.renvolia.templateapp.viewmodel.activity.stationchange

import base.BaseViewModel
import app.color.PrimaryColor as ThemeColor
import app.map.FrequenciesRepo
import androidx.lifecycle.MutableLiveData
import com.renvolia.framework.base.player.AIMPlayer
import com.renvolia.framework.base.player.isPlaying
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.metadata.MetaDataRepo
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.model.home.contentbelt.ContentBeltRepo
import com.renvolia.templateapp.model.home.hero.HomeHeroRepo
import com.renvolia.templateapp.model.search.SearchRepo
import com.renvolia.templateapp.wearable.common.model.WearableRepo
import app.logging3.Logger

class StationChangeActivityVM : BaseViewModel<StationChangeActivityVM.StationChangeView>() {

    interface StationChangeView : BaseViewModel.BaseViewI<StationChangeActivityVM> {
        fun launchHome(openPlayBar: Boolean)
    }

    //region variables
    private var openPlayBar = false
    var station: Startup.Station? = null
    /**
     * Guards changeStation against re-entry; it is cleared at the end of the switch callback, or at
     * once on the null-id path.
     */
    var changingStation = false
    /**
     * Set true before the switch starts and false first thing in the switch callback, so observers
     * can show progress.
     */
    var loading = MutableLiveData<Boolean>()
    //endregion

    //region player and theme variables
    lateinit var player: AIMPlayer<*>
    lateinit var primaryColor: ThemeColor
    lateinit var style: Styles.Style
    //endregion

    //region launch home
    private fun launchHomeAfterSwitch(wasPlaying: Boolean) {
        // Plays whatever station is current at this point, which after a switch is the new one,
        // but only if playback was running before.
        if (wasPlaying) TemplateAppCore.currentStation?.play()
        view?.launchHome(openPlayBar)
    }

    private fun launchHomeAfterError(wasPlaying: Boolean) {
        if (wasPlaying) TemplateAppCore.currentStation?.play()
        view?.launchHome(openPlayBar)
    }
    //endregion

    //region station change
    fun changeStation(stationId: String?) {
        // A second call while a switch is pending is ignored.
        if (changingStation) return
        changingStation = true

        // Captured before player.stop(), since reading it after stopping would always report not
        // playing.
        val playing = player.playbackState.isPlaying()

        // With no id, nothing is stopped or switched: the guard is released and home launches at
        // once, replaying the current station if it was playing.
        if (stationId == null) {
            Logger.e(this, "Station id cannot be null")
            changingStation = false
            launchHomeAfterSwitch(playing)
        } else {
            loading.value = true
            player.stop()
            WearableRepo.sendChangeStationStarted(stationId)
            // The callback runs every repo refresh below even when hasError is true, so screens
            // reload data for the requested id either way.
            TemplateAppCore.switchStationTo(stationId) { hasError ->

                loading.value = false

                WearableRepo.sendChangeStationComplete(stationId, hasError)

                // contentbelt
                ContentBeltRepo.init(stationId)

                // search
                SearchRepo.init(stationId)

                // hero
                HomeHeroRepo.onSwitchStation()

                // metadata
                MetaDataRepo.onSwitchStation()

                // player
                TemplateAppCore.currentStation?.let {
                    // The player is re-initialised with a one-item list holding the new station,
                    // starting at index 0.
                    it.player.init(listOf(it), 0)
                }

                // map
                FrequenciesRepo.init(
                    TemplateAppCore.getCurrentStationFeaturesByType(Startup.FeatureType.FREQUENCIES)
                        .firstOrNull()
                )

                // launch home
                changingStation = false
                // The guard is cleared before home launches, so another change can start from the
                // next screen.
                if (hasError) launchHomeAfterError(playing)
                else launchHomeAfterSwitch(playing)

            }
        }
    }
    //endregion

    //region init functions

    fun init(stationId: String?, openPlayBar: Boolean) {
        // Stays null when no id is given.
        station = stationId?.let { TemplateAppCore.getStationWithId(it) }
        this.openPlayBar = openPlayBar
        view?.bindData(this)
    }

    //endregion
}
