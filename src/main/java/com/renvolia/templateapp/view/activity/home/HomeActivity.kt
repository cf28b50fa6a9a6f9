/*
 * Hosts the app's main screen: a drawer, a toolbar search view, a play bar and a multi-stack
 * fragment navigator whose root page is picked from the current station's home feature. onCreate
 * reads the launch extras and hands them to HomeActivityVM.init with this activity as its view,
 * and overrides such as registerBackPressCallback, bindData and initMediaRouter are not called
 * from this class itself. Fragments reach the activity through its many listener interfaces. Each
 * show* method either pushes a fragment onto the active stack, which also closes the drawer and
 * the play bar, or starts a separate activity through activityResultLauncher with a Bundle of
 * string and int extras.
 */
package com.renvolia.templateapp.view.activity.home

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import alarmsettings.AlarmSettingsCallbacks
import alarmsettings.AlarmSettingsFragment
import app.binding.ViewBindingDelegate
import com.renvolia.framework.fragments.MultiStackNavigator
import com.renvolia.framework.fragments.multiStackNavigationController
import com.renvolia.framework.player.Player
import com.renvolia.templateapp.core.ActivityViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.model.search.SearchRepo
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.utils.PageNavigator
import com.renvolia.templateapp.view.activity.alarmsettings.AlarmSettingsActivity
import com.renvolia.templateapp.view.activity.areas.AreasActivity
import com.renvolia.templateapp.view.activity.categories.CategoriesActivity
import com.renvolia.templateapp.view.activity.defaultstationselection.DefaultStationSelectionActivity
import com.renvolia.templateapp.view.activity.news.NewsActivity
import com.renvolia.templateapp.view.activity.ondemand.OnDemandActivity
import com.renvolia.templateapp.view.activity.schedule.ScheduleActivity
import com.renvolia.templateapp.view.activity.webview.WebViewActivity
import com.renvolia.templateapp.view.activity.youtube.YouTubeActivity
import app.consent2.ConsentManager
import app.ui.contacts.ContactFragment
import app.ui.contacts.StationListener as ContactsListener
import app.databinding2.HomeBindingBase
import app.favourites.FavouriteTracksFragment
import app.favourites.FavouriteTracksHost as FavouritesListener
import app.frequencies.FrequenciesFragment
import app.frequencies.PageIndexerHost as FrequenciesListener
import app.home.hilt.HomeFragment as HiltHomeFragment
import app.home.hilt.HomeActionListener as HomeHiltCallbacks
import app.home3.HomeFeatures
import fragments.home.HomePagerFragment
import fragments.home.HomePagerListener
import home.HomeFragment
import com.renvolia.templateapp.viewmodel.activity.home.HomeActivityVM
import app.ui2.hideKeyboard
import app.mediarouter.getMediaRouteButtonDrawable as mediaRouterButtonDrawable
import app.news.NewsFragment
import app.news.PageIndexerHost as NewsPageIndexerHost
import ui.newsfeed.NewsFeedFragment
import ui.newsfeed.PageIndexerProvider as NewsFeedPageIndexerHost
import app.ondemand.OnDemandFragment
import app.hilt.ondemand.OnDemandDetailFragment
import app.ondemand2.OnDemandListFragment
import app.ondemand2.PageIndexerOwner as OnDemandListListener
import app.ui.search.OnDemandSearchResultFragment as SearchResultsFragment
import app.otherapps.OtherAppsFragment
import app.otherapps.PageIndexerHost as OtherAppsListener
import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM as PlayBar
import app.recordmessage.RecordMessageFragment
import app.recordmessage.PageIndexerProvider as RecordMessagePageIndexerProvider
import app.resources4.LayoutIds
import app.resources4.ViewIds
import app.schedule.ScheduleFragment
import app.schedule.PageIndexerHost as ScheduleListener
import scheduleday.ScheduleDayCallbacks
import search.SearchFragment
import app.settings2.PageIndexerProvider as SettingsPageIndexerProvider
import app.settings2.SettingsFragment
import app.sheet.ActionSheetListener as SheetListener
import app.ui.sleeptimer.SleepTimerFragment
import app.ui.sleeptimer.PageIndexerHost as SleepTimerListener
import app.social3.SocialFragment
import app.social3.SocialListener
import app.stations2.StationsFragment
import app.stations2.StationsHost as StationsListener
import toolbar.ToolbarListener
import app.tracks2.TracksFragment
import app.tracks2.TracksListener
import app.web.fragments.PageIndexerProvider as WebPageIndexerProvider
import app.web.fragments.WebDetailListener
import app.web.fragments.WebDetailFragment
import app.web.fragments.WebViewFragment
import fragments.youtube.YouTubeFragment
import fragments.youtube.PageIndexerProvider as YouTubePageIndexerProvider
import ui.youtubefeed.YouTubeFeedFragment
import ui.youtubefeed.PageIndexerProvider as YouTubeFeedPageIndexerProvider

