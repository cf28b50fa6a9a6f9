/*
 * Binds episode lists to two schedule RecyclerViews. The empty-state variant needs both a feature
 * and a lifecycleOwner. It passes the list to handleEmptyState before setting an EpisodeAdapter
 * built with that feature, can apply play bar padding, and gives the callback a Disposable that
 * runs cleanUp(). The plain variant always uses the current station's first schedule feature, and
 * its Disposable does nothing.
 */
@file:JvmName("EpisodeBindings")

package com.renvolia.templateapp.view.view

import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LifecycleOwner
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.startup.Startup
import app.resource.Disposable
import app.schedule.ui.EpisodeAdapter

@BindingAdapter(
    requireAll = true,
    value = ["feature", "items", "noEntriesDrawableRes", "lifecycleOwner", "callback", "addPlayBarPadding"]
)
fun EmptyStateScheduleEpisodesRecyclerView.setEpisodes(
    feature: Startup.Station.Feature?,
    items: List<Episode>?,
    @DrawableRes noEntriesDrawableRes: Int?,
    lifecycleOwner: LifecycleOwner?,
    callback: EpisodeSelectionCallback?,
    addPlayBarPadding: Boolean
) {

    // Either null returns before anything is touched, so the view keeps whatever adapter and empty
    // state it had before.
    if (lifecycleOwner == null) return
    if (feature == null) return

    handleEmptyState(
        episodes = items ?: listOf(),
        feature = feature,
        noEntriesDrawableRes = noEntriesDrawableRes
    )

    setAdapter(
        EpisodeAdapter(
            context,
            LanguagesFeedRepo.getStrings(),
            lifecycleOwner,
            items ?: listOf(),
            callback,
            feature
        )
    )

    if (addPlayBarPadding) applyPaddingForPlayBar()

    // Let the callback dispose of the list's resources when its owner is done with them
    callback?.let { rc ->
        rc.acquire(object : Disposable {
            override fun dispose() = this@setEpisodes.cleanUp()
        })
    }

}

@BindingAdapter(
    requireAll = true,
    value = ["items", "lifecycleOwner", "callback"]
)
fun ScheduleEpisodesRecyclerView.setEpisodes(
    items: List<Episode>?,
    lifecycleOwner: LifecycleOwner?,
    callback: EpisodeSelectionCallback?
) {

    // first() throws when the current station has no schedule feature, so this variant needs at
    // least one configured.
    lifecycleOwner?.let { owner ->

        setAdapter(
            EpisodeAdapter(
                context,
                LanguagesFeedRepo.getStrings(),
                owner,
                items ?: listOf(),
                callback,
                TemplateAppCore.getCurrentStationFeaturesByType(Startup.FeatureType.SCHEDULE).first()
            )
        )

        // The callback gets a disposable that has nothing to release
        callback?.let { rc ->
            rc.acquire(object : Disposable {
                // Disposal releases nothing for this list: its view gets no cleanUp() call, unlike
                // the empty-state variant above.
                override fun dispose() {
                }
            })
        }

    }

}
