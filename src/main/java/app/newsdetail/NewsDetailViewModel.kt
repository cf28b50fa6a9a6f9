/*
 * Holds what a news-detail view binds to: a feature, a feed, its news items and a start index.
 * init resolves these from ids and then pushes them to the bound view. A feature is looked up
 * among the current station's features, and otherwise taken from a pending notification's RSS
 * feature, which is then consumed. The feed comes from that feature when the feature has the id,
 * and otherwise from the search feeds. A callback lets the view hand over one disposable, which is
 * disposed when the view is cleared.
 */
package app.newsdetail

import androidx.lifecycle.ViewModel
import app.mvvm.ViewBoundViewModel
import app.resource.Disposable
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.news.NewsFeedRepo
import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.model.notification.NotificationRepo
import com.renvolia.templateapp.view.view.NewsDetailCallback

class NewsDetailViewModel : ViewBoundViewModel<NewsDetailViewModel.NewsDetailView>() {

    /* Callbacks */

    val newsDetailCallback = object: NewsDetailCallback {
        override fun acquire(disposer: Disposable) {
            // Only one disposer is held; a later acquire disposes the earlier one and replaces it.
            val previous = this@NewsDetailViewModel.disposable
            if (previous !== disposer) previous?.dispose()
            this@NewsDetailViewModel.disposable = disposer
        }
    }

    /* Internal */

    private var disposable: Disposable? = null

    override fun onViewCleared() {
        super.onViewCleared()

        // kill callbacks
        disposable?.dispose()
        disposable = null
    }

    /* Methods */

    fun init(featureId: String?, feedId: String?, startIdx: Int?) {

        // start index
        this.startIdx = startIdx ?: 0

        // feature
        this.feature = null
        if (featureId != null) {
            val feature = TemplateAppCore.getCurrentStationFeatureById(featureId)
            // get pending notification feature
            if (feature == null) {
                // Runs only when no station feature matches. Pending data is consumed only if it
                // carries an RSS feature, so other pending data is left in place.
                NotificationRepo.pendingData?.apply {
                    val notificationFeature = rssNotificationFeature
                    if (notificationFeature != null) {
                        this@NewsDetailViewModel.feature = notificationFeature
                        NotificationRepo.consumePendingNotificationData(this)
                    }
                }
            } else {
                this.feature = feature
            }
        }

        // feed / news items
        if (feedId != null) {
            if (this.feature != null) {
                val feed = this.feature?.getFeedById(feedId)
                if (feed != null) {
                    this.feed = feed
                } else {
                    this.feed = NewsFeedRepo.getSearchFeed(feedId)
                }
            } else {
                this.feed = NewsFeedRepo.getSearchFeed(feedId)
            }
            // Items are looked up by feed id whatever source supplied the feed. The value is null
            // when the repo returns nothing.
            this.newsItems = NewsFeedRepo.getNewsItemsForFeed(feedId)?.value
        } else {
            this.feed = null
            this.newsItems = null
        }

        // bind initial detail
        view?.bindData(this)
    }

    /* Data */

    var feed: Startup.Station.Feed? = null
    var newsItems: List<NewsItem>? = null
    var startIdx: Int? = null

    var feature: Startup.Station.Feature? = null
    /**
     * Not set by init; reading it before any assignment throws.
     */
    lateinit var style: Styles.Style

    override fun onCleared() {
        super.onCleared()

    }

    /* Views */

    interface NewsDetailView : ViewBoundViewModel.ViewBinderI<NewsDetailViewModel> {
        override fun bindData(viewModel: NewsDetailViewModel)
    }

}
