/*
 * Binds news item lists into two RecyclerView types using the same pattern. Each builds a
 * NewsFeedAdapter from the LiveData's current value and observes the LiveData with the lifecycle
 * owner, so updates reach adapter.updateList. Each also hands a Disposable to the selection
 * callback. The empty-state variant refreshes its empty-state display on every update, can add
 * play-bar padding, and its Disposable calls cleanUp before removing the observer. The plain
 * variant's Disposable only removes the observer.
 */
@file:JvmName("NewsItemsBindings")

package com.renvolia.templateapp.view.view

import androidx.databinding.BindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.mvvm.LiveDataHolder
import app.resource.Disposable
import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.startup.Startup
import app.newslist.NewsFeedAdapter

@BindingAdapter(
    requireAll = true,
    value = ["feature", "feed", "noEntriesDrawableRes", "items", "lifecycleOwner", "callback", "addPlayBarPadding"]
)
fun EmptyStateNewsFeedItemsRecyclerView.setNewsItems(
    feature: Startup.Station.Feature?,
    feed: Startup.Station.Feed?,
    noEntriesDrawableRes: Int?,
    items: LiveDataHolder<List<NewsItem>>?,
    lifecycleOwner: LifecycleOwner?,
    newsItemCallback: NewsItemSelectionCallback?,
    addPlayBarPadding: Boolean
) {
    // A null feature or owner skips binding entirely. A null items holder still binds, with an
    // empty list and no observer.
    if (lifecycleOwner == null || feature == null) return

    var itemsObserverRef: Observer<List<NewsItem>>? = null
    // Read once so the empty state and the adapter start from the same snapshot; a null holder,
    // data or value each give an empty list.
    val currentItems = items?.data?.value.orEmpty()
    handleEmptyState(currentItems, feed, noEntriesDrawableRes)

    val adapter =
        NewsFeedAdapter(
            context = context,
            lifecycleOwner = lifecycleOwner,
            theme = feature.layout ?: Startup.LayoutType.THEME_ONE,
            newsItems = currentItems,
            feature = feature,
            listener = newsItemCallback
        )
    val observer = Observer<List<NewsItem>> { newItems ->

        updateEmptyStateItems(adapter, this, feed, noEntriesDrawableRes, newItems)
    }
    val itemsData = items?.data
    // The observer follows the lifecycle owner, or is removed earlier in dispose.
    itemsData?.observe(lifecycleOwner, observer)
    itemsObserverRef = observer
    setAdapter(adapter)

    // Only the empty-state variant offers play-bar padding; the plain variant below has no such
    // option.
    if (addPlayBarPadding) applyPaddingForPlayBar()

    newsItemCallback?.acquire(object : Disposable {
        override fun dispose() {
            cleanUp()
            itemsObserverRef?.let { items?.data?.removeObserver(it) }
        }
    })
}

/**
 * The adapter list is updated first, and then the empty state is judged from the same list, so
 * both always reflect one update.
 */
private fun updateEmptyStateItems(
    adapter: NewsFeedAdapter,
    view: EmptyStateNewsFeedItemsRecyclerView,
    feed: Startup.Station.Feed?,
    noEntriesDrawableRes: Int?,
    newItems: List<NewsItem>
) {
    adapter.updateList(newItems)
    view.handleEmptyState(newItems, feed, noEntriesDrawableRes)
}

@BindingAdapter(requireAll = true, value = ["feature", "items", "lifecycleOwner", "callback"])
fun NewsFeedItemsRecyclerView.setNewsItems(
    feature: Startup.Station.Feature?,
    items: LiveDataHolder<List<NewsItem>>?,
    lifecycleOwner: LifecycleOwner?,
    newsItemCallback: NewsItemSelectionCallback?
) {
    // Same null rules as the empty-state variant, but there is no empty-state display to prepare.
    if (lifecycleOwner == null || feature == null) return

    var newsItemsObserverRef: Observer<List<NewsItem>>? = null
    val adapter =
        NewsFeedAdapter(
            context = context,
            lifecycleOwner = lifecycleOwner,
            theme = feature.layout ?: Startup.LayoutType.THEME_ONE,
            newsItems = items?.data?.value.orEmpty(),
            feature = feature,
            listener = newsItemCallback
        )
    val observer = Observer<List<NewsItem>> { newItems ->
        updateNewsItems(adapter, newItems)
    }
    val newsItemsData = items?.data
    newsItemsData?.observe(lifecycleOwner, observer)
    newsItemsObserverRef = observer
    setAdapter(adapter)

    // Unlike the empty-state variant, dispose here only removes the observer and does not call
    // cleanUp.
    newsItemCallback?.acquire(object : Disposable {
        override fun dispose() {
            newsItemsObserverRef?.let { items?.data?.removeObserver(it) }
        }
    })
}

private fun updateNewsItems(adapter: NewsFeedAdapter, newItems: List<NewsItem>) {
    adapter.updateList(newItems)
}
