/*
 * Hosts a news detail pager or news search inside a multi-stack fragment navigator, choosing the
 * root fragment from a page ordinal in the launch intent. The intent extras supply both the root
 * fragment and NewsViewModel.init. The activity also registers itself with the view model as view,
 * page index host and play bar host. Later detail pages are pushed onto the navigator, and a back
 * press on a full-screen detail pager first leaves full screen. The toolbar's media route button
 * is wired to the Player for remote route discovery.
 */
package com.renvolia.templateapp.view.activity.news

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.renvolia.framework.fragments.MultiStackNavigator
import com.renvolia.framework.fragments.multiStackNavigationController
import com.renvolia.framework.player.Player
import com.renvolia.templateapp.core.ActivityViewModelLazy
import com.renvolia.templateapp.utils.NewsPageIndexer
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.utils.PageIndexer.Page
import app.databinding2.ActivityNewsBinding2
import app.mediarouter.getMediaRouteButtonDrawable as mediaRouterButtonDrawable
import app.navigation.FragmentNavigator as Navigator
import com.renvolia.templateapp.viewmodel.activity.news.NewsActivityVM as NewsViewModel
import newsdetail2.NewsDetailFragment
import newsdetail2.NewsDetailListener
import newsdetail2.NewsDetailPagerFragment
import newsdetail2.PageIndexerHost
import app.newssearch.NewsSearchFragment
import app.newssearch.PageIndexerHost as SearchPageIndexerHost
import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM
import app.resources4.LayoutIds
import app.resources4.ViewIds
import app.binding.ViewBindingDelegate