/**
 * Open so it can be subclassed; it implements every fragment listener interface itself, so each
 * hosted fragment can call navigation methods on the activity directly.
 */
open class HomeActivity :
    HomeActivityBase(),
    HomeActivityVM.View,
    ToolbarListener.View,
    AlarmSettingsCallbacks,
    HomeHiltCallbacks,
    SheetListener,
    TracksListener,
    OnDemandListListener,
    NewsFeedPageIndexerHost,
    NewsPageIndexerHost,
    ContactsListener,
    FrequenciesListener,
    SocialListener,
    ScheduleListener,
    WebPageIndexerProvider,
    ScheduleDayCallbacks,
    YouTubePageIndexerProvider,
    YouTubeFeedPageIndexerProvider,
    OtherAppsListener,
    RecordMessagePageIndexerProvider,
    SleepTimerListener,
    StationsListener,
    HomePagerListener,
    SettingsPageIndexerProvider,
    FavouritesListener,
    WebDetailListener,
    PlayBar.PlayBarHost {

    /**
     * Keys for the intent extras that onCreate reads.
     */
    companion object {
        /**
         * Boolean extra; when it or the extras bundle is missing, onCreate treats it as false.
         */
        const val EXTRA_OPEN_PLAY_BAR = "open_play_bar"
        /**
         * Int extra holding a page value that onCreate turns into a PageIndexer.Page through
         * fromInt; when absent it is read as -1.
         */
        const val EXTRA_LAUNCH_ON_PAGE = "launch_on_page"
        /**
         * String extra passed unchanged to the view model as contentId, or null when absent.
         */
        const val CONTENT_ID = "content_id"
    }

    // region properties
    private val binding by ViewBindingDelegate<HomeBindingBase>(LayoutIds.activity_home)

    init {
        ActivityProvider(this)
    }

    /**
     * The view model is created lazily on first access and scoped to this activity;
     * ViewModelFactoryProvider supplies the activity's default factory.
     */
    private val viewModel: HomeActivityVM by ActivityViewModelLazy(
        this,
        HomeActivityVM::class,
        null,
        ViewModelFactoryProvider(this)
    )

    /**
     * Fragments live in the lytContent container; the lambda builds a stack's root fragment, and
     * createHomeFragment ignores the tab index it is given.
     */
    override val multiStackNavigator: MultiStackNavigator by multiStackNavigationController(1, ViewIds.lytContent) { tabIndex ->
        createHomeFragment(tabIndex)
    }
    // endregion properties

    // region lifecycle methods
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returns early when the core is not initialised, so in that case the view model is never
        // attached or initialised.
        if (isCoreUninitialised()) return
        // The view is attached before init so the view model can call back into this activity
        // during init.
        viewModel.view = this
        val startupLayout = TemplateAppCore.getCurrentStationHomeLayout()
        // A missing extras bundle or a missing key both give false.
        val launchPlayBar = intent.extras?.getBoolean(EXTRA_OPEN_PLAY_BAR) ?: false
        // With no extra the value is -1, and fromInt's nullable result lets page be null, which is
        // passed on as is.
        val launchOnPage = intent?.extras?.getInt(EXTRA_LAUNCH_ON_PAGE, -1) ?: -1
        val page: PageIndexer.Page? = PageIndexer.Page.fromInt(launchOnPage)
        val contentId = intent?.extras?.getString(CONTENT_ID)
        viewModel.init(
            startupLayout,
            this,
            this,
            launchPlayBar,
            page,
            contentId
        )
        // Names the search view for transitions; onSearchQueryUpdated passes the same view as a
        // shared element under its own name.
        ViewCompat.setTransitionName(binding.searchView, "search_toolbar")
    }
    // endregion  lifecycle methods

    // region callbacks

    override fun registerBackPressCallback() {
        // The callback is enabled from the start and tied to this activity's lifecycle, so the
        // dispatcher drops it when the activity is destroyed. The checks run in order, and only
        // the first match acts.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The binding's drawerLayout is nullable, so a missing drawer counts as closed and
                // back falls through to the page checks.
                val drawerOpen: Boolean = binding.drawerLayout?.isDrawerOpen(GravityCompat.START) ?: false
                if (drawerOpen) {
                    binding.drawerLayout?.closeDrawer(GravityCompat.START)
                }
                else if (multiStackNavigator.activeNavigator.current is HiltHomeFragment || multiStackNavigator.activeNavigator.current is HomeFragment || multiStackNavigator.activeNavigator.current is HomePagerFragment) {
                    // Any of the three home fragment types on top means the user is at the root
                    // page, so back leaves the activity.
                    finish()
                }
                else if (multiStackNavigator.activeNavigator.previous is SearchFragment || (multiStackNavigator.activeNavigator.current is OnDemandDetailFragment && multiStackNavigator.activeNavigator.previous != null)) {
                    // Returns to the page below only when that page is search, or when an
                    // on-demand detail page has something beneath it; other cases go home.
                    multiStackNavigator.pop()
                }
                else if (multiStackNavigator.activeNavigator.current is SearchFragment) {
                    // Leaving the search page goes home and clears the query; the false argument
                    // means the empty query is not submitted.
                    viewModel.showHome()
                    binding.searchView?.setQuery(null, false)
                }
                else {
                    // Every other page goes straight home instead of popping one level.
                    viewModel.showHome()
                }
            }
        })
    }

    /**
     * Sets the data-binding variables so the layout can bind to the view model and to this
     * activity as lso.
     */
    override fun bindData(vm: HomeActivityVM) {
        binding.viewModel = vm
        binding.lso = this
    }

    /**
     * Sets the button's drawable first, then registers the button with Player and starts remote
     * route discovery.
     */
    override fun initMediaRouter() {
        binding.toolbarActions.mediaRouterButton.setRemoteIndicatorDrawable(mediaRouterButtonDrawable(this))
        Player.addMediaRouterButton(binding.toolbarActions.mediaRouterButton)
        Player.startRemoteRouteDiscovery()
        // Skips any state-change animation so the button shows its current state at once.
        binding.toolbarActions.mediaRouterButton.jumpDrawablesToCurrentState()
    }

    /**
     * Each query update pushes a new SearchFragment, with the search view animated as a shared
     * element named search_edit_text.
     */
    override fun onSearchQueryUpdated(query: String) {
        val fragment = SearchFragment.newInstance(query)
        val sharedElements = listOf(binding.searchView to "search_edit_text")
        pushFragmentWithSharedElements(fragment, sharedElements)
    }
    // endregion callbacks

    // region fragment callbacks

    override fun showAlarmDays() {
        // Alarm days open a separate activity, while showAlarmSettings pushes a fragment onto the
        // current stack.
        activityResultLauncher.launch(Intent(this, AlarmSettingsActivity::class.java))
    }

    override fun showAlarmSettings() {
        pushFragment(AlarmSettingsFragment())
    }

    override fun showAreaSettings() {
        activityResultLauncher.launch(Intent(this, AreasActivity::class.java))
    }

    override fun showCMPPreferences() {
        // Opens the consent preferences; there is no navigation, and the drawer and play bar are
        // left as they are.
        ConsentManager.updateConsentPreferences()
    }

    override fun showCategorySettings() {
        activityResultLauncher.launch(Intent(this, CategoriesActivity::class.java))
    }

    override fun showContactsPage() {
        pushFragment(ContactFragment())
    }

    override fun showDefaultStationSettings() {
        activityResultLauncher.launch(Intent(this, DefaultStationSelectionActivity::class.java))
    }

    override fun showFavouriteTracksPage() {
        pushFragment(FavouriteTracksFragment())
    }

    override fun showFrequenciesPage() {
        pushFragment(FrequenciesFragment())
    }

    /**
     * page_ordinal carries an enum ordinal, so the receiving activity must read it against the
     * same PageIndexer.Page order; the start index goes under pager_start_idx.
     */
    override fun showNewsDetailPage(featureId: String?, feedId: String?, startIdx: Int) {
        val launcher = activityResultLauncher
        val intent = Intent(this, NewsActivity::class.java)
        val bundle = Bundle()
        bundle.putString("feature_id", featureId)
        bundle.putString("feed_id", feedId)
        bundle.putInt("page_ordinal", PageIndexer.Page.NEWS_ITEM_DETAIL.ordinal)
        bundle.putInt("pager_start_idx", startIdx)
        intent.putExtras(bundle)
        launcher.launch(intent)
    }

    override fun showNewsPage(featureId: String?) {
        // The kind of see-all feature in SearchRepo decides the page: RSS gives a NewsFeedFragment
        // with a null second argument, anything else gives a NewsFragment.
        if (SearchRepo.seeAllFeature == SearchRepo.SearchFeature.RSS) {
            pushFragment(NewsFeedFragment.newInstance(featureId, null))
        }
        else {
            pushFragment(NewsFragment.newInstance(featureId))
        }
    }

    override fun showNewsWebViewPage(webUrl: String, title: String?) {
        val launcher = activityResultLauncher
        val intent = Intent(this, WebViewActivity::class.java)
        val bundle = Bundle()
        bundle.putString("title", title)
        bundle.putString("url", webUrl)
        // type is sent as the ordinal of WebViewType, not as its name.
        bundle.putInt("type", WebViewActivity.WebViewType.NEWS_ARTICLE.ordinal)
        intent.putExtras(bundle)
        launcher.launch(intent)
    }

    override fun showHomePage() {
        // Clears the stacks only when the top page is not HiltHomeFragment, so an already-shown
        // home page is left as it is.
        if (multiStackNavigator.activeNavigator.current !is HiltHomeFragment) {
            multiStackNavigator.clearAll()
        }
        // Also resets the search query without submitting it and closes the drawer, even when
        // nothing was cleared.
        binding.searchView?.setQuery(null, false)
        binding.drawerLayout?.closeDrawer(GravityCompat.START)
    }

    /**
     * Same as showHomePage but checked against HomeFragment, and it leaves the search query alone;
     * on a HomePagerFragment the stacks are still cleared.
     */
    override fun showHomePageTwo() {
        if (multiStackNavigator.activeNavigator.current !is HomeFragment) {
            multiStackNavigator.clearAll()
        }
        binding.drawerLayout?.closeDrawer(GravityCompat.START)
    }

    override fun showOnDemandChannelPage(featureId: String?) {
        pushFragment(OnDemandListFragment.newInstance(featureId))
    }

    override fun showOnDemandDetailPage(odItem: ODItem) {
        pushFragment(OnDemandDetailFragment.newInstance(odItem))
    }

    override fun showOnDemandDownloadsPage() {
        // The play bar is closed before the downloads activity is launched, and the drawer is
        // closed after it.
        viewModel.closePlayBar()
        val launcher = activityResultLauncher
        val intent = Intent(this, OnDemandActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("page_ordinal", PageIndexer.Page.ON_DEMAND_DOWNLOADS.ordinal)
        intent.putExtras(bundle)
        launcher.launch(intent)
        binding.drawerLayout?.closeDrawer(GravityCompat.START)
    }

    override fun showOnDemandPage(featureId: String?, feedId: String?) {
        // When an on-demand list is already on top, the on-demand page opens as a separate
        // activity; otherwise it is pushed onto the current stack.
        if (multiStackNavigator.activeNavigator.current is OnDemandListFragment) {
            val launcher = activityResultLauncher
            val intent = Intent(this, OnDemandActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("page_ordinal", PageIndexer.Page.ON_DEMAND.ordinal)
            bundle.putString("feature_id", featureId)
            bundle.putString("feed_id", feedId)
            intent.putExtras(bundle)
            launcher.launch(intent)
            binding.drawerLayout?.closeDrawer(GravityCompat.START)
        }
        else {
            pushFragment(OnDemandFragment.newInstance(featureId, feedId))
        }
    }

    override fun showOnDemandSearchResultsPage() {
        pushFragment(SearchResultsFragment.newInstance())
    }

    override fun showOnNewsSearchPage(query: String, featureId: String?) {
        val launcher = activityResultLauncher
        val intent = Intent(this, NewsActivity::class.java)
        val bundle = Bundle()
        bundle.putString("search_query", query)
        bundle.putString("feature_id", featureId)
        bundle.putInt("page_ordinal", PageIndexer.Page.NEWS_SEARCH.ordinal)
        intent.putExtras(bundle)
        launcher.launch(intent)
    }

    override fun showOtherAppsPage() {
        pushFragment(OtherAppsFragment())
    }

    override fun showRecordMessagePage() {
        pushFragment(RecordMessageFragment())
    }

    override fun showSchedulePage() {
        pushFragment(ScheduleFragment())
    }

    /**
     * The episode index goes under start_idx and the day under day_of_the_year.
     */
    override fun showScheduleDetailPage(dayOfTheYear: Int, episodeIdx: Int) {
        val launcher = activityResultLauncher
        val intent = Intent(this, ScheduleActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("start_idx", episodeIdx)
        bundle.putInt("day_of_the_year", dayOfTheYear)
        intent.putExtras(bundle)
        launcher.launch(intent)
    }

    override fun showYouTubeDetailPage(featureId: String?, feedId: String?, startIdx: Int) {
        val launcher = activityResultLauncher
        val intent = Intent(this, YouTubeActivity::class.java)
        val bundle = Bundle()
        bundle.putString("feature_id", featureId)
        bundle.putString("feed_id", feedId)
        bundle.putInt("page_ordinal", PageIndexer.Page.NEWS_ITEM_DETAIL.ordinal)
        // This start index uses the key start_idx, unlike the pager_start_idx key in
        // showNewsDetailPage.
        bundle.putInt("start_idx", startIdx)
        intent.putExtras(bundle)
        launcher.launch(intent)
    }

    override fun showSearchPage() {
        pushFragment(SearchFragment())
    }

    override fun showSettings() {
        pushFragment(SettingsFragment())
    }

    override fun showSleepTimerPage() {
        pushFragment(SleepTimerFragment())
    }

    override fun showSocialPage() {
        pushFragment(SocialFragment())
    }

    override fun showStationsPage() {
        pushFragment(StationsFragment())
    }

    override fun showTracksPage() {
        pushFragment(TracksFragment())
    }

    override fun showWebDetailPage(featureId: String?) {
        pushFragment(WebDetailFragment.newInstance(featureId))
    }

    override fun showWebViewPage(featureId: String?) {
        pushFragment(WebViewFragment.newInstance(null, featureId))
    }

    override fun showYouTubePage(featureId: String?) {
        // Mirrors showNewsPage: when the see-all feature is YOUTUBE, the feed fragment is used
        // with a null second argument.
        if (SearchRepo.seeAllFeature == SearchRepo.SearchFeature.YOUTUBE) {
            pushFragment(YouTubeFeedFragment.newInstance(featureId, null))
        }
        else {
            pushFragment(YouTubeFragment.newInstance(featureId))
        }
    }

    override fun dismissDrawer() {
        binding.drawerLayout?.closeDrawer(GravityCompat.START)
    }

    /**
     * Forwards only when the current page is a RecordMessageFragment; otherwise the safe cast
     * gives null and nothing happens.
     */
    override fun onSendRecordingSelected() {
        ((navigator.current as? RecordMessageFragment)?.onSendRecordingSelected())
    }

    override fun onSwitchToLiveSelected() {
        // Switching to live only hides the keyboard here.
        hideKeyboard()
    }

    /**
     * Every page-indexer provider interface gets the same PageNavigator object.
     */
    override val pageIndexer: PageIndexer get() = PageNavigator
    // endregion fragment callbacks

    // region internal methods
    private fun pushFragment(fragment: Fragment) {
        // Every fragment push also closes the drawer and the play bar, so a new page is never left
        // covered.
        multiStackNavigator.push(fragment)
        binding.drawerLayout?.closeDrawer(GravityCompat.START)
        viewModel.closePlayBar()
    }

    private fun pushFragmentWithSharedElements(fragment: Fragment, sharedElements: List<Pair<View, String>>) {
        // Same steps as pushFragment, but the navigator also receives the view-to-transition-name
        // pairs for the shared-element animation.
        multiStackNavigator.push(fragment, sharedElements)
        binding.drawerLayout?.closeDrawer(GravityCompat.START)
        viewModel.closePlayBar()
    }

    private fun createHomeFragment(tabIndex: Int): Fragment {
        // HOME gives HiltHomeFragment. HOME2 gives HomePagerFragment only when there are more than
        // one swipeable features; for example, 2 gives the pager, while 1 or 0 gives HomeFragment.
        // A null feature or any other type falls back to HiltHomeFragment.
        return when (TemplateAppCore.getCurrentStationHomeFeature()?.type) {
            Startup.FeatureType.HOME -> HiltHomeFragment()
            Startup.FeatureType.HOME2 -> if (HomeFeatures.swipeableHomePageTwoFeatures.size > 1) HomePagerFragment() else HomeFragment()
            else -> HiltHomeFragment()
        }
    }
    // endregion internal methods

    // region inner types
    class ActivityProvider(private val activity: AppCompatActivity) : () -> AppCompatActivity {
        /**
         * Works as a function object that returns the activity it wraps.
         */
        override fun invoke(): AppCompatActivity = activity
    }

    class ViewModelFactoryProvider(private val activity: AppCompatActivity) : () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory {
            // Reads the activity's default factory on each call instead of caching it.
            return activity.defaultViewModelProviderFactory
        }
    }
    // endregion inner types
}
