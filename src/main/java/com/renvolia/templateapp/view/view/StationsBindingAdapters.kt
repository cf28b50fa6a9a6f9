/*
 * Binding adapter for the stations grid: it installs the adapter, optionally pads the bottom for
 * the play bar, and registers cleanup with the callback.
 */
@file:JvmName("StationsBindingAdapters")

package com.renvolia.templateapp.view.view

import androidx.databinding.BindingAdapter
import androidx.lifecycle.LifecycleOwner
import app.resource.Disposable
import app.resources4.DimenIds
import com.renvolia.templateapp.core.startup.Startup
import station.grid.StationsAdapter
import kotlin.math.roundToInt

@BindingAdapter(
        "stations", "lifecycleOwner", "callback", "addPlayBarPadding", requireAll = true
)
fun StationsRecyclerView.setStations(
        stations: List<Startup.Station>?,
        lifecycleOwner: LifecycleOwner?,
        callback: StationsCallback?,
        addPlayBarPadding: Boolean
) {
    // Without a lifecycle owner no adapter is set. A null station list becomes empty.
    if (lifecycleOwner != null)
        setStationsAdapter(StationsAdapter(context, lifecycleOwner, stations ?: listOf(), callback))

    // The bottom padding equals the play bar height. Turning off clipping keeps the last items
    // scrollable out from under the bar.
    if (addPlayBarPadding)
        context.resources.getDimension(DimenIds.play_bar_height).let {
            setPadding(paddingLeft, paddingTop, paddingRight, it.roundToInt())
            clipToPadding = false
            clipChildren = false
        }

    // Disposal by the callback calls cleanUp.
    callback?.acquire(object : Disposable {
        override fun dispose() = cleanUp()
    })
}
