@file:JvmName("SearchBindings")

package com.renvolia.templateapp.view.view

import androidx.databinding.BindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.mvvm.LiveDataHolder
import app.resource.Disposable
import app.search.SearchListAdapter
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.model.search.SearchRepo

/**
 * Binds the search result sections (one per feature with results) to the recycler, and keeps them
 * updated while the lifecycle owner lives and the callback holds the returned disposer.
 */
@BindingAdapter(
    requireAll = true,
    value = ["features", "lifecycleOwner", "callback"]
)
fun SearchRecyclerView.setSearchFeature(
    features: LiveDataHolder<List<SearchRepo.SearchFeature>>?,
    lifecycleOwner: LifecycleOwner?,
    callback: SearchListCallback?
) {
    if (lifecycleOwner == null) return

    val adapter = SearchListAdapter(
        context,
        lifecycleOwner,
        TemplateAppCore.getCurrentStationHomeLayout(),
        TemplateAppCore.currentStationStyle,
        features?.data?.value.orEmpty(),
        callback
    )
    val observer = Observer<List<SearchRepo.SearchFeature>> { newFeatures ->
        adapter.updateList(newFeatures)
    }
    features?.data?.observe(lifecycleOwner, observer)
    setSearchListAdapter(adapter)

    callback?.acquire(object : Disposable {
        override fun dispose() {
            features?.data?.removeObserver(observer)
            cleanUp()
        }
    })
}