class NewsActivity : BaseNewsActivity(), NewsViewModel.NewsActivityView,
    Navigator.Host,
    NewsDetailListener,
    SearchPageIndexerHost,
    PageIndexerHost,
    PhoneAndTabletPlayBarVM.PlayBarHost {

    companion object {
        const val EXTRA_PAGE_ORDINAL = "page_ordinal"
        const val EXTRA_FEATURE_ID = "feature_id"
        const val EXTRA_FEED_ID = "feed_id"
        const val EXTRA_PAGER_START_IDX = "pager_start_idx"
        const val EXTRA_SEARCH_QUERY = "search_query"

        /**
         * The position argument is ignored, so every index gets the same kind of root fragment,
         * chosen only by the page read from the intent. Any page other than NEWS_ITEM_DETAIL or
         * NEWS_SEARCH, including NOT_DEFINED, gets an empty Fragment.
         */
        private fun createFragment(activity: NewsActivity, position: Int): Fragment {
            val page = activity.getPageFromIntent()
            return when (page) {
                // extras?.getInt yields 0 when the start index key is absent, and null only when
                // the intent has no extras at all.
                Page.NEWS_ITEM_DETAIL ->
                    NewsDetailPagerFragment.newInstance(
                        activity.intent.extras?.getString(EXTRA_FEATURE_ID),
                        activity.intent.extras?.getString(EXTRA_FEED_ID),
                        activity.intent.extras?.getInt(EXTRA_PAGER_START_IDX)
                    )

                Page.NEWS_SEARCH ->
                    NewsSearchFragment.newInstance(
                        activity.intent.extras?.getString(EXTRA_FEATURE_ID),
                        activity.intent.extras?.getString(EXTRA_SEARCH_QUERY)
                    )

                else -> Fragment()
            }
        }
    }

    // region view binding
    // =============================================================================================

    private val bindingDelegate = ViewBindingDelegate<ActivityNewsBinding2>(LayoutIds.activity_news)
    private val binding: ActivityNewsBinding2 by bindingDelegate

    // endregion

    // region view model
    // =============================================================================================

    private val viewModelLazy = ActivityViewModelLazy(this, NewsViewModel::class, null) {
        defaultViewModelProviderFactory
    }
    private val viewModel: NewsViewModel by viewModelLazy

    // endregion

    // region navigation
    // =============================================================================================

    private val navigatorLazy: Lazy<MultiStackNavigator> = multiStackNavigationController(
        containerId = ViewIds.lytContent,
        initialTabIndex = 1,
        rootFragmentCreator = { index -> createFragment(this@NewsActivity, index) }
    )

    /**
     * Built lazily with lytContent as its container and tab index 1 selected first; navigator
     * exposes this same instance through the FragmentNavigator interface.
     */
    override val multiStackNavigator by navigatorLazy
    override val navigator: Navigator
        get() = multiStackNavigator

    // endregion

    // region pager indexing implementation
    // =============================================================================================

    override val pageIndexer: PageIndexer
        get() = NewsPageIndexer

    // endregion

    // region lifecycle
    // =============================================================================================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // the base activity may already have taken over this launch
        if (shouldSkipCreate()) return
        // The activity serves as the view here and is also handed to init as the page index host
        // and the play bar host.
        viewModel.setView(this)
        viewModel.init(
            pageIndex = this,
            featureId = intent.extras?.getString(EXTRA_FEATURE_ID),
            feedId = intent.extras?.getString(EXTRA_FEED_ID),
            page = getPageFromIntent(),
            playBarHostView = this
        )
    }

    // endregion

    // region current page utility
    // =============================================================================================

    private fun getPageFromIntent(): Page {
        // A missing ordinal key reads as 0. Absent extras, or an ordinal that Page.fromInt cannot
        // map, fall back to NOT_DEFINED.
        intent.extras?.let { bundle ->
            val ordinalPosition = bundle.getInt(EXTRA_PAGE_ORDINAL)
            val page = Page.fromInt(ordinalPosition)
            if (page != null) return page
        }
        return Page.NOT_DEFINED
    }

    // endregion

    // region cast
    // =============================================================================================

    override fun initMediaRouter() {
        // Gives the cast button the app's route drawable, registers it with the Player and starts
        // remote route discovery. jumpDrawablesToCurrentState then snaps the drawable to its
        // current state without animating.
        binding.toolbarActions.mediaRouterButton.setRemoteIndicatorDrawable(
            mediaRouterButtonDrawable(this)
        )
        Player.addMediaRouterButton(binding.toolbarActions.mediaRouterButton)
        Player.startRemoteRouteDiscovery()
        binding.toolbarActions.mediaRouterButton.jumpDrawablesToCurrentState()
    }

    // endregion

    // region news detail handling
    // =============================================================================================

    override fun onFullScreen(isFullScreen: Boolean) {
        viewModel.onFullScreen(isFullScreen)
    }

    /**
     * These two setters lock the activity's orientation through requestedOrientation when the
     * detail listener asks for it.
     */
    override fun setOrientationPortrait() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun setOrientationLandscape() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    override fun showNewsDetailPage(featureId: String?, feedId: String?, startIdx: Int) {
        // Pushes a new pager starting at startIdx onto the navigator instead of replacing the
        // current fragment.
        navigator.push(NewsDetailPagerFragment.newInstance(featureId, feedId, startIdx))
    }

    override fun changeStation(stationKey: String) {
        // Uses the NewsActivityView default implementation, selected explicitly by the qualified
        // super call.
        super<NewsViewModel.NewsActivityView>.changeStation(stationKey)
    }

    override fun onBackPressed() {
        // On a detail pager in full screen, back only leaves full screen and the activity stays
        // open. In every other case, the normal back handling runs.
        when (val current = navigator.current) {
            is NewsDetailPagerFragment -> {
                if (viewModel.isFullScreen) {
                    current.setFullScreen(false)
                } else {
                    super.onBackPressed()
                }
            }

            else -> super.onBackPressed()
        }
    }

    /**
     * Uses the NewsDetailListener default implementation, selected explicitly by the qualified
     * super call.
     */
    override fun isCurrentDetailFragment(detailFragment: NewsDetailFragment): Boolean =
        super<NewsDetailListener>.isCurrentDetailFragment(detailFragment)

    // endregion

    // region view model
    // =============================================================================================

    override fun bindData(vm: NewsViewModel) {
        // Exposes the view model to the layout's data binding.
        binding.viewModel = vm
    }

    // endregion

}
