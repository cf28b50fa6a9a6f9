/*
 * Holds the state behind the news detail pager. init looks up a feature by id, falling back to a
 * pending RSS notification, then picks a feed and takes the feed's current news items before
 * binding the view. A callback passed to the view hands over disposers, and only the latest one is
 * kept. That disposer is released when the view is cleared, so init must run before the getters
 * return anything.
 */
package com.renvolia.templateapp.viewmodel.fragment.news.newsdetail

import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.news.NewsFeedRepo
import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.model.notification.NotificationRepo
import com.renvolia.templateapp.view.view.NewsDetailCallback as DisposableAcquirer
import app.resource.Disposable as Disposer
import base.BaseViewModel

class NewsDetailPagerFragmentVM : BaseViewModel<NewsDetailPagerFragmentVM.NewsDetailView>() {

    interface NewsDetailView : BaseViewModel.BaseView

    lateinit var style: Styles.Style

    private var feature: Startup.Station.Feature? = null
    private var feed: Startup.Station.Feed? = null

    private var newsItems: List<NewsItem>? = null
    private var startIdx: Int? = null

    private var disposer: Disposer? = null
    /**
     * Keeps at most one disposer: acquiring a new one disposes the one held before.
     */
    val newsDetailCallback: DisposableAcquirer = object : DisposableAcquirer {
        override fun acquire(disposer: Disposer) {
            val previous = this@NewsDetailPagerFragmentVM.disposer
            // The identity check stops a disposer that is acquired twice from being disposed while
            // it is still held.
            if (previous !== disposer) previous?.dispose()
            this@NewsDetailPagerFragmentVM.disposer = disposer
        }
    }

    fun init(featureId: String?, feedId: String?, startIdx: Int?) {
        // A null start index becomes 0, so the pager opens on the first item.
        this.startIdx = startIdx ?: 0

        // Falls back to the feature of a pending RSS notification, consuming it when used.
        val feature = if (featureId != null) {
            // When featureId is null, feature stays null and no pending notification is looked at
            // or consumed.
            TemplateAppCore.getCurrentStationFeatureById(featureId)
                ?: NotificationRepo.pendingData?.let { data ->
                    data.rssNotificationFeature?.also {
                        NotificationRepo.consumePendingNotificationData(data)
                    }
                }
        } else null

        // The feature's own feed wins, and search feeds are the fallback. For example, if the
        // feature is found but does not know feedId, the search feed with that id is used.
        val feed = when {
            feedId == null -> null
            feature != null -> feature.getFeedById(feedId) ?: NewsFeedRepo.getSearchFeed(feedId)
            else -> NewsFeedRepo.getSearchFeed(feedId)
        }

        // This is a one-time snapshot of the LiveData's current value and is not observed, so
        // later feed updates do not reach the pager.
        val newsItems = feedId?.let { NewsFeedRepo.getNewsItemsForFeed(feedId) }?.value

        this.feature = feature
        this.feed = feed
        this.newsItems = newsItems
        // If no view is attached, the binding is skipped.
        view?.bindData(this)
    }


    override fun onCleared() {
        super.onCleared()

    }

    override fun onViewCleared() {
        super.onViewCleared()
        // The disposer lives only as long as the view.
        disposer?.dispose()
        disposer = null
    }

    fun getFeature(): Startup.Station.Feature? {
        return feature
    }

    fun setFeature(feature: Startup.Station.Feature?) {
        this.feature = feature
    }

    fun getFeed(): Startup.Station.Feed? {
        return feed
    }

    fun setFeed(feed: Startup.Station.Feed?) {
        this.feed = feed
    }

    fun getNewsItems(): List<NewsItem>? {
        return newsItems
    }

    fun setNewsItems(newsItems: List<NewsItem>?) {
        this.newsItems = newsItems
    }

    fun getStartIdx(): Int? {
        return startIdx
    }

    fun setStartIdx(startIdx: Int?) {
        this.startIdx = startIdx
    }


}
