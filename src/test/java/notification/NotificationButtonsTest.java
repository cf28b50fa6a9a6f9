package notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;

import com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState;
import com.renvolia.framework.base.player.NotificationDetail;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rk.NotificationButton;

/** Which buttons the player's notification offers for a playback state. */
@RunWith(RobolectricTestRunner.class)
public class NotificationButtonsTest {

    private static List<String> buttons(PlaybackState state, boolean canPause, boolean remote) {
        NotificationDetail detail = new NotificationDetail();
        detail.setPlaybackState(state);
        detail.setCanPause(canPause);
        detail.setRemoteConnection(remote);
        List<String> actions = new ArrayList<>();
        for (NotificationButton button : new PlayerNotificationManager().getDefaultMediaButtons(RuntimeEnvironment.getApplication(), detail)) {
            actions.add(button.getAction());
        }
        return actions;
    }

    @Test
    public void aPlayingLiveStreamOffersStopAndPausableContentPause() {
        assertEquals(List.of(".action.STOP"), buttons(PlaybackState.PLAYING, false, false));
        assertEquals(List.of(".action.STOP"), buttons(PlaybackState.BUFFERING, false, false));
        assertEquals(List.of(".action.PAUSE"), buttons(PlaybackState.PLAYING, true, false));
    }

    @Test
    public void aStoppedPlayerOffersPlayAndARemoteRouteAlsoDisconnect() {
        assertEquals(List.of(".action.PLAY"), buttons(PlaybackState.STOPPED, true, false));
        assertEquals(List.of(".action.PLAY", ".action.DISCONNECT"), buttons(PlaybackState.PAUSED, true, true));
    }

    /** Artwork handed over together with a new image URL is the notification's image. */
    @Test
    public void artworkPassedWithANewImageUrlIsShown() {
        PlayerNotificationManager manager = new PlayerNotificationManager();
        manager.postServiceInfoNotification(RuntimeEnvironment.getApplication(), "Radio Uno", null, null, "http://127.0.0.1:8765/images/a.png", null, null, null);
        Bitmap art = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        manager.postServiceInfoNotification(RuntimeEnvironment.getApplication(), "Radio Uno", null, art, "http://127.0.0.1:8765/images/b.png", null, null, null);
        assertSame(art, manager.getCurrentNotificationDetail().getLargeImage());
    }
}
