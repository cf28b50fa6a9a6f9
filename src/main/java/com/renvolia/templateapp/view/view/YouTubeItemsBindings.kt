/*
 * Binds a LiveData list of YouTube items to one of two recycler views through a YouTubeItemAdapter
 * built for the feature's layout, or THEME_ONE when none is set. Both bindings start the adapter
 * with the current list, observe later lists with the given lifecycle owner, and remove that
 * observer when the callback disposes. The empty-state binding also passes the feed and drawable
 * to the view's empty-state check on every list, can pad for the play bar, and cleans up the view
 * on disposal.
 */
package com.renvolia.templateapp.view.view

import androidx.databinding.BindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.mvvm.LiveDataHolder
import app.resource.Disposable
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.youtube.YouTubeItem
import app.ui.youtube.YouTubeItemAdapter

@Suppress("UNUSED")
object YouTubeItemsBindings {

    private fun updateAdapterItems(adapter: YouTubeItemAdapter, newYTItems: List<YouTubeItem>) {
        adapter.updateList(newYTItems)
    }

    /**
     * The empty-state check receives the feed, not the feature, and the feed may be null.
     */
    private fun updateAdapterAndEmptyState(
        adapter: YouTubeItemAdapter,
        view: EmptyStateYTItemRecyclerView,
        feed: Startup.Station.Feed?,
        noEntriesDrawableRes: Int?,
        ytItems: List<YouTubeItem>
    ) {
        adapter.updateList(ytItems)
        view.handleEmptyState(ytItems, feed, noEntriesDrawableRes)
    }

    @JvmStatic
    @BindingAdapter(
        requireAll = true,
        value = [
            "feature",
            "feed",
            "items",
            "noEntriesDrawableRes",
            "lifecycleOwner",
            "callback",
            "addPlayBarPadding"
        ]
    )
    fun EmptyStateYTItemRecyclerView.setYTItems(
        feature: Startup.Station.Feature?,
        feed: Startup.Station.Feed?,
        dataHolder: LiveDataHolder<List<YouTubeItem>>?,
        noEntriesDrawableRes: Int?,
        lifecycleOwner: LifecycleOwner?,
        callback: ItemsCallback?,
        addPlayBarPadding: Boolean
    ) {
        // The feed may be null here; only a missing owner or feature stops the binding.
        if (lifecycleOwner == null ||
            feature == null
        ) return

        val liveData = dataHolder?.data
        val ytItems = liveData?.value ?: emptyList()
        // This check uses the bind-time value, so the view's empty state is set before the
        // observer's first delivery.
        handleEmptyState(ytItems, feed, noEntriesDrawableRes)

        // Get the layout type
        val layoutType = feature.layout ?: Startup.LayoutType.THEME_ONE

        val instance = YouTubeItemAdapter(context, lifecycleOwner, layoutType, ytItems, feature, callback)

        val observer = Observer<List<YouTubeItem>> {
            updateAdapterAndEmptyState(instance, this, feed, noEntriesDrawableRes, it)
        }

        // The observer follows the lifecycle owner, or is removed earlier when dispose removes it.
        dataHolder?.data?.observe(lifecycleOwner, observer)

        setAdapter(instance)

        if (addPlayBarPadding) applyPaddingForPlayBar()

        // Disposal removes the observer first and then cleans up the view, so no later list
        // reaches a view that has already been cleaned up.
        callback?.acquire(object : Disposable {
            override fun dispose() {
                observer.let { dataHolder?.data?.removeObserver(it) }
                cleanUp()
            }
        })
    }

    @JvmStatic
    @BindingAdapter(requireAll = true, value = ["feature", "items", "lifecycleOwner", "callback"])
    fun YouTubeItemRecyclerView.setYTItems(
        feature: Startup.Station.Feature?,
        dataHolder: LiveDataHolder<List<YouTubeItem>>?,
        lifecycleOwner: LifecycleOwner?,
        callback: ItemsCallback?
    ) {
        if (lifecycleOwner == null ||
            feature == null
        ) return

        // Get the layout type
        val layoutType = feature.layout ?: Startup.LayoutType.THEME_ONE

        val liveData = dataHolder?.data
        val ytItems = liveData?.value ?: emptyList()

        val instance = YouTubeItemAdapter(context, lifecycleOwner, layoutType, ytItems, feature, callback)

        val observer = Observer<List<YouTubeItem>> {
            updateAdapterItems(instance, it)
        }

        dataHolder?.data?.observe(lifecycleOwner, observer)

        setAdapter(instance)

        // Unlike the empty-state binding, disposal here leaves the view's own cleanup alone and
        // only detaches the observer.
        callback?.acquire(object : Disposable {
            override fun dispose() {
                observer.let { dataHolder?.data?.removeObserver(it) }
            }
        })
    }
}
