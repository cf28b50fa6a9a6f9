package com.renvolia.templateapp.ninessologin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import app.auth.session.AuthConfig;
import app.feed.http.AppContext;
import app.lifecycle2.ActivityLifecycleTracker;
import kotlin.Unit;
import stubs.ninesso.NineSsoServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.concurrent.atomic.AtomicReference;

/** The refresh of a returning user's session: a refused refresh token ends the session, an unreachable service keeps it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class NineSSOLoginTest {

    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("sso", Context.MODE_PRIVATE);

    @After
    public void clearDown() {
        NineSSOLogin.INSTANCE.clearDown();
    }

    @Test
    public void refusedRefreshTokenEndsTheSession() throws Exception {
        NineSsoServer sso = new NineSsoServer(8767).start();
        try {
            assertEquals(Boolean.FALSE, refresh("http://127.0.0.1:8767"));
            assertFalse(NineSSOLogin.INSTANCE.hasExistingUser());
        } finally {
            sso.stop();
        }
    }

    @Test
    public void unreachableServiceKeepsTheSession() throws Exception {
        int closed;
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        assertEquals(Boolean.TRUE, refresh("http://127.0.0.1:" + closed));
        assertTrue(NineSSOLogin.INSTANCE.hasExistingUser());
    }

    /** A returning user's stored session, refreshed against the service at baseUrl: the result it reports. */
    private Boolean refresh(String baseUrl) throws InterruptedException {
        // as the app's start does for its feeds
        AppContext.INSTANCE.init(RuntimeEnvironment.getApplication());
        prefs.edit().putString("web_sso_access_token", "old-access").putString("web_sso_refresh_token", "old-refresh").commit();
        NineSSOLogin.INSTANCE.init(new AuthConfig(baseUrl, "radio-android", baseUrl + "/callback", ActivityLifecycleTracker.INSTANCE, prefs, () -> Unit.INSTANCE));
        AtomicReference<Boolean> result = new AtomicReference<>();
        NineSSOLogin.INSTANCE.refreshToken(success -> {
            result.set(success);
            return Unit.INSTANCE;
        });
        for (int i = 0; i < 500 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return result.get();
    }
}
