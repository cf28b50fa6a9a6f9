package com.renvolia.templateapp.core.youtube

import com.renvolia.templateapp.core.startup.Startup

import app.youtube2.YouTubeItem2

/**
 * Holds a reference to YouTubeItem2 along with the station feed and feature that it was parsed against.
 */
class YouTubeItem internal constructor(val item: YouTubeItem2, var feed:Startup.Station.Feed, val feature: Startup.Station.Feature)
