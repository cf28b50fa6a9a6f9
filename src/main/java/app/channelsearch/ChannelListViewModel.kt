package app.channelsearch

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.mvvm.ViewBoundViewModel
import app.resource.Disposable
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.startup.Startup.Station.Feature
import com.renvolia.templateapp.core.startup.Startup.Station.Feed
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.model.search.SearchRepo
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.view.view.ChannelSelectionCallback

/**
 * Lists the channels of a feature, or the on-demand podcast list when search is in on-demand
 * see-all mode.
 */
class ChannelListViewModel : ViewBoundViewModel<ChannelListViewModel.ChannelListView>() {

    interface ChannelListView : ViewBoundViewModel.ViewBinderI<ChannelListViewModel> {
        override fun bindData(viewModel: ChannelListViewModel)
    }

    /**
     * [PageIndexer] to handle page changes
     */
    private var pageIndexer: PageIndexer? = null

    /**
     * the [Feature] whose channels are listed
     */
    var feature: Feature? = null

    /**
     * a [Disposable] acquired from the channel list
     */
    private var disposable: Disposable? = null

    /**
     * the [Styles.Style] used by the list
     */
    lateinit var style: Styles.Style

    /**
     * a live data list of channels for the [feature]
     */
    val channels = MutableLiveData<List<Feed>>()

    /**
     * callback that opens the page for the selected channel
     */
    val channelListCallback = (object : ChannelSelectionCallback {
        override fun acquire(disposer: Disposable) {
            disposable = disposer
        }

        // In on-demand mode the feature comes from the selected item; otherwise the feature given
        // to init is used.
        override fun onChannelSelected(channel: Feed) {
            SearchRepo.run {
                if (seeAllFeature == SearchRepo.SearchFeature.ON_DEMAND) {
                    with(getFeatureFromOdItem(channel)) {
                        // Selection is ignored when no feature matches the item.
                        if (this == null) return@run
                        pageIndexer?.showPageFor(PageIndexer.Page.ON_DEMAND, this, channel)
                    }
                } else {
                    // Selection is ignored if init found no feature.
                    val f = this@ChannelListViewModel.feature ?: return
                    pageIndexer?.showPageFor(PageIndexer.Page.ON_DEMAND, f, channel)
                }
            }
        }
    })

    /**
     * init the channel list with a feature id
     * @param featureId the id of the feature whose channels are listed
     */
    fun init(featureId: String?, pageIndexer: PageIndexer?) {
        val feat: Feature? = featureId?.let { TemplateAppCore.getCurrentStationFeatureById(featureId) }
        feature = feat
        SearchRepo.apply {
            // On-demand mode takes precedence over the feature's own feeds; with neither, channels
            // keeps its previous value.
            when {
                seeAllFeature == SearchRepo.SearchFeature.ON_DEMAND -> channels.value = onDemandPodcastsList.map { it.feed }
                feat != null -> channels.value = feat.feeds
            }
        }
        this.pageIndexer = pageIndexer
        // Listeners are told about the channel list page even when feat is null.
        pageIndexer?.setPageAndNotifyListeners(PageIndexer.Page.ON_DEMAND_CHANNELS, feat)
        view?.bindData(this)
    }

    override fun onCleared() {
        super.onCleared()
        // Dropping the indexer avoids holding it past the view model's life.
        pageIndexer = null
    }

    override fun onViewCleared() {
        super.onViewCleared()
        // The disposable acquired from the list is released with the view, since it was tied to
        // that view.
        disposable?.dispose()
        disposable = null
    }
}
