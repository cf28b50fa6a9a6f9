package com.renvolia.templateapp.core.od;

import static org.junit.Assert.assertNull;

import com.renvolia.templateapp.core.startup.Startup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A podcast feed is created only from a station, feature and feed that all carry their ids and the feed its URL. */
@RunWith(RobolectricTestRunner.class)
public class ODFeedRepoTest {

    private static Startup.Station.Feed feed(String url) {
        Startup.Station.Feed feed = new Startup.Station.Feed();
        feed.setId("station1-podcast");
        feed.setUrl(url);
        return feed;
    }

    @Test
    public void feedWithoutUrlIsNotCreated() {
        Startup.Station station = new Startup.Station();
        station.setStationId("station1");
        Startup.Station.Feature feature = new Startup.Station.Feature();
        feature.setId("station1-ondemand");
        assertNull(ODFeedRepo.INSTANCE.createFeed(station, feature, feed(null)));
    }
}
