package com.renvolia.framework.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.renvolia.framework.player.common.playlist.m3u.M3UPlaylistParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rk.MediaItem;
import rk.Playlist;
import stubs.content.ContentServer;

/** The player's model: which source plays, which streams are playlists, and what is kept for a restart. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackModelTest {

    private static Service2.Source.BasicStream stream(String url, String mimeType) {
        Service2.Source.BasicStream stream = new Service2.Source.BasicStream();
        stream.setTheMediaUrl(url);
        stream.setTheMimeType(mimeType);
        return stream;
    }

    private static Service2.Source source(String url) {
        Service2.Source source = new Service2.Source();
        source.setTheHqStream(stream(url, "audio/mpeg"));
        return source;
    }

    @Test
    public void playlistAddressesAreReadBeforePlayingButHlsIsNot() {
        assertTrue(stream("http://127.0.0.1/live.m3u", "audio/x-mpegurl").shouldProducePlaylist());
        assertTrue(stream("http://127.0.0.1/live.pls", "audio/x-scpls").shouldProducePlaylist());
        assertFalse(stream("http://127.0.0.1/live.m3u8", "application/vnd.apple.mpegurl").shouldProducePlaylist());
        assertFalse(stream("http://127.0.0.1/live.mp3", "audio/mpeg").shouldProducePlaylist());
        assertFalse(stream(null, "audio/mpeg").shouldProducePlaylist());
    }

    @Test
    public void aFailedSourceIsPassedOverUntilTheFailuresAreCleared() {
        Service2 service = new Service2();
        Service2.Source first = source("http://127.0.0.1/first.mp3");
        Service2.Source second = source("http://127.0.0.1/second.mp3");
        service.addSource(first);
        service.addSource(second);

        first.setFailed(true);
        assertSame(second, service.getSourceForService());

        service.setAllSourcesFailedSate(false);
        assertSame(first, service.getSourceForService());
    }

    @Test
    public void theLastPlayedServiceIsStoredAndReadBack() {
        Service2 service = new Service2();
        service.setTheTitle("Radio Uno");
        service.addSource(source("http://127.0.0.1:8765/audio/silence.mp3"));
        SharedPreferences settings = RuntimeEnvironment.getApplication()
                .getSharedPreferences("player_settings", Context.MODE_PRIVATE);

        PlayerSettingsKt.toSettings(new LastKnownService(service), settings);
        LastKnownService restored = LastKnownService.Companion.fromSettings(settings);

        assertNotNull(restored);
        assertEquals("Radio Uno", restored.getTitle());
        Service2.Source restoredSource = (Service2.Source) restored.getSourceForService();
        assertEquals("http://127.0.0.1:8765/audio/silence.mp3", restoredSource.getHQStream().getMediaUrl());
    }

    @Test
    public void aPositionWithNoDurationYetGivesNoProgress() {
        NoOpPlayer player = new NoOpPlayer();
        assertEquals(0, new ProgressProvider(player).getProgressPercent(5000L, 0L));
        assertEquals(0, new com.renvolia.framework.player.common.ProgressProvider(player).getProgressPercent(5000L, 0L));
    }

    @Test
    public void anM3uPlaylistFromTheServerGivesItsStreams() throws Exception {
        Path docs = Files.createTempDirectory("m3u");
        Files.writeString(docs.resolve("live.m3u"),
                "#EXTM3U\n#EXTINF:5,Silence\naudio/silence.mp3\n", StandardCharsets.UTF_8);
        ContentServer server = new ContentServer(docs, 0, null, null).start();
        try {
            String url = "http://127.0.0.1:" + server.port() + "/live.m3u";
            Playlist playlist = (Playlist) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> new M3UPlaylistParser().parseFromUrl(
                            true, url, "audio/mpeg", false, new HashMap<>(), scope, continuation));

            assertEquals(1, playlist.getPlaylistItems().size());
            MediaItem item = playlist.getPlaylistItems().get(0);
            assertEquals("http://127.0.0.1:" + server.port() + "/audio/silence.mp3", item.getMediaUrl());
            assertEquals("Silence", item.getTitle());
            assertEquals(5L, item.getLength());
            assertEquals("audio/mpeg", item.getMimeType());
        } finally {
            server.stop();
        }
    }
}
