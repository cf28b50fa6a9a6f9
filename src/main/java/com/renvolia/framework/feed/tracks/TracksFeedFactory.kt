package com.renvolia.framework.feed.tracks

import app.feed3.BaseFeedProvider
import app.feed3.FeedConfig
import app.feed3.Track
import app.feed3.TrackList

/**
 * Makes the [TracksFeed] that [TracksFeedHelper] polls.
 */
abstract class TracksFeedFactory<TR : TrackList<TT>, TT : Track> {
    abstract fun create(tracksFeedConfig: FeedConfig, tracksFeedProvider: BaseFeedProvider<*>): TracksFeed<TR>
}
