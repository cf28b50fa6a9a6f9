/*
 * Hosts the schedule screen, with one navigation stack in lytContent whose root
 * SchedulePagerFragment is built from the intent's day-of-year and start-index extras. The binding
 * and view model are created lazily through delegates on first use. When shouldSkipSetup() is
 * false, onCreate registers the activity as the view model's view and then initialises it for the
 * schedule detail page. bindData hands the view model to the layout binding, and initMediaRouter
 * connects the toolbar cast button to Player.
 */
package com.renvolia.templateapp.view.activity.schedule

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.renvolia.framework.fragments.MultiStackNavigator
import com.renvolia.framework.fragments.multiStackNavigationController
import com.renvolia.framework.player.Player
import com.renvolia.templateapp.core.ActivityViewModelLazy
import com.renvolia.templateapp.utils.FeedPageIndexer
import com.renvolia.templateapp.utils.PageIndexer

import app.databinding2.ActivityScheduleBinding
import app.mediarouter.getMediaRouteButtonDrawable as mediaRouterButtonDrawable
import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM
import app.resources4.LayoutIds
import app.resources4.ViewIds
import com.renvolia.templateapp.viewmodel.activity.schedule.ScheduleActivityVM
import app.schedule2.PageIndexerHost
import app.schedule2.SchedulePagerFragment
import app.binding.ViewBindingDelegate

/**
 * Scheduling activity that builds and binds the UI for the schedule
 */
class ScheduleActivity : ScheduleActivityBase(), ScheduleActivityVM.View2, PageIndexerHost,
    PhoneAndTabletPlayBarVM.PlayBarHost {

    override val pageIndexer: PageIndexer
        get() = FeedPageIndexer

    /** The view binding for this [ScheduleActivity] */
    private val binding: ActivityScheduleBinding
            by ViewBindingDelegate(LayoutIds.activity_schedule)

    /** [viewModel] the [ScheduleActivityVM] associated with the [ScheduleActivity] */
    private val viewModel: ScheduleActivityVM by ActivityViewModelLazy(this, ScheduleActivityVM::class, null) {
        defaultViewModelProviderFactory
    }

    /**
     * Holds a single stack, so the factory below only ever supplies that stack's root fragment.
     */
    override val multiStackNavigator: MultiStackNavigator by multiStackNavigationController(
        1,
        ViewIds.lytContent
    ) { navigatorIndex: Int -> createFragment(this, navigatorIndex) }

    companion object {
        const val EXTRA_START_IDX = "start_idx"
        const val EXTRA_DAY_OF_THE_YEAR = "day_of_the_year"
        private fun createFragment(activity: ScheduleActivity, navigatorIndex: Int): Fragment {
            // Bundle.getInt returns 0 for a missing key, so the fragment gets null only when the
            // intent has no extras at all; extras without EXTRA_START_IDX give 0.
            return SchedulePagerFragment.newInstance(activity.intent.extras?.getInt(EXTRA_DAY_OF_THE_YEAR),
                                                     activity.intent.extras?.getInt(EXTRA_START_IDX))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setView runs before init, so the view is already registered when init runs.
        if (!shouldSkipSetup()) {
            viewModel.setView(this)
            viewModel.init(this, PageIndexer.Page.SCHEDULE_DETAIL, this)
        }
    }

    /**
     * Initialise the Cast [MediaRouteButton]
     */
    override fun initMediaRouter() {
        binding.toolbarActions.mediaRouterButton.setRemoteIndicatorDrawable(
            mediaRouterButtonDrawable(this)
        )
        // The button is registered with Player before discovery starts.
        Player.addMediaRouterButton(binding.toolbarActions.mediaRouterButton)
        Player.startRemoteRouteDiscovery()
        // Snaps the button's drawable to its current state without playing the transition
        // animation.
        binding.toolbarActions.mediaRouterButton.jumpDrawablesToCurrentState()
    }

    override fun bindData(vm: ScheduleActivityVM) {
        binding.viewModel = vm
    }
}
