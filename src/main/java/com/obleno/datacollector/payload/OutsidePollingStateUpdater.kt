package com.obleno.datacollector.payload

import sensing.AnalyticsFeed
import sensing.IdpHandler

class OutsidePollingStateUpdater(private val manager: IdpHandler) : Function2<String?, Boolean, Unit> {
    override fun invoke(streamId: String?, isInScene: Boolean) {
        // Replaces any previous feed; ad id is null and state is fixed to OUTSIDE_AD_BREAK, so
        // this only models playback between breaks.
        synchronized(manager.pollingCollectors) {
            if (!manager.isStarted) return
            manager.feed = AnalyticsFeed(null, streamId, isInScene, AdBreakState.OUTSIDE_AD_BREAK, manager.feedConfig, manager.feedState, PollingDataFetcher(manager))
        }
        // Runs after the feed swap so the collector state is derived from the new feed.
        manager.updateOutsidePollingCollectorState()
    }
}
