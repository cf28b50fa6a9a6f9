/*
 * Joins ChannelAdapter's selection listener with ResourceAcquirer, so setTracks' callback handles
 * feed picks and accepts its Disposable.
 */
package com.renvolia.templateapp.view.view

import app.channels.ChannelAdapter
import com.renvolia.templateapp.core.startup.Startup
import app.resource.Disposable
import app.resource.ResourceAcquirer

interface ChannelSelectionCallback : ChannelAdapter.ChannelSelectionListener, ResourceAcquirer {
    override fun acquire(disposable: Disposable)

    override fun onChannelSelected(feed: Startup.Station.Feed)
}
