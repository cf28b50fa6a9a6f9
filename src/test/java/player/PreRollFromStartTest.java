package player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.renvolia.framework.base.player.AIMPlayerEvent;
import com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton;
import com.renvolia.framework.player.PlaybackFromHomeTest;
import com.renvolia.templateapp.view.view.PlaybarCollapsed;

import app.di.PlayerBearerProvider;
import app.start.AppStartRun;
import app.start.FromStartTest;

import org.junit.Test;

/**
 * The audio pre-roll that the startup JSON asks for on Radio Uno's live stream (source "ima", liveAdTag): playing
 * from the home screen's play bar gives the stream's media item the ad tag, and the IMA ads loader answers its ads
 * source (the stand-in serves no ads), after which the stream plays.
 */
public class PreRollFromStartTest extends FromStartTest {

    @Test
    public void playingLiveAsksTheImaLoaderForThePreRollThenPlays() throws Exception {
        PlaybackFromHomeTest.addMp3Decoder();
        AppStartRun.find(AppStartRun.find(home.getWindow().getDecorView(), PlaybarCollapsed.class), AIMPlayAndProgressButton.class).performClick();
        idle(200);
        PlaybackFromHomeTest.bindStartedPlayerService();
        assertEquals(AIMPlayerEvent.PlaybackState.PLAYING, PlaybackFromHomeTest.waitFor(AIMPlayerEvent.PlaybackState.PLAYING));

        ExoPlayer exo = (ExoPlayer) field(field(PlayerBearerProvider.INSTANCE.getIPPlayerProvider(), "playerHelper"), "player");
        MediaItem item = exo.getCurrentMediaItem();
        assertEquals("http://127.0.0.1:8765/ads/preroll.xml", item.localConfiguration.adsConfiguration.adTagUri.toString());
        // the ads source lets its content play only once the ads loader has answered it, here with no ad groups
        assertFalse(exo.isPlayingAd());
    }

    private static Object field(Object owner, String name) throws Exception {
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                java.lang.reflect.Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(owner);
            } catch (NoSuchFieldException e) {
                // declared higher up
            }
        }
        throw new NoSuchFieldException(name);
    }
}
