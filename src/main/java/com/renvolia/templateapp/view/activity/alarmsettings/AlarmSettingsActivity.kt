/*
 * Hosts the alarm settings screen. It inflates a data-bound layout and gets its view model from
 * the activity's default factory. Fragments are stacked in lytContent, starting from
 * AlarmSettingsDaysFragment. On creation it attaches itself to the view model and initialises it,
 * and the view model then hands itself back through bindData.
 */
package com.renvolia.templateapp.view.activity.alarmsettings

import app.alarm2.AlarmSettingsDaysFragment
import app.alarm2.PageIndexProvider
import com.renvolia.templateapp.viewmodel.activity.alarmsettings.AlarmSettingsActivityVM
import android.os.Bundle
import com.renvolia.framework.fragments.MultiStackNavigator
import com.renvolia.framework.fragments.multiStackNavigationController
import com.renvolia.framework.player.Player
import com.renvolia.templateapp.core.ActivityViewModelLazy
import com.renvolia.templateapp.utils.DefaultPageIndexer
import com.renvolia.templateapp.utils.PageIndexer
import app.databinding2.ActivityAlarmSettingsBinding
import app.mediarouter.mediaRouterButtonDrawable
import app.navigation.FragmentNavigator
import app.resources4.LayoutIds
import app.resources4.ViewIds
import app.binding.ViewBindingDelegate

open class AlarmSettingsActivity : AlarmSettingsActivityBase(),
    FragmentNavigator.Host,
    PageIndexProvider,
    AlarmSettingsActivityVM.View {

    private val binding by ViewBindingDelegate<ActivityAlarmSettingsBinding>(LayoutIds.activity_alarm_settings)
    private val viewModel : AlarmSettingsActivityVM
        by ActivityViewModelLazy(this, AlarmSettingsActivityVM::class, null) { defaultViewModelProviderFactory }
    /**
     * The lambda builds the root fragment. The controller itself is only resolved when
     * multiStackNavigator is first read.
     */
    private val multiStackNavigatorLazy =
        multiStackNavigationController(1, ViewIds.lytContent) { AlarmSettingsDaysFragment() }

    override val multiStackNavigator: MultiStackNavigator get() = multiStackNavigatorLazy.value
    /**
     * Returns the same multi-stack instance, so navigation through either property acts on one
     * back stack set.
     */
    override val navigator: FragmentNavigator get() = multiStackNavigator

    /**
     * Always answers with the shared DefaultPageIndexer object rather than a per-activity
     * instance.
     */
    override val pageIndexer: PageIndexer get() = DefaultPageIndexer

    override fun initMediaRouter() {
        // The indicator drawable is set before the button is handed to Player, so the registered
        // button already shows it.
        binding.toolbarActions.mediaRouterButton.setRemoteIndicatorDrawable(mediaRouterButtonDrawable())

        Player.apply {
            addMediaRouterButton(binding.toolbarActions.mediaRouterButton)
            startRemoteRouteDiscovery()
        }

        // Moves the button's drawables to their current state without running state-change
        // animations.
        binding.toolbarActions.mediaRouterButton.jumpDrawablesToCurrentState()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the core is not ready, the view model is neither attached nor initialised for this
        // activity.
        if (isCoreUninitialised()) return

        // The view is attached before init, so the view model has its View while it initialises.
        viewModel.setView(this)
        viewModel.init()
    }

    override fun bindData(vm: AlarmSettingsActivityVM) {
        binding.viewModel = vm
    }
}
