package app.styles.di

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.binding.adapters.RefreshListener
import app.mvvm.LiveDataHolder
import app.mvvm.ViewBoundViewModel
import app.resource.Disposable
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.core.youtube.YouTubeFeedRepo
import com.renvolia.templateapp.core.youtube.YouTubeItem
import com.renvolia.templateapp.model.search.SearchRepo
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.view.view.ItemsCallback

/**
 * This view holds a list of YouTube Items.
 * Note on ytItems live data:
 * When navigating via a SeeAll the SearchRepo.youtubeList
 * list will be added, otherwise the sorted items of the feed are used.
 * */
class YouTubeFeedViewModel : ViewBoundViewModel<YouTubeFeedViewModel.YouTubeFeedView>() {

    private var stationId: String? = null
    private var featureId: String? = null
    private var feedId: String? = null

    private var disposable: Disposable? = null

    private var pageIndexer: PageIndexer? = null

    var feature: Startup.Station.Feature? = null
    var feed: Startup.Station.Feed? = null

    var ytItems = LiveDataHolder<List<YouTubeItem>>()

    lateinit var style: Styles.Style

    /** Holds the disposable handed over by the view and handles item selection */
    var callback: ItemsCallback? = object : ItemsCallback {

        override fun acquire(disposer: Disposable) {
            disposable = disposer
        }

        override fun onYouTubeItemSelected(item: YouTubeItem) {
            pageIndexer?.showPageFor(
                    PageIndexer.Page.YOU_TUBE_ITEM_DETAIL,
                    feature,
                    feed,
                    item
            )
        }
    }

    /** Whether a refresh is in progress */
    var isRefreshing: MutableLiveData<Boolean> = MutableLiveData()

    var refreshListener: RefreshListener? = object : RefreshListener {
        override fun onRefresh() {
            // Copying the fields into locals lets the null checks smart-cast them for the call
            // below.
            val stationId = stationId
            val featureId = featureId
            val feedId = feedId
            // If any id is missing no fetch starts and isRefreshing is reset to false at once.
            if (stationId != null && featureId != null && feedId != null) {
                TemplateAppCore.startYouTubeFeed(stationId, featureId, feedId) {
                    isRefreshing.value = false
                }
            } else {
                isRefreshing.value = false
            }
        }
    }

    fun init(
            featureId: String?,
            feedId: String?,
            pageIndexer: PageIndexer?) {

        // stationId is read once here, so a station change after init is not picked up by refresh.
        stationId = TemplateAppCore.getCurrentStation()?.stationId
        this.featureId = featureId
        this.feedId = feedId

        // If we're see all repo will contain search results
        // that need to be added to this VM to display.
        if (SearchRepo.seeAllFeature == SearchRepo.SearchFeature.YOUTUBE) {
            // An empty youtubeList leaves both feature and feed null, and the page is then indexed
            // with no feature or feed.
            feature = SearchRepo.youtubeList.firstOrNull()?.feature
            feed = SearchRepo.youtubeList.firstOrNull()?.feed
            // The list is copied into a new live data, so later changes to SearchRepo.youtubeList
            // do not reach this view.
            ytItems.data = MutableLiveData(SearchRepo.youtubeList.toMutableList())
        } else {
            feature = featureId?.let { TemplateAppCore.getCurrentStationFeatureById(it) }
            feed = feedId?.let { feature?.getFeedById(it) }

            // Without a feedId the items live data starts empty and never receives a value from
            // the repo.
            ytItems.data = feedId?.let { YouTubeFeedRepo.getSortedYouTubeItemsFor(it) }
                    ?: MutableLiveData()
        }

        this.pageIndexer = pageIndexer
        pageIndexer?.setPageAndNotifyListeners(
                page = PageIndexer.Page.YOU_TUBE_FEEDS,
                feature = feature,
                feed = feed
        )

        getView()?.bindData(this)
    }

    override fun onCleared() {
        super.onCleared()
        // The listener is dropped with the view model, not with the view, so a recreated view can
        // still refresh.
        refreshListener = null
    }

    override fun onViewCleared() {
        super.onViewCleared()

        disposable?.dispose()
        disposable = null
    }

    interface YouTubeFeedView : ViewBoundViewModel.ViewBinderI<YouTubeFeedViewModel> {
        override fun bindData(viewModel: YouTubeFeedViewModel)
    }
}
