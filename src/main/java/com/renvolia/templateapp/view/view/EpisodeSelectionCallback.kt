/*
 * Joins EpisodeAdapter's selection listener with ResourceAcquirer, so one callback handles episode
 * taps and accepts Disposables.
 */
package com.renvolia.templateapp.view.view

import com.renvolia.templateapp.core.schedule.Episode
import app.resource.Disposable
import app.resource.ResourceAcquirer
import app.schedule.ui.EpisodeAdapter

interface EpisodeSelectionCallback : EpisodeAdapter.EpisodeSelectListener, ResourceAcquirer {
    override fun acquire(disposable: Disposable)

    override fun onEpisodeSelected(episode: Episode)
}
