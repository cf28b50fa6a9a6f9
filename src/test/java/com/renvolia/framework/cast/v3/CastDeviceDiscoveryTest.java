package com.renvolia.framework.cast.v3;

import static app.start.AppStartRun.find;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.mediarouter.media.MediaRouteDescriptor;
import androidx.mediarouter.media.MediaRouteProvider;
import androidx.mediarouter.media.MediaRouteProviderDescriptor;
import androidx.mediarouter.media.MediaRouter;

import app.start.FromStartTest;

import com.google.android.gms.cast.CastMediaControlIntent;
import com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState;
import com.renvolia.framework.cast.v3.view.mediarouter.ThemeableMediaRouteButton;
import com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton;
import com.renvolia.framework.player.PlaybackFromHomeTest;
import com.renvolia.framework.player.Player;
import com.renvolia.framework.player.PlayerService;
import com.renvolia.templateapp.view.view.PlaybarCollapsed;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** While the station plays, a Cast device (a host) appears on the network: the home screen's cast button offers it. */
public class CastDeviceDiscoveryTest extends FromStartTest {

    /** Stand-in for the Cast device as Play services' route provider reports it: one route running the given receiver app. */
    private static final class CastDevice extends MediaRouteProvider {
        CastDevice(Application app, String receiverId) {
            super(app);
            IntentFilter filter = new IntentFilter();
            filter.addCategory(CastMediaControlIntent.categoryForCast(receiverId));
            setDescriptor(new MediaRouteProviderDescriptor.Builder().addRoute(
                    new MediaRouteDescriptor.Builder("living-room", "Living room TV").addControlFilter(filter)
                            .setPlaybackType(MediaRouter.RouteInfo.PLAYBACK_TYPE_REMOTE).setEnabled(true)
                            .setConnectionState(MediaRouter.RouteInfo.CONNECTION_STATE_DISCONNECTED).build()).build());
        }
    }

    @Before
    public void mp3Decoder() {
        PlaybackFromHomeTest.addMp3Decoder();
    }

    /** The user taps the play bar's play button; Android creates and binds the service the player starts. */
    private void playFromThePlayBar() throws InterruptedException {
        find(find(home.getWindow().getDecorView(), PlaybarCollapsed.class), AIMPlayAndProgressButton.class).performClick();
        idle(200);
        Application app = RuntimeEnvironment.getApplication();
        Intent started = shadowOf(app).getNextStartedService();
        Robolectric.buildService(PlayerService.class, started).create().get()
                .onBind(new Intent(app, PlayerService.class).setAction(PlayerService.class.getName() + ".action.PLAY"));
        for (int i = 0; i < 200 && Player.INSTANCE.getPlaybackState() != PlaybackState.PLAYING; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(25);
        }
        assertEquals(PlaybackState.PLAYING, Player.INSTANCE.getPlaybackState());
    }

    /**
     * Adds the Cast device to the router. Robolectric clears the platform router's shared state after each test while
     * androidx's process-wide router keeps the platform router it was given: a platform router made anew restores it.
     */
    private static void appears(String receiverId) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        ReflectionHelpers.callConstructor(android.media.MediaRouter.class, ReflectionHelpers.ClassParameter.from(Context.class, app));
        MediaRouter.getInstance(app).addProvider(new CastDevice(app, receiverId));
        idle(1000);
    }

    @Test
    public void aCastDeviceForTheFeedsReceiverShowsTheCastButton() throws Exception {
        ThemeableMediaRouteButton button = find(home.getWindow().getDecorView(), ThemeableMediaRouteButton.class);
        assertEquals(View.GONE, button.getVisibility());
        playFromThePlayBar();
        // the startup feed names the receiver app 5C3F0A3C
        appears("5C3F0A3C");
        assertEquals(View.VISIBLE, button.getVisibility());
    }

    @Test
    public void aCastDeviceForAnotherReceiverLeavesTheButtonHidden() throws Exception {
        playFromThePlayBar();
        appears("CC1AD845");
        assertEquals(View.GONE, find(home.getWindow().getDecorView(), ThemeableMediaRouteButton.class).getVisibility());
    }
}
