package com.renvolia.templateapp.core.youtube

import android.os.Looper
import androidx.lifecycle.Observer
import app.feed.http.HttpFeed
import app.feed3.DownloadResult
import app.feed3.FeedConfig
import app.feed3.HandlerResult
import com.renvolia.templateapp.core.startup.Startup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A channel's Atom feed read into YouTube items: prefixed tags (media:, yt:) and the entries' order. */
@RunWith(RobolectricTestRunner::class)
class YouTubeFeedTest {

    private val xml = """<?xml version="1.0" encoding="UTF-8"?>
        <feed xmlns:yt="http://www.youtube.com/xml/schemas/2015" xmlns:media="http://search.yahoo.com/mrss/" xmlns="http://www.w3.org/2005/Atom">
         <entry><yt:videoId>first</yt:videoId><published>2026-12-14T09:00:00+00:00</published>
          <media:group><media:title>First video</media:title><media:description>One</media:description></media:group></entry>
         <entry><yt:videoId>second</yt:videoId><published>2026-12-15T09:00:00+00:00</published>
          <media:group><media:title>Second video</media:title><media:description>Two</media:description></media:group></entry>
        </feed>"""

    @Test
    fun entriesAreReadNewestInsertedFirst() {
        val feed = YouTubeFeed(Startup.Station(), Startup.Station.Feature(), Startup.Station.Feed(), FeedConfig(provider = HttpFeed()))
        val items = feed.onParseData(DownloadResult(xml.byteInputStream()), HandlerResult(DownloadResult())).data!!
        assertEquals(listOf("second", "first"), items.map { it.item.guid })
        assertEquals(listOf("Second video", "First video"), items.map { it.item.title })
        assertEquals("One", items[1].item.description)
    }

    @Test
    fun featureObservedBeforeItsFirstRefreshGetsItsItems() {
        val feature = Startup.Station.Feature().apply { id = "yt-feature"; type = Startup.FeatureType.YOUTUBE }
        val station = Startup.Station().apply { stationId = "yt-station"; features = arrayListOf(feature) }
        YouTubeFeedRepo.init(Startup().apply { stations = arrayListOf(station) })
        val received = mutableListOf<List<YouTubeItem>>()
        val observer = Observer<List<YouTubeItem>> { received.add(it) }
        YouTubeFeedRepo.startObservingSortedYouTubeItemsForFeature(observer, "yt-feature")
        YouTubeFeedRepo.generateFeatureSortedYouTubeItemsMap("yt-feature", "yt-feed", emptyList())
        shadowOf(Looper.getMainLooper()).idle()
        YouTubeFeedRepo.stopObservingSortedYouTubeItemsForFeature(observer, "yt-feature")
        YouTubeFeedRepo.clearDown()
        assertEquals(1, received.size)
    }
}
