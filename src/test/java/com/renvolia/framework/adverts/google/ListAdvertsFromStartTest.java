package com.renvolia.framework.adverts.google;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.renvolia.templateapp.model.startup.StartupPageFlowState;
import app.tracks2.TracksFragment;
import app.ui.StationUtilitiesTest;

import app.news.Screen;
import app.start.AppStartRun;
import app.start.FromStartTest;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * A startup feed that names AdMob for Radio Uno's splash advert, an interstitial, and Google Ad Manager MPUs for the
 * lists of Podcasts' episodes and Recently played. Google serves no ad here (no fill): the start goes on home and each
 * list's advert slot collapses.
 */
@Config(qualifiers = "w360dp-h800dp")
public class ListAdvertsFromStartTest extends FromStartTest {

    @Before
    @Override
    public void startApp() throws Exception {
        Path docs = AppStartRun.docsWithStartup(startup -> startup
                .replace("{\"type\": \"splashscreen\", \"source\": \"aimadserver\", \"id\": \"1\"}",
                        "{\"type\": \"splashscreen\", \"source\": \"admob\", \"publisherId\": \"ca-app-pub-1/splash\"}")
                .replace("\"type\": \"ondemand\",", "\"type\": \"ondemand\", \"adverts\": [{\"type\": \"mpu\", \"source\": \"dfp\","
                        + " \"publisherId\": \"/1234/radio/od_mpu\", \"placementInterval\": \"1\"}],")
                .replace("\"type\": \"tracks\",", "\"type\": \"tracks\", \"adverts\": [{\"type\": \"mpu\", \"source\": \"dfp\","
                        + " \"publisherId\": \"/1234/radio/tracks_mpu\", \"placementInterval\": \"1\"}],"));
        // the channel gets a second episode, so that the list has room for an advert between two
        Path feed = docs.resolve("feeds/station1/stories.rss");
        Files.writeString(feed, Files.readString(feed).replace("  </channel>", "    <item><title>Story 2: The harbour</title>"
                + "<guid>station1-stories-2</guid><pubDate>Mon, 30 Nov 2026 18:00:00 +0000</pubDate>"
                + "<enclosure url=\"http://127.0.0.1:8765/audio/silence.mp3\" type=\"audio/mpeg\" length=\"19968\"/></item>\n  </channel>"));
        startAppWith(docs);
    }

    @Test
    public void theSplashInterstitialOfAdMobWithoutFillGoesOnHome() {
        assertTrue(StartupPageFlowState.INSTANCE.getSplashAdConsumed());
    }

    @Test
    public void thePodcastEpisodesListsMpuAsksAdManagerAndCollapsesWithoutFill() throws Exception {
        assertTrue(Screen.tap(Screen.drawer(home), "Podcasts"));
        idle(2000);
        assertTrue(Screen.tap(Screen.page(home), "Radio Uno Stories"));
        idle(500);
        Activity onDemand = Screen.follow();
        idle(3000);
        assertSlotCollapsed(AppStartRun.find(onDemand.getWindow().getDecorView(), AdManagerAdView.class), "/1234/radio/od_mpu");
    }

    @Test
    public void theRecentlyPlayedListsMpuAsksAdManagerAndCollapsesWithoutFill() throws Exception {
        TracksFragment page = StationUtilitiesTest.openMenu(home, "Recently played", TracksFragment.class);
        idle(1000);
        assertSlotCollapsed(AppStartRun.find(page.requireView(), AdManagerAdView.class), "/1234/radio/tracks_mpu");
    }

    private static void assertSlotCollapsed(AdManagerAdView mpu, String adUnitId) {
        assertNotNull("no MPU in the list", mpu);
        assertEquals(adUnitId, mpu.getAdUnitId());
        assertEquals(View.GONE, ((View) mpu.getParent().getParent()).getVisibility());
    }
}
