/*
 * Binds a content belt RecyclerView to a live list of station features. setContentFeature builds a
 * ContentBeltAdapter from the features' current value and the current station layout and style. It
 * then observes the LiveData, so each later list is passed to adapter.updateList. When a callback
 * is given, it receives a Disposable that removes that observer and then calls cleanUp.
 */
@file:JvmName("ContentBeltBindings")

package com.renvolia.templateapp.view.view

import androidx.databinding.BindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.mvvm.LiveDataHolder
import app.resource.Disposable
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.view.adapter.home.contentbelt.ContentBeltAdapter

@BindingAdapter(
    requireAll = true,
    value = ["features", "lifecycleOwner", "callback"]
)
fun ContentBeltRecyclerView.setContentFeature(
    features: LiveDataHolder<List<Startup.Station.Feature>>?,
    lifecycleOwner: LifecycleOwner?,
    callback: StationContentCallback?
) {
    // Without a lifecycle owner nothing is bound, because both the adapter and the observer depend
    // on it.
    if (lifecycleOwner == null) return

    // Kept so that dispose removes exactly the observer added by this binding.
    var featuresObserverRef: Observer<List<Startup.Station.Feature>>? = null
    val adapter =
        ContentBeltAdapter(
            context = context,
            lifecycleOwner = lifecycleOwner,
            layout = TemplateAppCore.getCurrentStationHomeLayout(),
            style = TemplateAppCore.currentStationStyle,
            features = features?.data?.value.orEmpty(),
            contentBeltListCallback = callback
        )
    // The observer keeps the adapter updated while the lifecycle owner is active. It is removed
    // when the owner is destroyed or the callback disposes.
    val observer = Observer<List<Startup.Station.Feature>> { newFeatures ->
        adapter.updateList(newFeatures)
    }
    val featuresData = features?.data
    featuresData?.observe(lifecycleOwner, observer)
    featuresObserverRef = observer
    setContentBeltAdapter(adapter)

    // Without a callback, the adapter is never released.
    callback?.acquire(object : Disposable {
        override fun dispose() {
            featuresObserverRef?.let { features?.data?.removeObserver(it) }
            cleanUp()
        }
    })
}
