package com.renvolia.framework.player;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.MediaFormat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import app.cast.routing.PlaybackRouteManager;
import app.media.ContextHolder;
import com.renvolia.framework.base.player.AIMPlayerEvent;
import com.renvolia.framework.player.common.DefaultStreamSelector;
import com.renvolia.framework.player.common.mediasession.MediaSessionHandler;

import exo.ExoPlayerProvider;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;

import stubs.content.ContentServer;

/**
 * A station's stream served over HTTP is played by the Player through its service, the route
 * manager and the ExoPlayer route. Robolectric has no MP3 decoder, so a pass-through codec shadow
 * stands in for the device's.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PlayerPlaysStreamTest {

    private static final String DECODER = "exotest.audio.mpeg";

    private ContentServer server;

    @Before
    public void setUp() throws Exception {
        ShadowMediaCodec.addDecoder(DECODER, new ShadowMediaCodec.CodecConfig(
                /* inputBufferSize= */ 100_000, /* outputBufferSize= */ 100_000,
                (in, out) -> out.put(in)));
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder()
                .setName(DECODER)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(MediaFormat.createAudioFormat("audio/mpeg", 44100, 2))
                        .build())
                .build());
        Path docs = Files.createTempDirectory("stream");
        Files.createDirectories(docs.resolve("audio"));
        Files.copy(Path.of("stubs/content-server/docs/audio/silence.mp3"), docs.resolve("audio/silence.mp3"));
        server = new ContentServer(docs, 0, null, null).start();
    }

    @After
    public void tearDown() {
        Player.INSTANCE.stop();
        server.stop();
    }

    /**
     * One test, as the Player is a process-wide object: it plays, then the notification's stop
     * button (the service's STOP action) stops it.
     */
    @Test
    public void aStationStreamPlaysUntilTheStopAction() throws Exception {
        PlayerService service = startPlaying();

        assertEquals("Radio Uno", Player.INSTANCE.getCurrentService().getTitle());
        assertEquals(streamUrl(), ((rk.PlaybackBearer) Player.INSTANCE.getCurrentBearer()).getMediaUrl());
        // the stream cannot pause, so the media session offers the car and the system stop, not pause
        long actions = new MediaControllerCompat(RuntimeEnvironment.getApplication(), MediaSessionHandler.INSTANCE.getSessionToken())
                .getPlaybackState().getActions();
        assertEquals(PlaybackStateCompat.ACTION_STOP, actions & (PlaybackStateCompat.ACTION_STOP | PlaybackStateCompat.ACTION_PAUSE));

        service.onStartCommand(new Intent(RuntimeEnvironment.getApplication(), PlayerService.class)
                .setAction(PlayerService.class.getName() + ".action.STOP"), 0, 2);

        assertEquals(AIMPlayerEvent.PlaybackState.STOPPED, PlaybackFromHomeTest.waitFor(AIMPlayerEvent.PlaybackState.STOPPED));
    }

    private String streamUrl() {
        return "http://127.0.0.1:" + server.port() + "/audio/silence.mp3";
    }

    private PlayerService startPlaying() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.INSTANCE.init(app);
        Player.INSTANCE.init(app);
        PlayerConfig config = PlayerConfig.Companion.getDefaultConfig();
        config.setPlayerProviderRouter(new PlaybackRouteManager(
                new ExoPlayerProvider(), null, new DefaultStreamSelector(), null, null, null));
        Player.INSTANCE.setConfig(config);

        String url = streamUrl();
        Service2.Source.BasicStream stream = new Service2.Source.BasicStream();
        stream.setTheMediaUrl(url);
        stream.setTheMimeType("audio/mpeg");
        Service2.Source source = new Service2.Source();
        source.setTheHqStream(stream);
        source.setTheLqStream(stream);
        Service2 station = new Service2();
        station.setTheTitle("Radio Uno");
        station.addSource(source);

        // Not bound yet: the player records the station and starts its service.
        Player.INSTANCE.play(station);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(PlayerService.class.getName(), started.getComponent().getClassName());

        // The system binds the service, which hands itself to the player and plays.
        PlayerService service = Robolectric.buildService(PlayerService.class, started).create().get();
        service.onBind(new Intent(app, PlayerService.class).setAction(PlayerService.class.getName() + ".action.PLAY"));

        assertEquals(AIMPlayerEvent.PlaybackState.PLAYING, PlaybackFromHomeTest.waitFor(AIMPlayerEvent.PlaybackState.PLAYING));
        return service;
    }
}
