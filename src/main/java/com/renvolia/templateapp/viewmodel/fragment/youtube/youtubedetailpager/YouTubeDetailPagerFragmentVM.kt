/*
 * Holds what a YouTube detail pager binds to. init resolves a feature and feed from the current
 * station by id, takes a snapshot of the feed's sorted items, and then hands itself to the view
 * through bindData. The callback passed to the view stores a disposer, which onViewCleared
 * disposes and drops, tying that resource to the view's lifetime.
 */
package com.renvolia.templateapp.viewmodel.fragment.youtube.youtubedetailpager

import base.BaseViewModel
import androidx.lifecycle.ViewModel
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.core.youtube.YouTubeFeedRepo
import com.renvolia.templateapp.core.youtube.YouTubeItem
import com.renvolia.templateapp.view.view.ReleasableCallback as YouTubeDetailCallback
import app.resource.Disposable as Disposer

class YouTubeDetailPagerFragmentVM : BaseViewModel<YouTubeDetailPagerFragmentVM.View>() {

    private var disposable: Disposer? = null

    lateinit var style: Styles.Style

    var feature: Startup.Station.Feature? = null
    var feed: Startup.Station.Feed? = null
    var ytItems: List<YouTubeItem>? = null

    var startIdx: Int? = null

    val youTubeDetailCallback = object : YouTubeDetailCallback {
        override fun acquire(disposer: Disposer) {
            disposable = disposer
        }
    }

    fun init(featureId: String?, feedId: String?, startIdx: Int?) {
        // A null start index becomes 0, so startIdx is non-null after init.
        this.startIdx = startIdx ?: 0
        this.feature = featureId?.let { TemplateAppCore.getCurrentStationFeatureById(it) }
        this.feed = feedId?.let { this.feature?.getFeedById(it) }
        // Reads the current value once, so later updates to the repo's data are not picked up
        // here.
        ytItems = feedId?.let { YouTubeFeedRepo.getSortedYouTubeItemsFor(it)?.value }

        view?.bindData(this)
    }

    override fun onViewCleared() {
        super.onViewCleared()
        disposable?.dispose()
        disposable = null
    }

    interface View : BaseViewModel.BaseViewI<YouTubeDetailPagerFragmentVM> {
        override fun bindData(viewModel: YouTubeDetailPagerFragmentVM)
    }
}
