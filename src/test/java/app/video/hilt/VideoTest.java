package app.video.hilt;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.base4.BaseActivity;
import app.news.Screen;
import app.start.AppStartRun;
import app.start.FromStartTest;
import app.video.view.ExoVideoView;

import com.renvolia.framework.base.player.AIMPlayerEvent;
import com.renvolia.templateapp.view.activity.video.VideoActivity;

import org.junit.Test;

/** A video stream (HLS from the content stand-in), started from home with the intent the app builds for a video slide. */
public class VideoTest extends FromStartTest {

    private static final String STREAM = "http://127.0.0.1:8765/video/studio.m3u8";

    @Test
    public void videoStreamLoadsInVideoScreen() throws Exception {
        ((BaseActivity) home).startVideoPlayback(STREAM, "Studio camera", null, true);
        idle(300);
        Activity video = Screen.follow();
        assertTrue(String.valueOf(video), video instanceof VideoActivity);
        idle(2000);
        ExoVideoView player = AppStartRun.find(video.getWindow().getDecorView(), ExoVideoView.class);
        assertNotNull(player);
        // the playlist is read and its stream taken on (a source error would stop it); Robolectric has no
        // decoder for the stream's audio, so playback goes no further than buffering here
        AIMPlayerEvent.PlaybackState state = player.getPlaybackState();
        assertTrue(String.valueOf(state), state == AIMPlayerEvent.PlaybackState.BUFFERING || state == AIMPlayerEvent.PlaybackState.PLAYING);
    }
}
