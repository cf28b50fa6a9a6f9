/*
 * Shows a station-change screen whose status bar is tinted from the current station style. It then
 * asks a StationViewModel to switch to the station id given in the intent. If the caller asked for
 * a shared element transition, the switch waits until that transition ends or is cancelled;
 * otherwise it happens at once. The view model later calls launchHome, which opens the home screen
 * in a new task and closes this one.
 */
package com.renvolia.templateapp.view.activity.stationchange

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.transition.Transition
import com.renvolia.framework.utils.extensions.toColor
import com.renvolia.templateapp.core.ActivityViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.TransitionListenerAdapter
import com.renvolia.templateapp.core.styles.Styles
import app.databinding2.ActivityStationChangeBinding
import com.renvolia.templateapp.view.activity.home.HomeActivity
import app.resources4.AnimIds
import app.resources4.LayoutIds
import app.inject.player2.StationViewModel
import ui.window.setStatusBarColor
import app.binding.ViewBindingDelegate

open class StationChangeActivity : BaseStationChangeActivity(), StationViewModel.StationView {

    companion object {
        const val EXTRA_STATION_ID = "station_id"
        const val EXTRA_HAS_TRANSITION = "has_transition"
        const val EXTRA_OPEN_PLAY_BAR = "open_play_bar"
        /**
         * This transition name goes on the station image; a caller running the shared element
         * transition must give its own view the same name.
         */
        const val VIEW_NAME_STATION_IMAGE = "station_image"
    }


    private val binding by ViewBindingDelegate<ActivityStationChangeBinding>(LayoutIds.activity_station_change)

    private val viewModel: StationViewModel by ActivityViewModelLazy(this, StationViewModel::class, null) {
        defaultViewModelProviderFactory
    }
    /**
     * Each call reads the id from the intent extras again; a missing extra passes null to the view
     * model.
     */
    private fun changeStationFromIntent() {
        val id = intent?.extras?.getString(EXTRA_STATION_ID)
        viewModel.changeStation(id)
    }

    /**
     * Starts home with the play-bar flag as an extra, replaces the default animation with fades
     * and finishes this activity after any exit transition.
     */
    override fun launchHome(openPlayBar: Boolean) = with(Intent(this, HomeActivity::class.java)) {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        putExtra(EXTRA_OPEN_PLAY_BAR, openPlayBar)
        startActivity(this)
        overridePendingTransition(AnimIds.fade_in, AnimIds.fade_out)
        finishAfterTransition()
    }

    override fun onBackPressed() {
        // Don't allow back to be pressed on this activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val styles = TemplateAppCore.currentStationStyle
        // A style with no primary background colour falls back to black.
        val bgColour = styles.primaryBackgroundColor?.toColor() ?: Color.BLACK
        // Only the LIGHT style type counts as light status bar text; any other type passes false.
        val isLightStatusBarText = styles.type == Styles.StyleType.LIGHT
        setStatusBarColor(this, bgColour, isLightStatusBarText)
        // The status bar is tinted before this check, so it is coloured even when setup stops
        // here.
        if (isCoreUninitialised()) return

        ViewCompat.setTransitionName(binding.imgVwStation, VIEW_NAME_STATION_IMAGE)

        viewModel.setView(this)
        // Missing extras reach init as a null station id and false for opening the play bar.
        viewModel.init(
            intent?.extras?.getString(EXTRA_STATION_ID),
            intent?.extras?.getBoolean(EXTRA_OPEN_PLAY_BAR) ?: false
        )

        val hasTransition = intent?.extras?.getBoolean(EXTRA_HAS_TRANSITION) ?: false
        if (hasTransition) {
            // Change the station once the shared element transition has finished or been cancelled
            window.sharedElementEnterTransition.addListener(object : TransitionListenerAdapter {
                // Both the androidx and the framework callback signatures are overridden, so
                // either kind of transition event starts the station change.
                override fun onTransitionCancel(transition: Transition) {
                    changeStationFromIntent()
                }

                override fun onTransitionEnd(transition: Transition) {
                    super.onTransitionEnd(transition)
                    changeStationFromIntent()
                }

                override fun onTransitionCancel(transition: android.transition.Transition?) {
                    changeStationFromIntent()
                }

                override fun onTransitionEnd(transition: android.transition.Transition?) {
                    changeStationFromIntent()
                }
            })
        } else {
            changeStationFromIntent()
        }
    }

    override fun bindData(vm: StationViewModel) {
        binding.viewModel = vm
    }
}
