package com.renvolia.framework.adverts.google;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.renvolia.templateapp.model.startup.StartupPageFlowState;
import com.renvolia.templateapp.view.view.NewsFeedItemsRecyclerView;

import app.news.Screen;
import app.start.AppStartRun;
import app.start.FromStartTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * Radio Uno's adverts served by Google: a startup feed that names Google Ad Manager ("dfp") for the splash advert, an
 * interstitial, AdMob for the home banner and AdMob for the news list's MPU. Google serves no ad here (no fill): the
 * start goes on home and each advert's slot collapses.
 */
@Config(qualifiers = "w360dp-h800dp")
public class GoogleAdvertsFromStartTest extends FromStartTest {

    @Before
    @Override
    public void startApp() throws Exception {
        startAppWith(AppStartRun.docsWithStartup(startup -> startup
                .replace("{\"type\": \"splashscreen\", \"source\": \"aimadserver\", \"id\": \"1\"}",
                        "{\"type\": \"splashscreen\", \"source\": \"dfp\", \"publisherId\": \"/1234/radio/splash\"}")
                .replace("{\"type\": \"banner\", \"source\": \"aimadserver\", \"id\": \"2\"}",
                        "{\"type\": \"banner\", \"source\": \"admob\", \"publisherId\": \"ca-app-pub-1/banner\"}")
                .replace("\"type\": \"rss\",", "\"type\": \"rss\", \"adverts\": [{\"type\": \"mpu\", \"source\": \"admob\","
                        + " \"publisherId\": \"ca-app-pub-1/news_mpu\", \"placementInterval\": \"1\"}],")));
    }

    @Test
    public void theSplashInterstitialOfAdManagerWithoutFillGoesOnHome() {
        // the splash page asked Ad Manager for its interstitial and, with no fill, the start went on home
        assertTrue(StartupPageFlowState.INSTANCE.getSplashAdConsumed());
        assertNull(home.getSharedPreferences("aim_advert_settings", Context.MODE_PRIVATE).getString("aim_ad_id_1", null));
    }

    @Test
    public void theHomeBannerAsksAdMobAndCollapsesWithoutFill() throws Exception {
        idle(1000);
        AdView banner = AppStartRun.find(home.getWindow().getDecorView(), AdView.class);
        assertNotNull("no AdMob banner on the home screen", banner);
        assertEquals("ca-app-pub-1/banner", banner.getAdUnitId());
        assertEquals(View.GONE, ((View) banner.getParent().getParent()).getVisibility());
    }

    @Test
    public void theNewsListsMpuAsksAdMobAndCollapsesWithoutFill() throws Exception {
        assertTrue(Screen.tap(Screen.drawer(home), "News"));
        idle(3000);
        // the user scrolls the news to the advert's slot, after the first article
        AppStartRun.find(Screen.page(home), NewsFeedItemsRecyclerView.class).scrollToPosition(1);
        idle(1000);
        AdView mpu = AppStartRun.find(Screen.page(home), AdView.class);
        assertNotNull("no MPU in the news list", mpu);
        assertEquals("ca-app-pub-1/news_mpu", mpu.getAdUnitId());
        assertEquals(View.GONE, ((View) mpu.getParent().getParent()).getVisibility());
    }
}
