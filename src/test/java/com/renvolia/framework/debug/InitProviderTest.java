package com.renvolia.framework.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.net.Uri;

import androidx.core.content.FileProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The debug provider that the log files and screenshots are shared through: it serves files under the app's data directory only. */
@RunWith(RobolectricTestRunner.class)
public class InitProviderTest {

    @Test
    public void servesACacheFileByTheUriThatTheLoggerHandsOut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String authority = app.getPackageName() + ".debug.InitProvider";
        InitProvider provider = Robolectric.setupContentProvider(InitProvider.class, authority);
        File log = new File(app.getCacheDir(), "app_log.txt");
        Files.write(log.toPath(), "a log line".getBytes(StandardCharsets.UTF_8));

        Uri uri = FileProvider.getUriForFile(app, authority, log);
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            assertEquals("a log line", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        assertThrows(FileNotFoundException.class,
                () -> provider.openFile(Uri.parse("content://" + authority + "/../../etc/passwd"), "r"));
    }
}
