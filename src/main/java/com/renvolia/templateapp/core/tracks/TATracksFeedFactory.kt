/*
 * Lets the tracks framework build TATracksFeed instances, passing along the in-stream ads flag
 * that decides whether ad spots are filtered out.
 */
package com.renvolia.templateapp.core.tracks

import com.renvolia.framework.feed.tracks.TracksFeed
import com.renvolia.framework.feed.tracks.TracksFeedFactory
import app.feed3.BaseFeedProvider
import app.feed3.FeedConfig

class TATracksFeedFactory(
    val hasInStreamAds: Boolean
) : TracksFeedFactory<TracksResponse, NowPlaying>() {
    /**
     * Only the config and the flag reach the new feed.
     */
    override fun create(
        tracksFeedConfig: FeedConfig,
        tracksFeedProvider: BaseFeedProvider<*>
    ): TracksFeed<TracksResponse> = TATracksFeed(
        tracksFeedConfig,
        hasInStreamAds
    )
}
