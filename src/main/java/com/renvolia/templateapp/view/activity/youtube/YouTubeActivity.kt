/*
 * Shows a pager of YouTube detail pages. The navigation controller creates one
 * YouTubeDetailPagerFragment in R.id.lytContent from the feature ID, feed ID and start index
 * extras. onCreate passes the same feature and feed IDs to the view model, along with the item
 * detail page. Full-screen state travels through onFullScreen into the view model, and the back
 * handler reads it from there. The orientation setters force the screen to landscape or portrait,
 * and initMediaRouter registers the toolbar cast button with Player.
 */
package com.renvolia.templateapp.view.activity.youtube

import android.content.pm.ActivityInfo
import android.os.Bundle
import com.renvolia.framework.fragments.multiStackNavigationController
import com.renvolia.framework.player.Player
import com.renvolia.templateapp.R
import com.renvolia.templateapp.core.activityViewModels
import app.databinding2.YouTubeActivityBinding as ActivityYouTubeBinding
import com.renvolia.templateapp.utils.AltPageIndexer
import com.renvolia.templateapp.utils.PageIndexer
import app.mediarouter.getMediaRouteButtonDrawable as mediaRouterButtonDrawable
import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM
import app.binding.ViewBindingDelegate
import app.youtube.YouTubeDetailFragment
import app.youtube.YouTubeDetailListener
import app.youtube.hilt.PageIndexerProvider
import app.youtube.hilt.YouTubeDetailPagerFragment
import com.renvolia.templateapp.viewmodel.activity.youtube.YouTubeActivityVM as YouTubeViewModel

class YouTubeActivity : YouTubeActivityBase(),
    YouTubeViewModel.YouTubeView,
    YouTubeDetailListener,
    PageIndexerProvider,
    PhoneAndTabletPlayBarVM.PlayBarHost {

    private val viewModel by activityViewModels<YouTubeViewModel>()
    private val binding by ViewBindingDelegate<ActivityYouTubeBinding>(R.layout.activity_you_tube)

    override val multiStackNavigator by multiStackNavigationController(1, R.id.lytContent) {
        YouTubeDetailPagerFragment.newInstance(
            featureId = intent.extras?.getString(EXTRA_FEATURE_ID),
            feedId = intent.extras?.getString(EXTRA_FEED_ID),
            startIndex = intent.extras?.getInt(EXTRA_START_IDX)
        )
    }

    override val pageIndexer: PageIndexer
        get() = AltPageIndexer
    override fun changeStation(stationId: String) = super<YouTubeViewModel.YouTubeView>.changeStation(stationId)
    /**
     * Delegates to YouTubeDetailListener's own implementation, naming that supertype explicitly.
     */
    override fun isCurrentDetailFragment(detailFragment: YouTubeDetailFragment): Boolean = super<YouTubeDetailListener>.isCurrentDetailFragment(detailFragment)
    /**
     * Only records the state in the view model; onBackPressed reads it back through isFullScreen.
     */
    override fun onFullScreen(isFullScreen: Boolean) = viewModel.onFullScreen(isFullScreen)
    override fun setOrientationLandscape() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    override fun setOrientationPortrait() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun bindData(vm: YouTubeViewModel) {
        binding.viewModel = vm
    }

    override fun initMediaRouter() {

        // Sets the cast drawable first, then registers the button and starts discovery with
        // Player, then snaps the drawable to its current state without animation.
        binding.toolbarActions.mediaRouterButton.setRemoteIndicatorDrawable(
            mediaRouterButtonDrawable(this)
        )

        with(Player) {
            addMediaRouterButton(binding.toolbarActions.mediaRouterButton)
            startRemoteRouteDiscovery()
        }

        binding.toolbarActions.mediaRouterButton.jumpDrawablesToCurrentState()
    }

    override fun onBackPressed() = when {
        // While the pager is current and the view model reports full screen, back calls
        // setFullScreen(false) on the pager instead of the default back handling. In every other
        // case the default back handling runs.
        navigator.current is YouTubeDetailPagerFragment -> when (viewModel.isFullScreen) {
            true -> (navigator.current as YouTubeDetailPagerFragment).setFullScreen(false)
            false -> super.onBackPressed()
        }

        else -> super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view is attached before init, and init gets this activity as page index and play bar
        // host.
        viewModel.view = this
        viewModel.init(
            pageIndex = this,
            page = PageIndexer.Page.YOU_TUBE_ITEM_DETAIL,
            featureId = intent.extras?.getString(EXTRA_FEATURE_ID),
            feedId = intent.extras?.getString(EXTRA_FEED_ID),
            playBarHostView = this
        )
    }


    companion object {

        /**
         * Argument for [String] YouTube feature ID
         */
        const val EXTRA_FEATURE_ID = "feature_id"

        /**
         * Argument for [String] YouTube feed ID
         */
        const val EXTRA_FEED_ID = "feed_id"

        /**
         * Argument for [Int] page ordinal
         */
        const val EXTRA_PAGE_ORDINAL = "page_ordinal"

        /**
         * Argument for [Int] start index
         */
        const val EXTRA_START_IDX = "start_idx"
    }

}
