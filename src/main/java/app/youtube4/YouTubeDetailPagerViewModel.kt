/*
 * Holds what a YouTube detail pager shows: a station feature and feed looked up by id, the sorted
 * YouTube items for a feed id, and the start position. init resolves all of these before binding
 * the view. A Disposable handed in through youTubeDetailCallback is released when the view is
 * cleared.
 */
package app.youtube4

import androidx.lifecycle.ViewModel
import app.mvvm.ViewBoundViewModel
import app.resource.Disposable
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.core.youtube.YouTubeFeedRepo
import com.renvolia.templateapp.core.youtube.YouTubeItem
import com.renvolia.templateapp.view.view.ReleasableCallback

class YouTubeDetailPagerViewModel : ViewBoundViewModel<YouTubeDetailPagerViewModel.YouTubeDetailView>() {

    interface YouTubeDetailView : ViewBoundViewModel.ViewBinderI<YouTubeDetailPagerViewModel> {
        override fun bindData(viewModel: YouTubeDetailPagerViewModel)
    }

    var feature: Startup.Station.Feature? = null

    var feed: Startup.Station.Feed? = null

    var ytItems: List<YouTubeItem>? = null

    var startIdx: Int? = null

    private var disposable: Disposable? = null
    lateinit var style: Styles.Style

    fun init(featureId: String?, feedId: String?, startIdx: Int?) {
        // A null start index becomes 0, so after init startIdx is never null.
        this.startIdx = startIdx ?: 0
        this.feature = if (featureId != null) {
            TemplateAppCore.getCurrentStationFeatureById(featureId)
        } else {
            null
        }
        // The feed is looked up only when the feature resolved, so an unknown featureId leaves
        // feed null even with a valid feedId.
        this.feed = if (feedId != null && this.feature != null) {
            this.feature!!.getFeedById(feedId)
        } else null

        // Items depend on feedId alone, so ytItems can be non-null while feature and feed are both
        // null.
        this.ytItems = if (feedId != null) {
            YouTubeFeedRepo.getSortedYouTubeItemsFor(feedId)?.value
        } else {
            null
        }

        // Binding comes last so the view reads fields that are already resolved.
        getView()?.bindData(this)
    }

    val youTubeDetailCallback = object : ReleasableCallback {
        override fun acquire(disposer: Disposable) {
            disposable = disposer
        }
    }

    /**
     * The stored Disposable is disposed and then nulled, so repeated clears do not release it
     * twice.
     */
    override fun onViewCleared() {
        super.onViewCleared()
        disposable?.dispose()
        disposable = null
    }
}
