/*
 * Chooses the list of on-demand feeds to show and publishes it through channels. The list comes
 * from search "see all" results when the search feature is ON_DEMAND, and otherwise from the
 * current station's feature. init must run first, because it stores the feature and page indexer
 * that the selection callback uses to open an ON_DEMAND page. A disposable handed over through
 * acquire is released when the view is cleared, and the page indexer is dropped when the view
 * model is cleared.
 */
package com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemandchannels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import base.BaseViewModel
import base.BaseViewModel.BaseView
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.startup.Startup.Station.Feature
import com.renvolia.templateapp.core.startup.Startup.Station.Feed
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.model.search.SearchRepo
import com.renvolia.templateapp.model.search.SearchRepo.SearchFeature
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.utils.PageIndexer.Page
import com.renvolia.templateapp.view.view.ChannelSelectionCallback as ChannelSelectionListener
import app.resource.Disposable

class OnDemandChannelsFragmentVM : BaseViewModel<OnDemandChannelsFragmentVM.ChannelsView>() {

    var feature: Feature? = null
    val channels = MutableLiveData<List<Feed>>()

    /**
     * Holds only the latest disposable passed to acquire; any earlier one is overwritten without
     * being disposed.
     */
    private var disposable: Disposable? = null
    private var pageIndexer: PageIndexer? = null
    lateinit var style: Styles.Style

    val channelListCallback: ChannelSelectionListener = object : ChannelSelectionListener {

        override fun acquire(disposer: Disposable) {
            this@OnDemandChannelsFragmentVM.disposable = disposer
        }

        override fun onChannelSelected(channel: Feed) {
            // Search "see all" results carry no feature of their own, so look it up from the item
            if (SearchRepo.seeAllFeature == SearchFeature.ON_DEMAND) {
                val odFeature = SearchRepo.getFeatureFromOdItem(channel)
                odFeature?.let { pageIndexer?.showPageFor(Page.ON_DEMAND, it, channel) }
            } else {
                // In the normal mode a selection does nothing if init found no feature or got no
                // page indexer.
                feature?.let { pageIndexer?.showPageFor(Page.ON_DEMAND, feature!!, channel) }
            }
        }

    }

    fun init(featureId: String?, pageIndexer: PageIndexer?) {
        // With a null or unknown featureId outside search mode, channels is not assigned here and
        // keeps whatever value it already had.
        this.feature = if (featureId != null) TemplateAppCore.getCurrentStationFeatureById(featureId) else null
        if (SearchRepo.seeAllFeature == SearchFeature.ON_DEMAND) {
            channels.value = SearchRepo.getOnDemandPodcastsList()
        } else {
            if (feature != null) {
                channels.value = feature!!.feeds
            }
        }
        this.pageIndexer = pageIndexer
        // The page change is announced even when feature is null.
        pageIndexer?.setPageAndNotifyListeners(PageIndexer.Page.ON_DEMAND_CHANNELS, feature)
        view?.bindData(this)
    }

    override fun onCleared() {
        super.onCleared()
        this.pageIndexer = null
    }

    override fun onViewCleared() {
        super.onViewCleared()
        this.disposable?.dispose()
        this.disposable = null
    }

    interface ChannelsView : BaseView {
        override fun bindData(viewModel: ViewModel)
    }

}
