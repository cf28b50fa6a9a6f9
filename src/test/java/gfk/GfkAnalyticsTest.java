package gfk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.renvolia.framework.base.analytics.AIMAnalyticEvent.Event;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J10.1 rules of the GfK provider: what its S2S agents post to the tracking URL for the app's events. */
@RunWith(RobolectricTestRunner.class)
public class GfkAnalyticsTest {

    private final List<String> posted = new CopyOnWriteArrayList<>();
    private HttpServer receiver;
    private GfkAnalytics gfk;

    @Before
    public void setUp() throws Exception {
        receiver = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        receiver.createContext("/", exchange -> {
            try (exchange) {
                posted.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                exchange.sendResponseHeaders(204, -1);
            }
        });
        receiver.start();
        AgentContextHolder.INSTANCE.init(RuntimeEnvironment.getApplication());
        String url = "http://127.0.0.1:" + receiver.getAddress().getPort() + "/gfk";
        gfk = new GfkAnalytics(null);
        gfk.setConfig(new GfkConfig(null, () -> new AgentConfig(url, "radio-uno"), null));
    }

    @After
    public void tearDown() {
        gfk.clearDown();
        receiver.stop(0);
    }

    @Test
    public void liveStopStillReachesThePlayingAgentAfterAPageImpression() throws Exception {
        gfk.sendEvent("playLive", Event.STREAM_START, new HashMap<>(), new HashMap<>(Map.of("content_id", "Radio Uno")));
        gfk.sendEvent("impression", Event.PAGE_VIEW, new HashMap<>(), new HashMap<>(Map.of("content_id", "News")));
        gfk.sendEvent("stop", Event.STREAM_STOP, new HashMap<>(), new HashMap<>());
        waitFor(3);
        assertTrue(String.valueOf(posted), posted.stream().anyMatch(r -> r.startsWith("type=stop")));
    }

    @Test
    public void eventParametersWinOverUserPropertiesAndTheIdsTravelApart() throws Exception {
        gfk.setUserProperty("genre", "user");
        gfk.setUserProperty("area", "north");
        gfk.sendEvent("playLive", Event.STREAM_START, new HashMap<>(),
                new HashMap<>(Map.of("content_id", "Radio Uno", "stream_id", "live", "genre", "pop")));
        waitFor(1);
        String play = posted.get(0);
        assertTrue(play, play.contains("contentId=Radio+Uno") && play.contains("streamId=live"));
        assertTrue(play, play.contains("cp.genre=pop") && play.contains("cp.area=north"));
        assertTrue(play, !play.contains("cp.content_id") && !play.contains("cp.stream_id"));
    }

    @Test
    public void aYouTubeStopReportsTheVideoPosition() throws Exception {
        String url = "http://127.0.0.1:" + receiver.getAddress().getPort() + "/gfk";
        gfk.setConfig(new GfkConfig(null, () -> new AgentConfig(url, "radio-uno"), () -> 42000));
        gfk.sendEvent("playVideo", Event.YOUTUBE_VIDEO_START, new HashMap<>(), new HashMap<>(Map.of("content_id", "Clip")));
        gfk.sendEvent("stopVideo", Event.YOUTUBE_VIDEO_STOP, new HashMap<>(), new HashMap<>());
        waitFor(2);
        assertTrue(String.valueOf(posted), posted.stream().anyMatch(r -> r.startsWith("type=stop") && r.contains("position=42000")));
    }

    @Test
    public void noAgentWithoutAMediaId() throws Exception {
        gfk.setConfig(new GfkConfig(null, () -> new AgentConfig("http://127.0.0.1:" + receiver.getAddress().getPort(), ""), null));
        gfk.sendEvent("impression", Event.PAGE_VIEW, new HashMap<>(), new HashMap<>());
        Thread.sleep(500);
        assertEquals(List.of(), posted);
    }

    private void waitFor(int requests) throws InterruptedException {
        for (long until = System.currentTimeMillis() + 5000; posted.size() < requests && System.currentTimeMillis() < until; ) Thread.sleep(20);
    }
}
