/*
 * Binds a catchup episode list to CatchupItemRecyclerView through data binding. Once a
 * lifecycleOwner is present, it sets an EpisodeCatchupAdapter built with the current station's
 * first schedule feature, and first() throws if there is none. It can also pad the bottom for the
 * play bar. The callback then receives a Disposable that runs the view's cleanUp(). With a null
 * lifecycleOwner nothing happens.
 */
package com.renvolia.templateapp.view.view

import androidx.databinding.BindingAdapter
import androidx.lifecycle.LifecycleOwner
import schedule2.EpisodeCatchupAdapter
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.startup.Startup
import kotlin.math.roundToInt
import app.resources4.DimenIds
import app.resource.Disposable

@BindingAdapter(
    requireAll = true,
    value = ["items", "lifecycleOwner", "callback", "addPlayBarPadding"]
)
fun CatchupItemRecyclerView.setCatchupItems(
    items: List<Episode>?,
    lifecycleOwner: LifecycleOwner?,
    callback: EventCallback?,
    addPlayBarPadding: Boolean
) {

    lifecycleOwner?.let { owner ->

        setAdapter(
            EpisodeCatchupAdapter(
                context,
                owner,
                items ?: listOf(),
                callback,
                TemplateAppCore.getCurrentStationFeaturesByType(Startup.FeatureType.SCHEDULE).first()
            )
        )

        if (addPlayBarPadding) {
            // The pixel dimension is rounded to the nearest whole pixel, so 56.5 becomes 57. Only
            // the bottom padding is replaced.
            val dim = context.resources.getDimension(DimenIds.play_bar_height)
            setPadding(
                paddingLeft, paddingTop,
                paddingRight, ( dim ).roundToInt()
            )
            // With clipping off, rows can scroll into the bottom padding and show behind the play
            // bar instead of being cut off at its edge.
            setClipToPadding(false)
            setClipChildren(false)
        }

        // Let the callback dispose of the list's resources when its owner is done with them
        callback?.let { rc ->
            rc.acquire(object : Disposable {
                override fun dispose() = this@setCatchupItems.cleanUp()
            })
        }

    }

}
