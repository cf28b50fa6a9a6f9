package com.renvolia.framework.player.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.MediaFormat;
import android.os.Looper;

import app.start.FromStartTest;

import com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState;
import com.renvolia.framework.player.Player;
import com.renvolia.framework.player.PlayerService;
import com.renvolia.templateapp.core.TemplateAppCore;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;

/** The home-screen widget's buttons send their PendingIntent broadcasts to WidgetActionReceiver. */
public class WidgetActionReceiverTest extends FromStartTest {

    @Before
    public void mp3Decoder() {
        // Robolectric has no MP3 decoder: a pass-through codec stands in for the device's
        ShadowMediaCodec.addDecoder("widget.audio.mpeg", new ShadowMediaCodec.CodecConfig(100_000, 100_000, (in, out) -> out.put(in)));
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("widget.audio.mpeg")
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(MediaFormat.createAudioFormat("audio/mpeg", 44100, 2)).build())
                .build());
    }

    private static void tap(String button) {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(app, WidgetActionReceiver.class).setAction(WidgetActionReceiver.class.getName() + ".action." + button));
    }

    /** Android creates the service the player started and binds it with the player's PLAY intent. */
    private static void bindStartedPlayerService() {
        Application app = RuntimeEnvironment.getApplication();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(PlayerService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(PlayerService.class, started).create().get()
                .onBind(new Intent(app, PlayerService.class).setAction(PlayerService.class.getName() + ".action.PLAY"));
    }

    private static PlaybackState waitFor(PlaybackState wanted) throws InterruptedException {
        for (int i = 0; i < 200 && Player.INSTANCE.getPlaybackState() != wanted; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(25);
        }
        return Player.INSTANCE.getPlaybackState();
    }

    @Test
    public void widgetPlayThenStopDrivesThePlayer() throws Exception {
        // the station on (the app keeps the last one chosen) is played
        String onAir = TemplateAppCore.INSTANCE.getCurrentStation().getName();
        tap("PLAY");
        idle(500);
        bindStartedPlayerService();
        assertEquals(PlaybackState.PLAYING, waitFor(PlaybackState.PLAYING));
        assertEquals(onAir, Player.INSTANCE.getCurrentService().getTitle());
        tap("STOP");
        assertEquals(PlaybackState.STOPPED, waitFor(PlaybackState.STOPPED));
    }
}
