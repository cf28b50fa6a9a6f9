/*
 * Binds a live list of now-playing tracks into a TrackItemsRecyclerView. setTracks uses a
 * two-column grid for THEME_TWO and THEME_THREE and a vertical list otherwise. It builds a
 * TracksAdapter from the current value and observes the LiveData with the lifecycle owner, so each
 * update reaches updateList. It can also pad the bottom for the play bar, and it gives the
 * callback a Disposable that removes the observer and calls cleanUp.
 */
@file:JvmName("TrackItemsBindings")

package com.renvolia.templateapp.view.view

import androidx.databinding.BindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.mvvm.LiveDataHolder
import app.resource.Disposable
import app.resources4.DimenIds
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.tracks.NowPlaying
import kotlin.math.roundToInt
import ui.tracklist.TracksAdapter

@BindingAdapter(
    requireAll = true,
    value = ["feature", "tracks", "lifecycleOwner", "callback", "addPlayBarPadding"]
)
fun TrackItemsRecyclerView.setTracks(
    feature: Startup.Station.Feature?,
    tracks: LiveDataHolder<List<NowPlaying>>?,
    lifecycleOwner: LifecycleOwner?,
    trackItemCallback: TrackItemsCallback?,
    addPlayBarPadding: Boolean
) {
    // Unlike the news bindings, a null tracks holder stops binding here, so tracks is non-null
    // from this point on.
    if (lifecycleOwner == null || feature == null || tracks == null) return
    val layoutManager = if (feature.layout == Startup.LayoutType.THEME_TWO || feature.layout == Startup.LayoutType.THEME_THREE) {
        GridLayoutManager(context, 2, LinearLayoutManager.VERTICAL, false).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // While tracksAdapter is null, each item takes both of the 2 spans and so
                    // becomes a full-width row.
                    return tracksAdapter?.getSpanSize(position) ?: 2
                }
            }
        }
    } else {
        LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    this.layoutManager = layoutManager

    var tracksObserverRef: Observer<List<NowPlaying>>? = null
    val adapter =
        TracksAdapter(
            context = context,
            lifecycleOwner = lifecycleOwner,
            theme = feature.layout ?: Startup.LayoutType.THEME_ONE,
            strings = LanguagesFeedRepo.strings,
            tracks = tracks.data?.value.orEmpty(),
            feature = feature,
            callback = trackItemCallback
        )
    val observer = Observer<List<NowPlaying>> { newItems ->
        adapter.updateList(newItems.orEmpty())
    }
    val tracksData = tracks.data
    // The observer follows the lifecycle owner and is removed when it is destroyed, or earlier
    // by dispose below.
    tracksData?.observe(lifecycleOwner, observer)
    tracksObserverRef = observer
    setAdapter(adapter)

    if (addPlayBarPadding) {
        // Bottom padding equals the play bar height, rounded to whole pixels; the other three
        // sides keep their current padding.
        val padding = context.resources.getDimension(DimenIds.play_bar_height).roundToInt()
        this.setPadding(
            paddingLeft,
            paddingTop,
            paddingRight,
            padding
        )

        // With clipping off, items are drawn into the bottom padding while scrolling rather than
        // being cut off at its edge.
        clipToPadding = false
        clipChildren = false
    }

    trackItemCallback?.acquire(object : Disposable {
        override fun dispose() {
            tracksObserverRef?.let { tracks.data?.removeObserver(it) }
            cleanUp()
        }
    })
}
