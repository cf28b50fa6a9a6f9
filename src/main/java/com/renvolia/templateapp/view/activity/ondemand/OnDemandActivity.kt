package com.renvolia.templateapp.view.activity.ondemand

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.renvolia.framework.fragments.MultiStackNavigator
import com.renvolia.framework.fragments.multiStackNavigationController
import com.renvolia.framework.player.Player
import com.renvolia.templateapp.core.ActivityViewModelLazy
import com.renvolia.templateapp.core.od.ODFeedRepo
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.utils.OnDemandPageIndexer
import com.renvolia.templateapp.utils.PageIndexer

import app.databinding2.ActivityOnDemandBinding
import app.mediarouter.getMediaRouteButtonDrawable as mediaRouterButtonDrawable
import app.hilt.ondemand.OnDemandDetailFragment
import app.ui.fragment.OnDemandDownloadsFragment
import app.ui.fragment.OnDemandDownloadsListener
import app.ondemand.OnDemandFragment
import app.ondemand.OnDemandListener
import com.renvolia.templateapp.viewmodel.activity.ondemand.OnDemandActivityVM
import app.ondemand5.OnDemandSearchFragment
import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM
import app.resources4.LayoutIds
import app.resources4.ViewIds
import app.binding.ViewBindingDelegate

/**
 * [OnDemandActivity] displays the on demand pages
 */
class OnDemandActivity : OnDemandActivityBase(), OnDemandActivityVM.View2, OnDemandListener,
    OnDemandDownloadsListener, PhoneAndTabletPlayBarVM.PlayBarHost {

    /** [binding] the view binding for the screen */
    private val binding: ActivityOnDemandBinding
            by ViewBindingDelegate(LayoutIds.activity_on_demand)

    /** [viewModel] the view model for the screen */
    private val viewModel: OnDemandActivityVM by ActivityViewModelLazy(this, OnDemandActivityVM::class, null) {
        defaultViewModelProviderFactory
    }

    override val pageIndexer: PageIndexer
        get() = OnDemandPageIndexer

    /**
     * One navigation stack hosted in lytContent; its root fragment is chosen by createFragment,
     * and later pages are pushed on top.
     */
    override val multiStackNavigator: MultiStackNavigator by multiStackNavigationController(
        1,
        ViewIds.lytContent
    ) { navigatorIndex: Int -> createFragment(this, navigatorIndex) }

    companion object {
        const val EXTRA_FEATURE_ID = "feature_id"
        const val EXTRA_FEED_ID = "feed_id"
        const val EXTRA_ON_DEMAND_ITEM_ID = "on_demand_item_id"
        const val EXTRA_PAGE_ORDINAL = "page_ordinal"

        /** Picks the [Fragment] to display based on the [PageIndexer.Page] value in the [Intent] Extras */
        private fun createFragment(activity: OnDemandActivity, navigatorIndex: Int): Fragment {
            // Reads the page from the launching intent, so each navigator root is built from the
            // same extras; any page other than the three handled gets an empty Fragment.
            return when (activity.page) {
                PageIndexer.Page.ON_DEMAND -> OnDemandFragment.newInstance(
                    activity.intent.extras?.getString(EXTRA_FEATURE_ID),
                    activity.intent.extras?.getString(EXTRA_FEED_ID),
                )
                PageIndexer.Page.ON_DEMAND_DOWNLOADS -> OnDemandDownloadsFragment()
                PageIndexer.Page.ON_DEMAND_DETAIL -> {
                    // The detail page needs an item id in the extras that matches an entry already
                    // loaded in ODFeedRepo.getODItems(); a missing bundle, missing id or unknown id
                    // falls through to null.
                    val item = activity.intent.extras?.let { extras ->
                        val odId = extras.getString(EXTRA_ON_DEMAND_ITEM_ID)
                        odId?.let {
                            ODFeedRepo.getODItems().firstOrNull { odItem ->
                                odItem.theId == odId
                            }
                        }
                    }
                    // With no matching item an empty Fragment is shown instead of failing, so a
                    // stale or bad id yields a blank page rather than a crash.
                    if (item != null) OnDemandDetailFragment.newInstance(item) else Fragment()
                }
                else -> Fragment()
            }
        }
    }

    /**
     * @return the [PageIndexer.Page] for this [OnDemandActivity] from the [Intent] extras
     * or the default [PageIndexer.Page.NOT_DEFINED]
     */
    private val page: PageIndexer.Page
        get() = (intent.extras?.let { PageIndexer.Page.fromInt(it.getInt(EXTRA_PAGE_ORDINAL)) }
            ?: PageIndexer.Page.NOT_DEFINED)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setup is skipped when shouldSkipSetup reports true, so the view model is neither given
        // this view nor initialised in that case.
        if (!shouldSkipSetup()) {
            viewModel.setView(this)
            // Feature and feed ids may be null when the extras are missing; both are passed
            // through unchanged.
            viewModel.init(intent.extras?.getString(EXTRA_FEATURE_ID),
                           intent.extras?.getString(EXTRA_FEED_ID),
                           this,
                           this)
        }
    }

    /**
     * Initialise the Cast [MediaRouteButton]
     */
    override fun initMediaRouter() {
        // The Cast button's drawable is set before the button is registered with Player, and
        // jumpDrawablesToCurrentState runs last so the button shows its current state without
        // animating into it.
        binding.toolbarActions.mediaRouterButton.setRemoteIndicatorDrawable(
            mediaRouterButtonDrawable(this)
        )
        Player.addMediaRouterButton(binding.toolbarActions.mediaRouterButton)
        Player.startRemoteRouteDiscovery()
        binding.toolbarActions.mediaRouterButton.jumpDrawablesToCurrentState()
    }

    override fun bindData(vm: OnDemandActivityVM) {
        binding.viewModel = vm
    }

    /**
     * Push the [OnDemandDetailFragment] for the given [ODItem] onto the [MultiStackNavigator]
     * @param odItem the [ODItem] the [OnDemandDetailFragment] is for
     */
    override fun showOnDemandDetailPage(odItem: ODItem) {
        multiStackNavigator.push(OnDemandDetailFragment.newInstance(odItem))
    }

    /**
     * Push the [OnDemandDownloadsFragment] onto the [MultiStackNavigator]
     */
    override fun showOnDemandDownloadsPage() {
        // The play bar is closed before the downloads page is pushed.
        viewModel.closePlayBar()
        multiStackNavigator.push(OnDemandDownloadsFragment())
    }

    /**
     * Push the [OnDemandSearchFragment] for the query onto the [MultiStackNavigator]
     * @param query the query for the on demand search fragment
     * @param featureId the feature id
     */
    override fun showOnDemandSearchPage(query: String, featureId: String?) {
        multiStackNavigator.push(OnDemandSearchFragment.newInstance(featureId, query))
    }
}
