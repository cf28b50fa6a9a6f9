/*
 * Binds a live list of favourite tracks to a list view that shows an empty state when there are
 * none. The binding picks a grid or linear layout from the feature's theme and seeds the adapter
 * and empty state with the current value. It then observes the live data and pushes later lists
 * into the same adapter. Releasing is handed to the callback as one Disposable that removes the
 * observer and cleans up the view.
 */
@file:JvmName("FavouriteTracksBindings")

package com.renvolia.templateapp.view.view

import androidx.databinding.BindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.model.favourite.tracks.FavouriteTrack
import favourites2.FavouriteTrackAdapter
import app.mvvm.LiveDataHolder
import app.resource.Disposable

@BindingAdapter(
    "feature",
    "favouriteTracks",
    "lifecycleOwner",
    "callback",
    "addPlayBarPadding",
    requireAll = true
)
fun EmptyStateFavouriteTrackItemsRecyclerView.setTracks(
    feature: Startup.Station.Feature?,
    favouriteTracks: LiveDataHolder<List<FavouriteTrack>>?,
    lifecycleOwner: LifecycleOwner?,
    callback: TrackCallback?,
    addPlayBarPadding: Boolean
) {
    // Owner, feature and track holder must all be present; otherwise the view is left unchanged.
    if (lifecycleOwner != null && feature != null && favouriteTracks != null) {

        // Themes two and three show two columns; any other layout, including null, gets a single
        // vertical list.
        setLayoutManager(
            if (feature.layout == Startup.LayoutType.THEME_TWO || feature.layout == Startup.LayoutType.THEME_THREE) {
                GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)

            } else {
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            })

        // A missing LiveData and an unset value both start the list empty.
        val currentTracks = favouriteTracks.data?.value ?: listOf()
        handleEmptyState(currentTracks)

        // A null feature layout falls back to theme one for the adapter.
        val adapter = FavouriteTrackAdapter(
            context,
            lifecycleOwner = lifecycleOwner,
            theme = feature.layout ?: Startup.LayoutType.THEME_ONE,
            strings = LanguagesFeedRepo.getStrings(),
            favouriteTracks = currentTracks,
            feature = feature,
            callback = callback
        )

        // Each emitted list replaces the adapter's items and recomputes the empty state, which
        // keeps the two in step.
        val updateTracksObserver = Observer<List<FavouriteTrack>> { newTracks ->
            updateTracks(adapter, newTracks)
            handleEmptyState(newTracks)
        }

        // The observer is tied to the lifecycle owner, so it is removed when the owner is destroyed
        // or when the dispose below removes it.
        favouriteTracks.data?.observe(lifecycleOwner, updateTracksObserver)

        setAdapter(adapter)

        if (addPlayBarPadding) applyPaddingForPlayBar()

        // Removing the observer before cleanUp stops new emissions from reaching an adapter that
        // has just been released.
        callback?.acquire(object : Disposable {
            override fun dispose() {
                favouriteTracks.data?.removeObserver(updateTracksObserver)
                cleanUp()
            }
        })
    }
}

private fun updateTracks(
    adapter: FavouriteTrackAdapter,
    favouriteTracks: List<FavouriteTrack>
) =
    adapter.updateList(favouriteTracks)
