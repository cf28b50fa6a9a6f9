package adverts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.renvolia.framework.adverts.view.AIMAdView;
import com.renvolia.framework.base.player.AIMPlayerEvent;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton;
import com.renvolia.framework.player.AdvertService;
import com.renvolia.framework.player.PlaybackFromHomeTest;
import com.renvolia.framework.player.Player;
import com.renvolia.templateapp.view.view.PlaybarCollapsed;

import app.start.AppStartRun;
import app.start.FromStartTest;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The AIM ad server's live audio pre-roll: Radio Uno's startup names one (source "aimadserver") and the ad server's
 * feed gives it with its audio (five times the stand-in's ads/preroll.mp3, about five seconds) and a banner image; playing the live
 * stream from the play bar first plays the advert, with the home screen's pre-roll banner, then the stream.
 */
public class AimPreRollFromStartTest extends FromStartTest {

    private final List<AIMPlayerEvent.PlayerEvent> events = new CopyOnWriteArrayList<>();
    private final rk.PlayerEventListener listener = evt -> events.add(evt.getEvent());

    @Before
    @Override
    public void startApp() throws Exception {
        Path copy = AppStartRun.docsWithStartup(startup -> startup.replaceFirst("\"adverts\": \\[",
                "\"adverts\": [{\"type\": \"audiopreroll\", \"source\": \"aimadserver\", \"id\": \"3\"},"));
        // the player tells the advert's start from a resume by its progress being 0% when it first plays, which a one-second
        // advert leaves after 10 ms; its MPEG frames (no ID3 or Xing frame) stand alone, so five copies end to end play five seconds
        byte[] advert = Files.readAllBytes(copy.resolve("ads/preroll.mp3"));
        for (int i = 0; i < 5; i++) {
            Files.write(copy.resolve("ads/preroll5.mp3"), advert, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        }
        Path feed = copy.resolve("ads/adverts.json");
        Files.writeString(feed, Files.readString(feed).replaceFirst("\"adUnits\": \\[", "\"adUnits\": [{\"type\": \"audiopreroll\", \"id\": \"preroll\", \"adverts\": ["
                + "{\"id\": \"3\", \"startDate\": \"2020-01-01T00:00:00+0000\", \"endDate\": \"2099-12-31T00:00:00+0000\", \"displayTime\": 30, \"minimumAdGap\": 0,"
                + " \"audioUrl\": \"http://127.0.0.1:8765/ads/preroll5.mp3\", \"imageUrl\": \"http://127.0.0.1:8765/ads/banner.png\"}]},"));
        startAppWith(copy);
    }

    @Test
    public void playingLiveFirstPlaysTheAdServersPreRollWithItsBanner() throws Exception {
        PlaybackFromHomeTest.addMp3Decoder();
        Player.INSTANCE.addPlayerEventListener(listener);
        AppStartRun.find(AppStartRun.find(home.getWindow().getDecorView(), PlaybarCollapsed.class), AIMPlayAndProgressButton.class).performClick();
        idle(200);
        PlaybackFromHomeTest.bindStartedPlayerService();

        // the advert plays first, and the home screen shows its banner while it plays
        assertTrue("the pre-roll did not start: " + events, waitUntil(() -> events.contains(AIMPlayerEvent.PlayerEvent.PRE_ROLL_STARTED), 2000));
        assertTrue(Player.INSTANCE.getCurrentService() instanceof AdvertService);
        assertEquals("http://127.0.0.1:8765/ads/preroll5.mp3", ((rk.PlaybackBearer) Player.INSTANCE.getCurrentBearer()).getMediaUrl());
        AIMAdView banner = preRollBanner();
        assertTrue("the pre-roll banner did not show", waitUntil(() -> banner.getVisibility() == View.VISIBLE, 2000));
        assertNotNull(AppStartRun.find(banner, AIMImageView.class).getDrawable());

        // when it ends, the live stream plays and the banner closes
        assertTrue("the pre-roll did not complete: " + events, waitUntil(() -> events.contains(AIMPlayerEvent.PlayerEvent.PRE_ROLL_COMPLETE), 4000));
        assertEquals(AIMPlayerEvent.PlaybackState.PLAYING, PlaybackFromHomeTest.waitFor(AIMPlayerEvent.PlaybackState.PLAYING));
        assertEquals("Radio Uno", Player.INSTANCE.getCurrentService().getTitle());
        assertEquals("http://127.0.0.1:8765/audio/silence.mp3", ((rk.PlaybackBearer) Player.INSTANCE.getCurrentBearer()).getMediaUrl());
        assertEquals(View.GONE, banner.getVisibility());
    }

    @After
    public void stopListening() {
        Player.INSTANCE.removePlayerEventListener(listener);
    }

    /** The home screen's advert slot that holds the AIM pre-roll banner. */
    private AIMAdView preRollBanner() {
        View view = AppStartRun.find(home.getWindow().getDecorView(), com.renvolia.framework.adverts.aim.view.AIMPreRollBannerAdView.class);
        assertNotNull("no pre-roll banner on the home screen", view);
        return (AIMAdView) view.getParent();
    }

    /** Runs the clock in steps of 5 ms, well under 1% of the advert, until done or the given number of steps. */
    private static boolean waitUntil(BooleanSupplier done, int steps) throws InterruptedException {
        for (int i = 0; i < steps && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
            Thread.sleep(25);
        }
        return done.getAsBoolean();
    }
}
