package com.renvolia.templateapp.core.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.news.Screen;
import app.start.AppStartRun;
import app.start.FromStartTest;

import com.adobe.marketing.mobile.MobileCore;
import com.atinternet.tracker.ATInternet;
import com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState;
import com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton;
import com.renvolia.framework.player.PlaybackFromHomeTest;
import com.renvolia.framework.player.Player;
import com.renvolia.templateapp.model.cmp.CMPRepo;
import com.renvolia.templateapp.view.view.PlaybarCollapsed;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * J10.1 from the start for the providers the shared startup does not name: this test's startup JSON names AT Internet,
 * Adobe Experience Platform (adobeAM) and GfK, with the settings their set-up reads (GfK's tracking URL points at a
 * receiver on this machine, the station carries GfK's media id), and asks for no consent, so the start opts them in. A page opened from the drawer and a live play from
 * the play bar reach each of them through the mapping file.
 */
public class AnalyticsProvidersFromStartTest extends FromStartTest {

    /** What GfK's S2S agent posted to its tracking URL. */
    private final List<String> gfkRequests = new CopyOnWriteArrayList<>();
    private HttpServer gfk;

    @Before
    @Override
    public void startApp() throws Exception {
        ATInternet.hits.clear();
        MobileCore.calls.clear();
        // a new process starts without a CMP; here an earlier test's start in this process may have set one up
        CMPRepo.INSTANCE.setHasCMPSolution(false);
        gfk = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        gfk.createContext("/", exchange -> {
            try (exchange) {
                gfkRequests.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                exchange.sendResponseHeaders(204, -1);
            }
        });
        gfk.start();
        Path copy = AppStartRun.docsWithStartup(startup -> startup
                .replaceFirst("\"analytics\": \\[", "\"analytics\": [{\"type\": \"atInternet\", \"accountId\": \"612345\"},"
                        + "{\"type\": \"adobeAM\", \"appId\": \"adobe-app\", \"configParameters\": [{\"key\": \"identity\", \"value\": \"true\"}]},"
                        + "{\"type\": \"gfkSensic\", \"initURL\": \"http://127.0.0.1:" + gfk.getAddress().getPort() + "/gfk\"},")
                .replaceFirst("\"privacyConsentRequired\": true", "\"privacyConsentRequired\": false")
                .replaceFirst("\"id\": \"station1\",", "\"id\": \"station1\", \"stationAnalyticsCustomParameters\": [{\"key\": \"media_id_android\", \"value\": \"radio-uno\"}],"));
        startAppWith(copy);
    }

    @After
    public void stopReceiver() {
        gfk.stop(0);
    }

    @Test
    public void atInternetGetsTheScreenAndTheLiveAudio() throws Exception {
        pageThenLivePlay();
        assertTrue(String.valueOf(ATInternet.hits), ATInternet.hits.contains("screen:News"));
        assertTrue(String.valueOf(ATInternet.hits), ATInternet.hits.contains("liveAudio.play:Radio Uno"));
        assertEquals("612345", ATInternet.getInstance().getDefaultTracker().getConfig().get("site"));
    }

    @Test
    public void adobeExperiencePlatformIsOptedInAndGetsTheSignals() throws Exception {
        // neither a CMP nor the privacy policy is asked for, so the start opts the provider in
        assertTrue(String.valueOf(MobileCore.calls), MobileCore.calls.containsAll(List.of("registerExtension:Identity",
                "configureWithAppID:adobe-app", "setPrivacyStatus:OPT_IN")));
        pageThenLivePlay();
        assertTrue(String.valueOf(MobileCore.calls), MobileCore.calls.contains("signalWithData:{page=News}"));
        assertTrue(String.valueOf(MobileCore.calls), MobileCore.calls.contains("signalWithData:{stream=Radio Uno}"));
    }

    @Test
    public void gfkPostsTheImpressionAndTheLivePlayToItsTrackingUrl() throws Exception {
        pageThenLivePlay();
        idle(500);
        assertTrue(String.valueOf(gfkRequests), gfkRequests.stream().anyMatch(r -> r.startsWith("type=impression")
                && r.contains("mediaId=radio-uno") && r.contains("contentId=News")));
        assertTrue(String.valueOf(gfkRequests), gfkRequests.stream().anyMatch(r -> r.startsWith("type=playLive")
                && r.contains("contentId=Radio+Uno") && r.contains("streamId=live")));
    }

    /** Opens News from the drawer, then plays the live stream from the play bar and stops it. */
    private void pageThenLivePlay() throws Exception {
        idle(1000);
        assertTrue(Screen.tap(Screen.drawer(home), "News"));
        idle(1500);
        PlaybackFromHomeTest.addMp3Decoder();
        AppStartRun.find(AppStartRun.find(home.getWindow().getDecorView(), PlaybarCollapsed.class),
                AIMPlayAndProgressButton.class).performClick();
        idle(200);
        PlaybackFromHomeTest.bindStartedPlayerService();
        assertEquals(PlaybackState.PLAYING, PlaybackFromHomeTest.waitFor(PlaybackState.PLAYING));
        idle(500);
        Player.INSTANCE.stop();
        assertEquals(PlaybackState.STOPPED, PlaybackFromHomeTest.waitFor(PlaybackState.STOPPED));
        idle(500);
    }
}
