/*
 * Binds on-demand channel feeds to ODChannelsRecyclerView. It picks a grid or linear layout from
 * the feature's layout type and sets a ChannelAdapter with the station style and language strings.
 * It can pad the bottom for the play bar, and it gives the callback a Disposable that runs the
 * view's cleanUp(). A null lifecycleOwner or feature leaves the view untouched.
 */
@file:JvmName("TrackBindings")

package com.renvolia.templateapp.view.view

import androidx.databinding.BindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.channels.ChannelAdapter
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.core.startup.Startup
import kotlin.math.roundToInt
import app.resources4.DimenIds
import app.resource.Disposable

@BindingAdapter(
    requireAll = true,
    value = ["feature", "channels", "lifecycleOwner", "callback", "addPlayBarPadding"]
)
fun ODChannelsRecyclerView.setTracks(
    feature: Startup.Station.Feature?,
    channels: List<Startup.Station.Feed>?,
    lifecycleOwner: LifecycleOwner?,
    callback: ChannelSelectionCallback?,
    addPlayBarPadding: Boolean
) {

    if (lifecycleOwner == null) return
    if (feature == null) return

    // THEME_TWO and THEME_THREE give a two-column vertical grid; any other value, null included,
    // gives a single vertical list.
    setLayoutManager(
        when (feature.layout) {
            Startup.LayoutType.THEME_TWO,
            Startup.LayoutType.THEME_THREE -> GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
            else -> LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
    )

    // A null layout reaches the adapter as THEME_ONE, which matches the linear list chosen above.
    setAdapter(
        ChannelAdapter(
            context,
            lifecycleOwner,
            feature.layout ?: Startup.LayoutType.THEME_ONE,
            LanguagesFeedRepo.getStrings(),
            TemplateAppCore.currentStationStyle,
            channels ?: listOf(),
            feature,
            callback
        )
    )

    if (addPlayBarPadding) {
        val dim = context.resources.getDimension(DimenIds.play_bar_height)
        setPadding(
            paddingLeft, paddingTop,
            paddingRight, ( dim ).roundToInt()
        )
        // Turning clipping off lets rows scroll into the bottom padding under the play bar instead
        // of being cut at its edge.
        setClipToPadding(false)
        setClipChildren(false)
    }

    // Let the callback dispose of the list's resources when its owner is done with them
    callback?.let { rc ->
        rc.acquire(object : Disposable {
            override fun dispose() = this@setTracks.cleanUp()
        })
    }

}
