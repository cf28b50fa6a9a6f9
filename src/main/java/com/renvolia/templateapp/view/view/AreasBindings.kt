/*
 * Binds startup areas to an area list view. With a lifecycle owner, it installs an AreaAdapter and
 * hands the callback a Disposable whose dispose runs the view's cleanUp.
 */
@file:JvmName("AreasBindings")

package com.renvolia.templateapp.view.view

import androidx.databinding.BindingAdapter
import androidx.lifecycle.LifecycleOwner
import app.startup.area.AreaAdapter
import com.renvolia.templateapp.core.startup.Startup
import app.resource.Disposable

@BindingAdapter("areas", "lifecycleOwner", "callback", requireAll = true)
fun AreasRecyclerView.setAreas(
    areas: List<Startup.Area>?,
    lifecycleOwner: LifecycleOwner?,
    callback: AreaSelectionCallback?
) {
    lifecycleOwner?.let {
        // A null area list is replaced by an empty one, so the adapter always gets a list.
        setAdapter(
            AreaAdapter(
                context = context,
                lifecycleOwner = it,
                areas = areas ?: listOf(),
                callback = callback
            )
        )

        // The callback owns this Disposable; the view's cleanUp runs only when the callback
        // disposes it.
        callback?.acquire(object : Disposable {
            override fun dispose() =
                cleanUp()
        })
    }
}
