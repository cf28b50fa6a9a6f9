package com.renvolia.framework.feed.tracks

import app.feed3.FeedConfig
import com.renvolia.framework.feed.Feed

/**
 * The feed of a station's played tracks; subclasses parse the response into [TR].
 */
abstract class TracksFeed<TR>(feedConfig: FeedConfig) : Feed<TR>(feedConfig)
