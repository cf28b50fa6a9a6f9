package com.renvolia.templateapp.core.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.news.Screen;
import app.start.AppStartRun;
import app.start.FromStartTest;

import com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState;
import com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton;
import com.renvolia.framework.player.PlaybackFromHomeTest;
import com.renvolia.templateapp.view.view.PlaybarCollapsed;

import com.rudderstack.android.sdk.core.RudderClient;

import org.junit.Test;

/**
 * J10.1 from the start: the provider that the startup JSON's analytics names (RudderStack, whose stand-in keeps what
 * it is sent) gets the navigation event of a page opened from the drawer, under the name and parameters of the
 * mapping file.
 */
public class AnalyticsFromStartTest extends FromStartTest {

    @Test
    public void pageOpenedFromTheDrawerReachesTheConfiguredProvider() throws Exception {
        idle(1000);
        RudderClient.tracked.clear();
        assertTrue(Screen.tap(Screen.drawer(home), "News"));
        idle(1000);
        assertTrue(String.valueOf(RudderClient.tracked),
                RudderClient.tracked.stream().anyMatch(e -> e.startsWith("Screen Viewed") && e.contains("station=Radio Uno")));
    }

    @Test
    public void livePlayFromThePlayBarReachesTheConfiguredProvider() throws Exception {
        PlaybackFromHomeTest.addMp3Decoder();
        RudderClient.tracked.clear();
        AppStartRun.find(AppStartRun.find(home.getWindow().getDecorView(), PlaybarCollapsed.class),
                AIMPlayAndProgressButton.class).performClick();
        idle(200);
        PlaybackFromHomeTest.bindStartedPlayerService();
        assertEquals(PlaybackState.PLAYING, PlaybackFromHomeTest.waitFor(PlaybackState.PLAYING));
        idle(500);
        assertTrue(String.valueOf(RudderClient.tracked),
                RudderClient.tracked.stream().anyMatch(e -> e.startsWith("Stream Started") && e.contains("now_playing=Radio Uno")));
    }
}
