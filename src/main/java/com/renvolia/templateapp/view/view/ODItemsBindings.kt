/*
 * Binds a LiveData list of OD items to an EmptyStateODItemRecyclerView through an ODItemAdapter
 * built for the feature's layout, the current station style and the language strings. The empty
 * state is set from the current value, then an observer applies each later list to both the
 * adapter and the empty state. Disposal through the callback removes the observer and cleans up
 * the view.
 */
package com.renvolia.templateapp.view.view

import androidx.databinding.BindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.mvvm.LiveDataHolder
import app.resource.Disposable
import app.ui.diff.ODItemAdapter
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.startup.Startup

@Suppress("UNUSED")
object ODItemsBindings {

    private fun EmptyStateODItemRecyclerView.updateAdapterItems(adapter: ODItemAdapter, odItems: List<ODItem>, feature: Startup.Station.Feature) {
        adapter.updateList(odItems)
        handleEmptyState(odItems, null, feature, null)
    }

    @JvmStatic
    @BindingAdapter(requireAll = true, value = ["feature", "items", "lifecycleOwner", "callback", "addPlayBarPadding"])
    fun EmptyStateODItemRecyclerView.setODItems(
        feature: Startup.Station.Feature?,
        dataHolder: LiveDataHolder<List<ODItem>>?,
        lifecycleOwner: LifecycleOwner?,
        callback: ODItemsCallback?,
        addPlayBarPadding: Boolean
    ) {
        // Without an owner or a feature nothing is bound, so any earlier adapter stays on the
        // view.
        if (lifecycleOwner == null ||
            feature == null
        ) return

        val liveData = dataHolder?.data
        val odItems = liveData?.value ?: emptyList()
        // An empty list shows the no-data panel (no downloads, or no podcasts) at once.
        handleEmptyState(odItems, null, feature, null)

        // Get the layout type
        val layoutType = feature.layout ?: Startup.LayoutType.THEME_ONE

        // The adapter starts from the bind-time list; a feature with no layout uses THEME_ONE.
        val instance = ODItemAdapter(
            context,
            lifecycleOwner,
            layoutType,
            LanguagesFeedRepo.strings,
            TemplateAppCore.currentStationStyle,
            odItems,
            feature,
            callback
        )

        // When the owner is at least started, LiveData hands a new observer its current value at
        // once, so the starting list is applied again through updateList.
        val observer = Observer<List<ODItem>> {
            updateAdapterItems(instance, it, feature)
        }

        // Lives until lifecycleOwner is destroyed, or until dispose removes it.
        dataHolder?.data?.observe(lifecycleOwner, observer)

        setAdapter(instance)

        if (addPlayBarPadding) applyPaddingForPlayBar()

        // Without a callback, the view is never released.
        callback?.acquire(object : Disposable {
            override fun dispose() {
                observer.let { dataHolder?.data?.removeObserver(it) }
                cleanUp()
            }
        })
    }
}
