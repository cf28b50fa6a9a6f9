package com.renvolia.framework.download.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.net.Uri;
import android.os.Looper;

import app.permission.PermissionRationalText;

import com.renvolia.framework.base.download.AIMDownloadEvent;
import com.renvolia.framework.base.download.AIMDownloadEvent.DownloadEventType;

import download.DownloadRequest2;
import download.DownloadableContent;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDownloadManager;

/** The provider polls Android's download manager and turns the final status it reports into the app's download event. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DownloadProviderAndroidTest {

    private final List<AIMDownloadEvent> events = new CopyOnWriteArrayList<>();

    /** Starts a download, lets Android's download manager report the status, and returns the provider's last event. */
    private AIMDownloadEvent downloadEndingWith(int status) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        DownloadProviderAndroid.Companion.init(app);
        DownloadProviderAndroid provider = new DownloadProviderAndroid(new DownloadConfig(false));
        provider.addDownloadListener(events::add);
        Uri destination = Uri.parse("file:///sdcard/Download/episode.mp3");
        provider.startDownload(new DownloadRequest2(null, new PermissionRationalText("", "", ""), new Episode(), null), destination, null);
        ShadowDownloadManager manager = shadowOf(app.getSystemService(DownloadManager.class));
        DownloadManager.Request request = null;
        for (long id = 0; request == null; id++) request = manager.getRequest(id);
        shadowOf(request).setStatus(status);
        for (int i = 0; i < 100 && events.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        provider.clearDown();
        return events.get(events.size() - 1);
    }

    @Test
    public void successfulDownloadReportsTheFilesUri() throws Exception {
        AIMDownloadEvent event = downloadEndingWith(DownloadManager.STATUS_SUCCESSFUL);
        assertEquals(DownloadEventType.COMPLETE_SUCCESS, event.getEvent());
        assertEquals("file:///sdcard/Download/episode.mp3", event.getData().getString(AIMDownloadEvent.KEY_URI_FOR_CONTENT));
    }

    @Test
    public void failedDownloadReportsFailure() throws Exception {
        assertEquals(DownloadEventType.COMPLETE_FAILED, downloadEndingWith(DownloadManager.STATUS_FAILED).getEvent());
    }

    @Test
    public void aFinishedDownloadIsNotReportedCancelled() throws Exception {
        AIMDownloadEvent done = downloadEndingWith(DownloadManager.STATUS_SUCCESSFUL);
        ((DownloadProviderAndroid) done.getSource()).cancelDownload(done.getRequest());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(DownloadEventType.COMPLETE_SUCCESS, events.get(events.size() - 1).getEvent());
    }

    /** Downloadable content with only what a download request reads. */
    private static final class Episode implements DownloadableContent {
        private Uri fileUri;
        private Uri imageUri;

        @Override public HashMap<String, Serializable> getContentSpecificExtras() { return new HashMap<>(); }
        @Override public String getDownloadTitle() { return "Episode"; }
        @Override public String getDownloadImageUrl() { return ""; }
        @Override public String getDownloadDescription() { return ""; }
        @Override public String getDownloadFileUrl() { return "http://127.0.0.1:8765/audio/silence.mp3"; }
        @Override public Uri getDownloadFileUri() { return fileUri; }
        @Override public void setDownloadFileUri(Uri uri) { fileUri = uri; }
        @Override public Uri getDownloadImageUri() { return imageUri; }
        @Override public void setDownloadImageUri(Uri uri) { imageUri = uri; }
    }
}
