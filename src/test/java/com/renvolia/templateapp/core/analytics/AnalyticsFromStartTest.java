package com.renvolia.templateapp.core.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.news.Screen;
import app.start.AppStartRun;
import app.start.FromStartTest;

import com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState;
import com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton;
import com.renvolia.framework.player.PlaybackFromHomeTest;
import com.renvolia.framework.player.Player;
import com.renvolia.templateapp.view.view.PlaybarCollapsed;

import com.rudderstack.android.sdk.core.RudderClient;

import io.piano.android.analytics.PianoAnalytics;
import io.piano.android.analytics.model.Event;
import io.piano.android.consents.models.ConsentMode;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

/**
 * J10.1 from the start: the provider that the startup JSON's analytics names (RudderStack, whose stand-in keeps what
 * it is sent) gets the navigation event of a page opened from the drawer, under the name and parameters of the
 * mapping file; a live play reaches them, Piano as its vendor's consent allows.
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
    public void livePlayFromThePlayBarReachesTheConfiguredProvidersAsConsentAllows() throws Exception {
        // the privacy policy accepted at start gave the consent-gated provider (Piano) its vendor's consent
        assertEquals(ConsentMode.OPT_IN, PianoAnalytics.getInstance().getPianoConsents().getMode());
        PlaybackFromHomeTest.addMp3Decoder();
        RudderClient.tracked.clear();
        PianoAnalytics.sentEvents.clear();
        AppStartRun.find(AppStartRun.find(home.getWindow().getDecorView(), PlaybarCollapsed.class),
                AIMPlayAndProgressButton.class).performClick();
        idle(200);
        PlaybackFromHomeTest.bindStartedPlayerService();
        assertEquals(PlaybackState.PLAYING, PlaybackFromHomeTest.waitFor(PlaybackState.PLAYING));
        idle(500);
        assertTrue(String.valueOf(RudderClient.tracked),
                RudderClient.tracked.stream().anyMatch(e -> e.startsWith("Stream Started") && e.contains("now_playing=Radio Uno")));
        assertEquals(List.of("play.start"), PianoAnalytics.sentEvents.stream().map(Event::getName).collect(Collectors.toList()));
        // stopped while the home screen is there, so that its belts show the stopped state before the app exits
        Player.INSTANCE.stop();
        assertEquals(PlaybackState.STOPPED, PlaybackFromHomeTest.waitFor(PlaybackState.STOPPED));
        idle(500);
    }
}
